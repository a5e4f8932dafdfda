/*
 * Replaces the activity's content with a new MainFragment that slides in from below, then builds
 * the midlet's ScreenSwitcher on that fragment's child fragment manager.
 */
package com.fenbeza.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

public final class ShowMainScreen implements Runnable {
    private final MoPoMIDlet midlet;

    @Override
    public final void run () {
        MoPoMIDlet midlet = this.midlet;
        FragmentManager fm = midlet.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        MainFragment fragment = new MainFragment();

        ft.setCustomAnimations( R.anim.slide_from_down, 0 );
        ft.replace( android.R.id.content, fragment, "content" );
        // The commit is synchronous, so the fragment is attached before the next line takes its
        // child fragment manager, and allowing state loss lets it run after the state is saved.
        ft.commitNowAllowingStateLoss();
        midlet.screenSwitcher = new ScreenSwitcher( midlet.engine, fragment.getChildFragmentManager() );
    }

    public ShowMainScreen ( MoPoMIDlet midlet ) {
        this.midlet = midlet;
    }
}
