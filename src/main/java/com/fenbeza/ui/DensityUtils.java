/*
 * Static helpers for dp and px conversion using the system display metrics, hex formatting of an
 * int, and an any-match test over an Iterable that stops early.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DensityUtils {

    public static final int dpToPx(int dp) {

        // The cast truncates toward zero: 3 dp at density 1.5 gives 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final int pxToDp(int px) {

        // The result truncates the same way: 5 px at density 2 gives 2 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static final String toHexString(int receiver) {

        String string = Integer.toHexString(receiver);
        // Integer.toHexString never returns null, so this branch only guards; -1 gives ffffffff.
        if (string == null) {
            Intrinsics.throwNpe();
        }

        return string;
    }

    public static final <T> boolean anyMatch(Iterable<? extends T> receiver, Function1<? super T, Boolean> predicate) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Returns on the first match; an empty iterable yields false.
        for (T t : receiver) {
            if (predicate.invoke(t).booleanValue()) {
                return true;
            }
        }

        return false;
    }
}
