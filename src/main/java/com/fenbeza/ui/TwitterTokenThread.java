/*
 * Worker thread that finishes Twitter sign-in: it exchanges the provider's request token and the
 * verifier for an access token, installs it in the client and saves token and secret under the
 * keys reset reads. It then marks the provider checked and runs the callback's action if one is
 * set. Any exception is dropped silently.
 */
package com.fenbeza.ui;

public final class TwitterTokenThread extends Thread {
    final TwitterProvider owner;
    final String verifier;
    final CallbackResponse callback;

    public TwitterTokenThread(TwitterProvider owner, String threadName, String verifier, CallbackResponse callback) {
        super(threadName);
        this.owner = owner;
        this.verifier = verifier;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            owner.accessToken = owner.twitter.getOAuthAccessToken(owner.requestToken, verifier);
            owner.twitter.setOAuthAccessToken(owner.accessToken);

            // persist
            owner.getSession().setString("TWEET_AUTH_TOKEN", owner.accessToken.getToken());
            owner.getSession().setString("TWEET_AUTH_SECRET", owner.accessToken.getTokenSecret());

            // register authorization
            owner.markChecked();

            if (callback.callback != null) {
                callback.callback.run();
            }
        } catch(Exception ignored) { }
    }
}
