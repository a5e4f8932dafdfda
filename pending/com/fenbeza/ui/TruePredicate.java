package com.fenbeza.ui;

/**
 * Passes only true Booleans. A null value fails the not-null check.
 */
final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public final boolean test(Object value) {
        Boolean it = (Boolean) value;
        KotlinChecks.checkNotNullExpressionValue(it, "it");
        return it.booleanValue();
    }
}
