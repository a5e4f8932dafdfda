/*
 * Has no fields; the byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class DefaultsHolder {
  private DefaultsHolder() {
  }

  public DefaultsHolder(byte marker) {
    this();
  }
}
