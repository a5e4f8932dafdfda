/*
 * Holds one mutable static flag, which stays false until some code sets it.
 */
package com.fenbeza.ui;

public final class FeatureFlags {
    public static boolean enabled;
}
