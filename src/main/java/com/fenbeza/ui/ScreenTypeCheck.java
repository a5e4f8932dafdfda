package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;

final class ScreenTypeCheck<T, R> implements ajy {
    public static final ScreenTypeCheck INSTANCE = new ScreenTypeCheck<>();

    @Override
    public final Object a(Object o) {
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
