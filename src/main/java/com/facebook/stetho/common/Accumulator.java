package com.facebook.stetho.common;

/**
 * Written for this project (Stetho is not served here): the one-method sink that
 * {@link ArrayListAccumulator} implements.
 */
public interface Accumulator<E> {
    void store(E object);
}
