/*
 * Declares no members, so implementing it adds no methods to provide.
 */
package com.fenbeza.ui;

public interface SidebarTag {
}
