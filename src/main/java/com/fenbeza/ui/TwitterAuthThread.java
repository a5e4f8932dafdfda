/*
 * Worker thread that starts the Twitter sign-in: it replaces the provider's client, fetches a
 * request token bound to the app's callback URL and, when an authorization URL comes back, shows
 * the provider's auth dialog. Any failure unlinks the provider, and authThread is cleared at the
 * end so login can start again.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;

import twitter4j.TwitterFactory;

final class TwitterAuthThread extends Thread {
    final TwitterProvider owner;
    final Fragment fragment;

    TwitterAuthThread(TwitterProvider owner, String threadName, Fragment parent) {
        super(threadName);
        this.owner = owner;
        fragment = parent;
    }

    @Override
    public final void run() {
        try {
            owner.twitter = new TwitterFactory().getInstance();
            owner.twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
            // get request token.
            owner.requestToken = owner.twitter.getOAuthRequestToken("mopo-oauthflow-twitter://callback");
            owner.authorizationUrl = owner.requestToken.getAuthorizationURL();
            if (owner.authorizationUrl != null) {
                owner.showAuthDialog(fragment);
            }
        } catch(Exception ignored) {
            owner.unlink();
        }
        owner.authThread = null;
    }
}
