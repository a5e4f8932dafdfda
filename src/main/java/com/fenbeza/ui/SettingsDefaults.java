/*
 * Holds nothing; the public byte constructor just calls the private one.
 */
package com.fenbeza.ui;

public final class SettingsDefaults {
  private SettingsDefaults() {
  }

  public SettingsDefaults(byte marker) {
    this();
  }
}
