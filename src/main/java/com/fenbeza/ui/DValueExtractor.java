/*
 * Stateless Extractor returning a Countdown's duration as an Object; use INSTANCE, the constructor
 * is private.
 */
package com.fenbeza.ui;

public final class DValueExtractor implements Extractor{

  public static final Extractor INSTANCE = new DValueExtractor();

  @Override
  public final Object extract(Object object){
    return ((Countdown)object).duration;
  }

  private DValueExtractor(){

  }
}
