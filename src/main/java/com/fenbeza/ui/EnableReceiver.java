/*
 * Broadcast receiver that re-enables the owning fragment's avatar container for every intent it
 * receives, without checking the intent's action or extras.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EnableReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PortalUserInfoFragment.getAvatarContainer(this.owner).setEnabled(true);
    }

    EnableReceiver(PortalUserInfoFragment portalUserInfoFragment) {
        this.owner = portalUserInfoFragment;
    }

    final PortalUserInfoFragment owner;
}
