/*
 * Seven constants naming menus, NONE among them.
 */
package com.fenbeza.model;

public enum Menus {
    NONE,
    PORTAL,
    GAME,
    TOUR_GAME,
    LOBBY,
    FEEDBACK,
    AVATAR_LIST
}
