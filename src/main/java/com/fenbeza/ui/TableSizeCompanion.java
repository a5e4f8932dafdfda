package com.fenbeza.ui;

/**
 * The companion instance of TableSize; it holds no state.
 */
public final class TableSizeCompanion {
}
