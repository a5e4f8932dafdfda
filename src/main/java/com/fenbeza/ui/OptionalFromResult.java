/*
 * Shared function that turns a ScreenTransition into an Optional of its currentScreen, which is
 * empty when that field is null.
 */
package com.fenbeza.ui;

import java.util.Optional;
import java.util.function.Function;

final class OptionalFromResult<T, R> implements Function {
    public static final OptionalFromResult INSTANCE = new OptionalFromResult<>();

    @Override
    public final Object apply(Object o) {
        return Optional.ofNullable(((ScreenTransition) o).currentScreen);
    }
}
