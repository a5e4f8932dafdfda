/*
 * Maps a DealTask to its finished flag as a Boolean, so DealTask.onCancel can count finished
 * tasks.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class DealTaskMapper<T, R> implements Function<T, R> {
    public static final DealTaskMapper INSTANCE = new DealTaskMapper<>();

    @Override
    public final Object apply(Object task) {
        return Boolean.valueOf(((DealTask) task).finished);
    }
}
