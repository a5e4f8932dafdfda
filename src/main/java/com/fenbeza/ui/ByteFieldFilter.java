/*
 * Predicate keeping LobbyFilter objects whose level equals the byte given at construction;
 * non-LobbyFilter arguments fail the cast.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class ByteFieldFilter implements Predicate{

  private final byte kind;

  @Override
  public final boolean test(Object object){
    byte kind = this.kind;
    return ((LobbyFilter)object).level == kind;
  }

  public ByteFieldFilter(byte kind){
    this.kind = kind;
  }
}
