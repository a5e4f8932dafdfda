/*
 * Receives a table join's outcome; the notifiers pass a null error on success and an exception on
 * failure.
 */
package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JoinCallback3 {
  void onJoinResult(@NotNull TableManager tables, @NotNull TableId tableId, @Nullable Exception error);
}
