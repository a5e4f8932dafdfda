/*
 * logError only null-checks its argument through Kotlin Intrinsics, throwing NullPointerException
 * on null, and otherwise does nothing; COMPANION is a plain Marker.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger{

  public static final Marker COMPANION = new Marker((byte)0);

  public static void logError(String error){
    Intrinsics.checkNotNullParameter(error, "error");
  }

  @Override
  public final String toString(){
    return super.toString();
  }
}
