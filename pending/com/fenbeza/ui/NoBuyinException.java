package com.fenbeza.ui;

public final class NoBuyinException implements ExceptionSupplier{

  private final long buyin;

  @Override
  public final Object get(){
    // Builds and returns the exception without throwing it; the message carries the buyin.
    return new IllegalArgumentException("no filter with buyin: "+buyin);
  }

  public NoBuyinException(long buyin){
    this.buyin = buyin;
  }
}
