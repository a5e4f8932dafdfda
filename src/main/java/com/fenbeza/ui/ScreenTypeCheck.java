/*
 * Shared function that maps a ScreenInfo to a boxed Boolean, true only when its shape field equals
 * 1 and false for any other shape value.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.function.Function;

final class ScreenTypeCheck<T, R> implements Function {
    public static final ScreenTypeCheck INSTANCE = new ScreenTypeCheck<>();

    @Override
    public final Object apply(Object o) {
        ScreenInfo screenInfo = (ScreenInfo) o;
        boolean valueOf;
        if (screenInfo.shape == 1) {
            valueOf = true;
        } else {
            valueOf = false;
        }
        return valueOf;
    }
}
