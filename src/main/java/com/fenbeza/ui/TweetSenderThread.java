/*
 * Worker thread that posts one status through the provider's Twitter client, attaching an image
 * from the "images" folder in the app cache when a path is given. On any failure it shows a
 * failure message through the activity settings, and a Twitter error with status code -1 also logs
 * the provider out.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

import java.io.File;

import twitter4j.StatusUpdate;
import twitter4j.TwitterException;

final class TweetSenderThread extends Thread {
    final TwitterProvider owner;
    final String text;
    final String imagePath;

    TweetSenderThread(TwitterProvider owner, String threadName, String text, String imagePath) {
        super(threadName);
        this.owner = owner;
        this.text = text;
        this.imagePath = imagePath;
    }//end constructor

    @Override
    public final void run() {
        try {
            // A null text is sent as an empty status.
            StatusUpdate status = new StatusUpdate(text != null ? text : "");
            if(imagePath != null) {
                // imagePath is a name relative to <cacheDir>/images, so "shot.png" becomes
                // <cacheDir>/images/shot.png.
                File cacheDir = new File(owner.app.activity.getContext().getCacheDir(), "images");
                File imageFile = new File(cacheDir, imagePath);
                status.media(imageFile);
            }

            owner.twitter.updateStatus(status);
        } catch(Exception exec) {
            if(exec instanceof TwitterException) {
                int errorCode = ((TwitterException) exec).getErrorCode();
                String error = ((TwitterException) exec).getErrorMessage();
                int statusCode = ((TwitterException) exec).getStatusCode();
                new StringBuilder("Status: ").append(errorCode).append(" ").append(error);

                // logout clears the stored token and secret and replaces the client before the
                // message below is shown.
                if (statusCode == -1) {
                    // invalidate token
                    owner.logout();
                }
            }
            // Shown for every failure, whether or not it was a TwitterException.
            owner.app.activity.getSettings().showText("twitter: "+ owner.app.environment.getResources().getString(R.string.socials_post_failure));
        }
    }//end run
}// end class
