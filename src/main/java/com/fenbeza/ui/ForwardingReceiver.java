/*
 * Broadcast receiver that calls onEngineDetached on its EngineFragment for every intent it
 * receives. It ignores the intent's action and extras, and null arguments fail the Kotlin
 * parameter checks before that call.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingReceiver extends BroadcastReceiver {
    final EngineFragment target;

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.target.onEngineDetached();
    }

    public ForwardingReceiver(@NotNull EngineFragment target) {
        super();
        this.target = target;
    }
}
