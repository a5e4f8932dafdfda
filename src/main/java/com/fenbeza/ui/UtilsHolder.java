/*
 * Has no fields; the public byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class UtilsHolder {
  private UtilsHolder() {
  }

  public UtilsHolder(byte marker) {
    this();
  }
}
