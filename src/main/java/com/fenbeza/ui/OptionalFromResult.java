package com.fenbeza.ui;

import java.util.Optional;

final class OptionalFromResult<T, R> implements ajy {
    public static final OptionalFromResult INSTANCE = new OptionalFromResult<>();

    @Override
    public final Object a(Object o) {
        return Optional.ofNullable(((ScreenTransition) o).currentScreen);
    }
}
