/*
 * Loop action polled from the engine's task queue. At most once per timer period, it checks
 * whether the host reports the plugin as installed. Once it does, it deletes the downloaded final
 * and temp files if the installer status is 2 and rechecks storage. It then sends a local
 * "sms_installed" broadcast, removes itself from the loop and removes the fragment.
 */
package com.fenbeza.ui;

import android.content.Intent;

import com.fenbeza.fragments.InstallPluginFragment;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.support.v4.content.LocalBroadcastManager;

public final class InstallCheckCallable implements Function0 {
    final InstallPluginFragment fragment;

    @Override
    public Object invoke() {
        return this.runInstallCheck();
    }

    private Unit runInstallCheck() {
        // Restarting the timer throttles the check: calls made before it expires do nothing and
        // just return Unit.
        if (InstallPluginFragment.getTimer(this.fragment).isExpired()) {
            InstallPluginFragment.getTimer(this.fragment).start();
            if (this.fragment.getEngine().environment.getHost().isPluginInstalled()) {
                // drop the downloaded files once the plugin is installed
                if (InstallPluginFragment.getInstaller(this.fragment).status == 2) {
                    File file = new File(InstallPluginFragment.getInstaller(this.fragment).finalPath);
                    file.delete();
                    file = new File(InstallPluginFragment.getInstaller(this.fragment).tempPath);
                    file.delete();
                    InstallPluginFragment.getInstaller(this.fragment).checkStorage();
                }

                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.fragment.getEngine().environment.getContext());
                Intent intent = new Intent("sms_installed");
                manager.sendBroadcast(intent);
                // Removing this instance from the loop stops further polling once installation has
                // been seen.
                this.fragment.getEngine().taskQueue.removeLoopAction((Function0)this);
                // The fragment is removed last, after the loop entry is gone.
                this.fragment.getFragmentManager().beginTransaction().remove(this.fragment).commit();
            }
        }
        return Unit.INSTANCE;
    }

    public InstallCheckCallable(InstallPluginFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
