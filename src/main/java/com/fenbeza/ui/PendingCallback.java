/*
 * Pairs a value with a three-argument callback and resolves it in one of three ways, always
 * passing the value back: a result with a null error, or a null result with an IOException for
 * failure or an InterruptedException for cancellation.
 */
package com.fenbeza.ui;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PendingCallback<T, V> {
    final Function3<T, V, Exception, Unit> callback;
    public final T value;

    public PendingCallback(T t, Function3<? super T, ? super V, ? super Exception, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.value = t;
        // The unchecked cast narrows the wildcard types so that invoke can be called with T, V and
        // Exception.
        this.callback = (Function3<T, V, Exception, Unit>) callback;
    }

    public final void fail() {
        this.callback.invoke(this.value, null, new IOException());
    }

    public final void cancel() {
        this.callback.invoke(this.value, null, new InterruptedException());
    }

    public final void succeed(V v) {
        this.callback.invoke(this.value, v, null);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
