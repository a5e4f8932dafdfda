package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.Optional;

final class ScreenInfoExtractor<T, R> implements ajy {
    public static final ScreenInfoExtractor INSTANCE = new ScreenInfoExtractor<>();

    @Override
    public final Object a(Object o) {
        return (ScreenInfo) ((Optional) o).get();
    }
}
