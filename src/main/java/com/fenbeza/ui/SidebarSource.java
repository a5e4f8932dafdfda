package com.fenbeza.ui;

/**
 * Anything that exposes a [TablePlayer]
 */
public interface SidebarSource {
    /**
     * Returns the table player this source exposes.
     */
    TablePlayer getSidebar();
}
