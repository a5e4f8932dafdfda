/*
 * Stateless Extractor returning a LobbyFilter's variant as an Object; reach it through INSTANCE,
 * since the constructor is private.
 */
package com.fenbeza.ui;

public final class HValueExtractor implements Extractor{

  public static final Extractor INSTANCE = new HValueExtractor();

  @Override
  public final Object extract(Object object){
    return ((LobbyFilter)object).variant;
  }

  private HValueExtractor(){

  }
}
