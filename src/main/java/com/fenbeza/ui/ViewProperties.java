package com.fenbeza.ui;

/**
 * The name that some callers use for AlphaUtils: ViewProperties.setAlpha(view, a) is
 * AlphaUtils.setAlpha(view, a).
 */
public final class ViewProperties extends AlphaUtils {

    private ViewProperties() {
    }
}
