/*
 * Passes a Boolean through as the test result and throws on null; DealTask.onCancel uses it to
 * keep only finished tasks.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;

final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public final boolean test(Object value) {
        Boolean it = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return it.booleanValue();
    }
}
