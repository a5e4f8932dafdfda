/*
 * Sets a DrawableContainer's constant state by calling the hidden setConstantState method through
 * reflection, and reports whether the call went through.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

public final class DrawableStateHelper {
    private static Method constantStateMethod;
    private static boolean lookupDone;

    // setConstantState is hidden, so it is looked up once by reflection.
    public static boolean applyConstantState(DrawableContainer container, Drawable.ConstantState state) {
        // The lookup runs once for the whole process, even when it fails, so a missing method is
        // not searched for again.
        if (!lookupDone) {
            try {
                constantStateMethod = DrawableContainer.class.getDeclaredMethod("setConstantState", DrawableContainer.DrawableContainerState.class);
                constantStateMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            lookupDone = true;
        }
        // Null when the lookup failed; the method then returns false.
        if (constantStateMethod != null) {
            try {
                constantStateMethod.invoke(container, state);
                // An argument that is not a DrawableContainerState, or any other exception from
                // invoke, is swallowed and ends in false.
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }
}
