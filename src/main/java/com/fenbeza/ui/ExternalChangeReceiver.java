/*
 * Broadcast receiver that, on every broadcast, builds a PortalUserInfoMetadataRef for the owning
 * fragment and hands it to the session's runWithCallback; the intent's content is not read.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.fragments.portal.PortalUserInfoMetadataRef;

public final class ExternalChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.getEngine().session.session.runWithCallback(new PortalUserInfoMetadataRef(this.owner));
    }

    ExternalChangeReceiver(PortalUserInfoFragment portalUserInfoFragment) {
        this.owner = portalUserInfoFragment;
    }

    final PortalUserInfoFragment owner;
}
