package com.facebook.stetho.common;

import java.util.ArrayList;

/**
 * Uses an {@link ArrayList} as an {@link Accumulator} implementation.
 */
public final class ArrayListAccumulator<E> extends ArrayList<E> implements Accumulator<E> {
  /**
   * Appends, so insertion order and duplicates are kept.
   */
  @Override
  public void store(E e) {
    add(e);
  }
}
