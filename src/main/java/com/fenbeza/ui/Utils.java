package com.fenbeza.ui;

/**
 * Has no members, and the private constructor keeps it from being instantiated.
 */
public final class Utils {

    private Utils() {
        super();
    }

}
