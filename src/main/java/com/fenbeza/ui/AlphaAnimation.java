/*
 * Sets a drawable's alpha for one frame; returning true means the animation is finished.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public interface AlphaAnimation {

	boolean applyAlpha(Drawable drawable);
}
