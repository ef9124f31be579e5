/*
 * Turns list tags into labelled spans by keeping a stack of open lists. An opening "ol" or
 * "ulCustom" pushes a fresh ordered or unordered handler, and its closing tag pops that handler.
 * Each "liCustom" goes to the handler on top of the stack, which marks the item's start when the
 * tag opens and wraps the item in a label span when it closes.
 */
package app.dsl;

import android.text.Editable;
import android.text.Html;

import java.util.Stack;

import org.xml.sax.XMLReader;

import kotlin.collections.CollectionsKt;

/**
 * Handles the custom list tags "ulCustom", "ol" and "liCustom" in HTML text.
 */
public final class CustomTagHandler implements Html.TagHandler {
    /**
     * Open list handlers, innermost last; its size minus one is the nesting level passed to items.
     */
    public final Stack listStack = new Stack();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        ListItemHandler listItemHandler = null;
        Object lastHandlerFromCustomTag = null;
        // Switches on the hash, and each case re-checks with equals, so a colliding tag does
        // nothing; tags not listed here are ignored.
        switch (tag.hashCode()) {
            case -26692786:
                if (tag.equals("liCustom")) {
                    if (opening) {
                        if (!this.listStack.isEmpty()) {
                            listItemHandler = (ListItemHandler) listStack.get(CollectionsKt.getLastIndex(listStack));
                        } else {
                            // With no open list this stays null, so an item outside any list gets
                            // no marker and no label.
                            listItemHandler = (ListItemHandler)lastHandlerFromCustomTag;
                        }
                        ListItemHandler openingHandler = listItemHandler;
                        if (openingHandler != null) {
                            openingHandler.startItem(output);
                        }
                    } else {
                        lastHandlerFromCustomTag = !listStack.isEmpty() ? listStack.get(CollectionsKt.getLastIndex(listStack)) : null;
                        ListItemHandler closingHandler = (ListItemHandler)lastHandlerFromCustomTag;
                        if (closingHandler != null) {
                            // Level is depth minus one: an item in a top-level list gets 0, and an
                            // item one list deeper gets 1.
                            closingHandler.applyItem(output, this.listStack.size() - 1);
                        }
                    }
                }
                break;
            case 3549:
                if (tag.equals("ol")) {
                    if (opening) {
                        OrderedListHandler orderedHandler = new OrderedListHandler();
                        // Each ordered list numbers its items from 1, independently of any outer
                        // list.
                        orderedHandler.counter = 1;
                        Object handler = orderedHandler;
                        listStack.push(handler);
                    } else {
                        // Guarded so that a closing tag with no open list leaves the stack
                        // untouched.
                        if (!listStack.isEmpty()) {
                            listStack.remove(CollectionsKt.getLastIndex(listStack));
                        }
                    }
                 } else {
                    return;
                 }
                break;
            case 1141242088:
                if (tag.equals("ulCustom")) {
                    if (opening) {
                        UnorderedListHandler handler = new UnorderedListHandler();
                        listStack.push(handler);
                    } else {
                        if (!listStack.isEmpty()) {
                            listStack.remove(CollectionsKt.getLastIndex(listStack));
                        }
                    }
                }
                break;
        }
    }
}
