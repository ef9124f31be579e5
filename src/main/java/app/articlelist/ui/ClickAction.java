/*
 * Adapts a Kotlin one-argument function to a View click listener: the constructor stores an id and
 * a callback, and each click passes the clicked view to that callback. The id selects a switch
 * branch, but every branch, including default for ids outside 0 to 4, runs the same steps, so the
 * outcome does not depend on the id.
 */
package app.articlelist.ui;

import android.view.View;

import checks.Checks;

import digital.riag.appsolution.common.view.StatusView;

import kotlin.jvm.functions.Function1;

public final class ClickAction implements View.OnClickListener {
    /**
     * Only read by onClick to pick a switch branch; any int is accepted.
     */
    public final int id;
    public final Function1 callback;

    public ClickAction(int i, Function1 function1) {
        this.id = i;
        this.callback = function1;
    }

    /**
     * Each branch hands the callback to Checks.checkParameterNotNull before invoking it with the
     * view, and the callback's return value is dropped.
     */
    @Override
    public final void onClick(View view) {
        ArticleFilterFragment.Companion logger;
        ArticleFilterFragment.Companion logger2;
        ArticleFilterFragment.Companion logger3;
        ArticleFilterFragment.Companion logger4;
        int i = this.id;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                logger = ArticleFilterFragment.Companion;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
            case 1:
                logger2 = ArticleFilterFragment.Companion;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
            case 2:
                logger3 = ArticleFilterFragment.Companion;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
            case 3:
                logger4 = ArticleFilterFragment.Companion;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
            case 4:
                int defaultValue = StatusView.DEFAULT_VALUE;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
            default:
                int defaultValue2 = StatusView.DEFAULT_VALUE;
                Checks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(view);
                break;
        }
    }
}
