/*
 * Runnable that reports failure and dismisses an InstallPluginFragment. It first sends a local
 * "sms_failed" broadcast through the engine's context, then removes the fragment in a committed
 * fragment transaction.
 */
package com.fenbeza.ui;

import android.content.Intent;

import com.fenbeza.fragments.InstallPluginFragment;
import android.support.v4.content.LocalBroadcastManager;

public final class DismissFragmentRunnable implements Runnable {
    private final InstallPluginFragment fragment;

    @Override
    public void run() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.fragment.getEngine().environment.getContext());
        Intent intent = new Intent("sms_failed");
        manager.sendBroadcast(intent);
        this.fragment.getFragmentManager().beginTransaction().remove(this.fragment).commit();
    }

    public DismissFragmentRunnable(InstallPluginFragment fragment) {
        this.fragment = fragment;
    }
}
