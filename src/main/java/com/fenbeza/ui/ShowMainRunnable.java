/*
 * First action of the ActionPair built in LoadingFragment.attemptSilentLogin. If the loading
 * fragment is not visible the engine quits; otherwise it enters state 12, hides the banner and any
 * content fragment, and, unless the MoPoMIDlet activity already shows its main layout, requests
 * orientation 6, enters that layout and sets the soft input mode.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

final class ShowMainRunnable implements Runnable {
    private final LoadingFragment owner;

    ShowMainRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LoadingFragment fragment = this.owner;
        if (!fragment.isVisible()) {
            fragment.getEngine().quit(false);
        } else {
            fragment.setState(12);
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction().hide(fragment.bannerFragment);
            if (fragment.contentFragment != null) {
                transaction.hide(fragment.contentFragment);
            }
            // The hide is committed synchronously and even after state saving, so both fragments
            // are hidden before the activity switches layout.
            transaction.commitNowAllowingStateLoss();
            MoPoMIDlet activity = (MoPoMIDlet) fragment.getActivity();
            if (!activity.layoutState.mainShown) {
                activity.setRequestedOrientation(6);
                activity.enterMainLayout();
                activity.getWindow().setSoftInputMode(35);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The disconnect fragment is removed, synchronously and without animation, only
                // when the activity's manager holds a fragment tagged content.
                if (supportFragmentManager.findFragmentByTag("content") != null) {
                    Fragment disconnectFragment = supportFragmentManager.findFragmentById(R.id.frag_disconnect_loading);
                    if (disconnectFragment != null) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(0, 0).remove(disconnectFragment).commitNow();
                    }
                }
            }
        }
    }
}
