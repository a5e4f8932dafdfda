package com.fenbeza.ui;

/**
 * Maps a DealTask to its finished flag, so finished tasks can be counted.
 */
final class DealTaskMapper<T, R> implements Mapper<T, R> {
    public static final DealTaskMapper INSTANCE = new DealTaskMapper<>();

    @Override
    public final Object apply(Object task) {
        return Boolean.valueOf(((DealTask) task).finished);
    }
}
