package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-check intrinsics under their short names; each hands on to Intrinsics.
 */
public final class epy {
    private epy() {
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }
}
