package com.fenbeza.ui;

final class OptionalFromResult<T, R> implements Transform {
    public static final OptionalFromResult INSTANCE = new OptionalFromResult<>();

    @Override
    public final Object a(Object o) {
        return Optional.b(((ScreenTransition) o).currentScreen);
    }
}
