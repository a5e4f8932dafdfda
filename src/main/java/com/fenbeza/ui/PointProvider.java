/*
 * Declares one method, getAnchor, that yields an android.graphics.Point.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public interface PointProvider {
    Point getAnchor();
}
