/*
 * Mutable pair of a Countdown array and a current entry, initially null.
 */
package com.fenbeza.ui;

public final class CountdownArrayHolder{

  public Countdown current;
  
  public Countdown[] entries;

  public CountdownArrayHolder(Countdown[] entries){
    this.entries = entries;
  }
}
