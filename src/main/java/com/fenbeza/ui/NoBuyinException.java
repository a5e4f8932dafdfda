/*
 * Supplier that creates, on each get, an IllegalArgumentException whose message carries the buyin;
 * it returns the exception without throwing it.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

public final class NoBuyinException implements Supplier{

  private final long buyin;

  @Override
  public final Object get(){
    return new IllegalArgumentException("no filter with buyin: "+buyin);
  }

  public NoBuyinException(long buyin){
    this.buyin = buyin;
  }
}
