/*
 * Shared function that unwraps an Optional to its ScreenInfo; an empty Optional makes get throw
 * NoSuchElementException.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.Optional;
import java.util.function.Function;

final class ScreenInfoExtractor<T, R> implements Function {
    public static final ScreenInfoExtractor INSTANCE = new ScreenInfoExtractor<>();

    @Override
    public final Object apply(Object o) {
        return (ScreenInfo) ((Optional) o).get();
    }
}
