/*
 * Holds one process-wide mutable flag, false until some code sets it.
 */
package com.fenbeza.ui;

public final class DebugFlags {
  public static boolean enabled;
}
