/*
 * Declares no members and serves only as a type.
 */
package com.fenbeza.ui;

public final class LobbyConstants {
}
