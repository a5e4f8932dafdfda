/*
 * Broadcast receiver for the lobby: an intent with the action "bal_ch" makes the fragment's
 * navigator call updateBalance, and any other action is ignored.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.fragments.lobby.LobbyFragment;

public final class LobbyBalanceReceiver extends BroadcastReceiver {

    final LobbyFragment fragment;

    public LobbyBalanceReceiver(LobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("bal_ch")) {
            this.fragment.navigator.updateBalance();
        }
    }
}
