/*
 * Failure callback for a task. It logs the exception through the shared Logger and then calls the
 * stored handler with null, so the handler still gets a call when the task fails.
 */
package app.storefinder;

import companions.StoreFinderCompanion;

import functions.Function1;

import logging.Logger;

import app.content3.Intrinsics;

import tasks.OnFailureListener;

public final class CompletionErrorListener implements OnFailureListener {
    public final Function1 onCompletion;

    public CompletionErrorListener(StoreFinderStateHandler storeFinderStateHandler) {
        this.onCompletion = storeFinderStateHandler;
    }

    @Override
    public final void onFailure(Exception exc) {
        StoreFinderCompanion companion = StoreFinderFragment.Companion;
        Function1 function1 = this.onCompletion;
        Intrinsics.checkNotNullParameter(function1, "$onCompletion");
        Intrinsics.checkNotNullParameter(exc, "exception");
        Logger.instance.logException(exc);
        function1.invoke(null);
    }
}
