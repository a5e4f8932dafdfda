/*
 * Receives a single non-null result whose type extends FilterHolder.
 */
package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback<T extends FilterHolder> {
  void onResult(@NotNull T value);
}
