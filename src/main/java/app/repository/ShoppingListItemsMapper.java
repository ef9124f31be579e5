/*
 * Builds the shopping list screen state from the items, the expanded flag for checked items and
 * the quantity editing flag, acting as the four-argument combiner of the view model's flow. Each
 * call of invoke stores the three inputs in a new instance and runs invokeSuspend on it at once,
 * so no call sees another's values. Unchecked items come first, sorted and grouped under category
 * titles. Checked items follow behind a collapse header and are listed only when expanded. An
 * empty result becomes Empty, and anything else becomes Success.
 */
package app.repository;

import cz.penny.app.R;

import app.shoppinglist.db.ShoppingListItem;

import app.billing.DynamicText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import app.billing.StaticText;
import app.billing.UiText;

/**
 * Combines the items with the expanded and focus flags into the list screen state.
 */
public final class ShoppingListItemsMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Inputs of one run, set by invoke before invokeSuspend reads them.
     */
    public boolean closeFocusOnQuantity;
    public boolean expanded;
    public List items;
    public final ShoppingListViewModel viewModel;

    public ShoppingListItemsMapper(ShoppingListViewModel shoppingListViewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // A fresh mapper per call keeps each emission's inputs out of shared state.
        ShoppingListItemsMapper shoppingListItemsMapper = new ShoppingListItemsMapper(this.viewModel, continuation);
        shoppingListItemsMapper.items = list;
        shoppingListItemsMapper.expanded = booleanValue;
        shoppingListItemsMapper.closeFocusOnQuantity = booleanValue2;
        return shoppingListItemsMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        boolean expanded = this.expanded;
        boolean closeFocusOnQuantity = this.closeFocusOnQuantity;
        ShoppingListViewModel shoppingListViewModel = this.viewModel;
        shoppingListViewModel.getClass();
        ArrayList arrayList = new ArrayList();
        Iterable iterable = (Iterable) list;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The first pass keeps only unchecked items, in the order the list gives them.
            if (!((ShoppingListItem) next).isChecked) {
                arrayList2.add(next);
            }
        }
        // The three ItemPredicate selectors are compared in order, and each one breaks ties left
        // by the one before.
        Iterable iterableU0 = (Iterable) CollectionsKt.sortedWith((List) arrayList2, ComparisonsKt.compareBy(new Function1[] {ItemPredicate.UNCHECKED, ItemPredicate.MARKED, ItemPredicate.VALUE}));
        // LinkedHashMap keeps categories in the order their first item appears after sorting, so
        // group order follows the sort.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = iterableU0.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            String categoryName = ((ShoppingListItem) next2).categoryName;
            Object arrayList3 = linkedHashMap.get(categoryName);
            if (arrayList3 == null) {
                arrayList3 = new ArrayList();
                linkedHashMap.put(categoryName, arrayList3);
            }
            ((List) arrayList3).add(next2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            List<ShoppingListItem> list2 = (List) entry.getValue();
            UiText uiText;
            // A blank or empty category name gets the free-text category title from resources
            // instead of the name itself.
            if (!StringsKt.isBlank(str)) {
                uiText = new DynamicText(str);
            } else {
                Object[] objArr = new Object[0];
                uiText = new StaticText(R.string.ShoppingList_FreeTextCategory, Arrays.copyOf(objArr, 0));
            }
            arrayList.add(new Title(uiText));
            ArrayList arrayList4 = new ArrayList(list2.size());
            for (ShoppingListItem shoppingListItem : list2) {
                // Unchecked rows are not struck and get action codes 0 and 1 and quantity code 0;
                // checked rows below use 2, 3 and 1.
                arrayList4.add(new ShoppingListEntry(shoppingListItem, false, new IgnoreEquals(new ItemAction(shoppingListViewModel, shoppingListItem, 0)), new IgnoreEquals(new ItemAction(shoppingListViewModel, shoppingListItem, 1)), new IgnoreEquals(new ItemQuantityChange(shoppingListViewModel, shoppingListItem, 0))));
            }
            arrayList.addAll(arrayList4);
        }
        // Checked items are taken from the original list, unsorted and ungrouped.
        ArrayList arrayList5 = new ArrayList();
        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            if (((ShoppingListItem) next3).isChecked) {
                arrayList5.add(next3);
            }
        }
        // Example: one unchecked item in Fruit and two checked items with expanded false give
        // Title(Fruit), its entry and CollapseCheckedHeader(2, false), with no checked entries.
        if (!arrayList5.isEmpty()) {
            int size = arrayList5.size();
            arrayList.add(new CollapseCheckedHeader(size, expanded, new IgnoreEquals(new ToggleMarkedItemsAction(shoppingListViewModel, 0))));
            // Checked entries are added only when expanded, while the header stays either way.
            if (expanded) {
                ArrayList arrayList6 = new ArrayList(arrayList5.size());
                Iterator it4 = arrayList5.iterator();
                while (it4.hasNext()) {
                    ShoppingListItem shoppingListItem2 = (ShoppingListItem) it4.next();
                    arrayList6.add(new ShoppingListEntry(shoppingListItem2, true, new IgnoreEquals(new ItemAction(shoppingListViewModel, shoppingListItem2, 2)), new IgnoreEquals(new ItemAction(shoppingListViewModel, shoppingListItem2, 3)), new IgnoreEquals(new ItemQuantityChange(shoppingListViewModel, shoppingListItem2, 1))));
                }
                arrayList.addAll(arrayList6);
            }
        }
        // There are no rows only when the item list is empty, since any unchecked item yields a
        // title and an entry and any checked item yields a header.
        return arrayList.isEmpty() ? Empty.instance : new Success(arrayList, closeFocusOnQuantity);
    }
}
