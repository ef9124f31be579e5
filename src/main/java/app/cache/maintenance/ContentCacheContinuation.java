/*
 * Coroutine continuation for ContentCacheManager.preCacheContentPages. Its public fields give that
 * function room for an iterator, a key, a name, an entry and a manager reference between
 * suspensions. Resuming re-enters the same function with this object.
 */
package app.cache.maintenance;

import app.api.ContentPageApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import digital.riag.appsolution.contentpage.cache.ContentCacheManager;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ContentCacheContinuation extends ContinuationImpl {

    public ContentCacheManager cacheManagerRef;
    public Iterator iterator;
    public String key;
    public String name;
    public ContentPageApi entry;
    public Object result;
    public int label;
    public final ContentCacheManager manager$inlined;

    public ContentCacheContinuation(final ContentCacheManager manager, final Continuation continuation) {
        super(continuation);
        this.manager$inlined = manager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its other bits, before handing control back to
        // preCacheContentPages.
        this.label |= Integer.MIN_VALUE;
        return ContentCacheManager.preCacheContentPages(manager$inlined, this);
    }
}
