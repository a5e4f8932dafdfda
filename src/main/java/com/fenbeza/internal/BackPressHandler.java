package com.fenbeza.internal;

/**
 * A screen part that handles the back key itself.
 */
public interface BackPressHandler {
    void onBackPressed();
}
