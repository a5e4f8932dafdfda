/*
 * Empty class; the byte constructor ignores its argument and delegates to the private one.
 */
package com.fenbeza.ui;

public final class Marker{

  private Marker(){

  }

  public Marker(byte usage){
    this();
  }
}
