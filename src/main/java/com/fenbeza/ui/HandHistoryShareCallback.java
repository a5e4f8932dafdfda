/*
 * Completion callback for a hand share request. It restores the share button and hides the waiting
 * view. If there was no error, it shows the message in the result, or, when there is none, opens a
 * system share chooser whose text joins a fixed prefix, the hand number and the URL.
 */
package com.fenbeza.ui;

import android.content.Intent;

import com.fenbeza.fragments.table.HandHistoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HandHistoryShareCallback implements Function3 {
    private final HandHistoryFragment fragment;

    @Override
    public final Object invoke(Object sender, Object result, Object error) {
        HandHistoryFragment handHistoryFragment = this.fragment;
        UrlResult urls = (UrlResult) result;
        Exception err = (Exception) error;
        // 0 and 8 are View.VISIBLE and View.GONE. This runs on success and on error, so the button
        // always returns.
        handHistoryFragment.shareButton.setVisibility(0);
        handHistoryFragment.shareWaitView.setVisibility(8);
        // On error nothing more is shown to the user here.
        if (err == null) {
            // A message in the result takes precedence over the URL.
            if (urls.message != null) {
                handHistoryFragment.getEngine().activity.showMessage(urls.message);
            } else {
                String url = urls.url;
                // Example: hand number 123 gives the title #123, which is used both in the shared
                // text and as the chooser title.
                String handTitle = "#" + urls.handNumber;
                Intent share = new Intent("android.intent.action.SEND");
                // A new task, for starting from a context that may not be an activity.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setType("text/plain");
                share.putExtra("android.intent.extra.TEXT", "PokerRoom " + handTitle + " " + url);
                Intent chooser = Intent.createChooser(share, handTitle);
                handHistoryFragment.getEngine().activity.getContext().startActivity(chooser);
            }
        }
        // Returns Unit, as Kotlin function types expect.
        return Unit.INSTANCE;
    }

    public HandHistoryShareCallback(HandHistoryFragment handHistoryFragment) {
        this.fragment = handHistoryFragment;
    }
}
