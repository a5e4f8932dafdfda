/*
 * One-shot local broadcast receiver for a given smsRequest. The sms_installed action runs
 * installedAction; any other action calls handler with 9, smsRequest and a FlagSpec built from
 * false. Either way it then unregisters itself from the LocalBroadcastManager, so at most one
 * broadcast is handled per registration.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import android.support.v4.content.LocalBroadcastManager;

public final class SmsInstalledReceiver extends BroadcastReceiver {
    private final String smsRequest;
    private final Function3<Integer, String, PointProvider, Unit> handler;
    private final Function0<Unit> installedAction;

    public SmsInstalledReceiver(String smsRequest, Function3<? super Integer, ? super String, ? super PointProvider, Unit> handler, final Function0<Unit> installedAction) {
        Intrinsics.checkParameterIsNotNull(smsRequest, "smsRequest");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        Intrinsics.checkParameterIsNotNull(installedAction, "installedAction");
        this.smsRequest = smsRequest;
        // The unchecked cast narrows the wildcard type so invoke can be called with concrete
        // Integer, String and PointProvider arguments.
        this.handler = (Function3<Integer, String, PointProvider, Unit>) handler;
        this.installedAction = installedAction;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "sms_installed")) {
            installedAction.invoke();
        } else {
            this.handler.invoke(9, smsRequest, new FlagSpec(false));
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver((BroadcastReceiver)this);
    }

}
