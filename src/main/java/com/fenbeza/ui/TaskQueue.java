/*
 * Declares page-handling and lifecycle calls; its DEFAULT field is implicitly a static final
 * Sentinel shared by every implementer.
 */
package com.fenbeza.ui;

public interface TaskQueue {
    Sentinel DEFAULT = new Sentinel((byte) 0);

    void attach(Page page);

    void attachOrReplace(Page page, boolean replace);

    void showDialog(Page page);

    boolean isActive();

    void release();

    void start();

    void stop();
}
