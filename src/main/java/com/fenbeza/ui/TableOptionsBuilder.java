package com.fenbeza.ui;

/**
 * Mutable public fields that mirror TableOptions' constructor arguments.
 */
public final class TableOptionsBuilder {
    public long timeLimit;
    public boolean locked;
    public boolean ranked;
    public boolean hideNames;
    public String title;
}
