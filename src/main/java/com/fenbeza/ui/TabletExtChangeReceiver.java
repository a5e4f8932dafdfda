/*
 * On any broadcast, ignoring its context and intent, hands a
 * TabletPortalFragmentExtChangeReceiverOnReceive to the engine session's runWithCallback, so the
 * portal's reaction runs through the session.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.fragments.TabletPortalFragmentExtChangeReceiverOnReceive;

public final class TabletExtChangeReceiver extends BroadcastReceiver {
    public final TabletPortalFragment portal;

    TabletExtChangeReceiver(TabletPortalFragment portal) {
        super();
        this.portal = portal;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.portal.getEngine().session.session.runWithCallback(new TabletPortalFragmentExtChangeReceiverOnReceive(this));
    }
}
