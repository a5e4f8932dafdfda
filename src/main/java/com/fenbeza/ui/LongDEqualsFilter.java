/*
 * Predicate keeping Countdowns whose duration equals the long fixed at construction, rather than a
 * value read from a selector.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class LongDEqualsFilter implements Predicate{

  private final long value;

  @Override
  public final boolean test(Object object){
    long value = this.value;
    return ((Countdown)object).duration == value;
  }

  public LongDEqualsFilter(long value){
    this.value = value;
  }
}
