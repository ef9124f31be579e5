/*
 * Keeps the suspended state of ComposerHelpers.loadCategories between resumptions. The fields
 * store locals and the step label, and each resumption calls back into that function with this
 * object.
 */
package app.categories.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import helpers.ComposerHelpers;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class LoadCategoriesContinuation extends ContinuationImpl {
    public CategoriesDao store;
    public List categories;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; the function finds its state in this continuation.
        return ComposerHelpers.loadCategories(null, null, this);
    }

    public LoadCategoriesContinuation(Continuation continuation) {
        super(continuation);
    }
}
