/*
 * Marker interface with no methods to implement.
 */
package com.fenbeza.ui;

public interface LobbyListener {
}
