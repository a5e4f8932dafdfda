/*
 * Broadcast receiver that, for any intent, removes the "c_prsf.c" and "c_prsf.e" session
 * attributes and sets the startTime of the owner's throttle, obtained through getThrottle, to 1.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PrefsResetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PortalRightSideFragment portalRightSideFragment = this.owner;
        // Both keys are removed on every broadcast, whatever the intent's action.
        portalRightSideFragment.getEngine().session.attributes.remove("c_prsf.c");
        portalRightSideFragment.getEngine().session.attributes.remove("c_prsf.e");
        PortalRightSideFragment.getThrottle(this.owner).startTime = 1L;
    }

    PrefsResetReceiver(PortalRightSideFragment portalRightSideFragment) {
        this.owner = portalRightSideFragment;
    }

    final PortalRightSideFragment owner;
}
