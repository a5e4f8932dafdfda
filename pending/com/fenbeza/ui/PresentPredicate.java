package com.fenbeza.ui;

final class PresentPredicate<T> implements Predicate {
    public static final PresentPredicate INSTANCE = new PresentPredicate<>();

    @Override
    public final boolean a(Object o) {
        return ((Optional) o).c();
    }
}
