/*
 * Told of each table TableManager adds (true) or removes (false).
 */
package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;

public interface TableListener {
  void onTableChanged(@NotNull TablePlayer table, boolean added);
}
