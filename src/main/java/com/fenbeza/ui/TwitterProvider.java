/*
 * Twitter account link for the social layer. login starts a TwitterAuthThread that fetches a
 * request token and authorization URL, and createHost wraps that URL in an OAuthWebFlow whose
 * prefix catches the redirect. extractVerifier pulls the oauth_verifier value out of such a
 * redirect, and TwitterTokenThread exchanges a verifier for an access token that it saves in the
 * session. reset restores a saved token into the client, logout clears it and builds a fresh
 * client, and postTweet sends on a worker thread.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public final class TwitterProvider extends SocialPresenter {
    AccessToken accessToken;
    Thread authThread;
    String authorizationUrl;
    RequestToken requestToken;
    Twitter twitter;

    public TwitterProvider(ScreenEngine app) {
        super(app);
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
    }//end constructor

    public final void reset() {
        String token = getSession().getString("TWEET_AUTH_TOKEN");
        String tokenSecret = getSession().getString("TWEET_AUTH_SECRET");

        // Both keys must be present; if either is missing the client gets no access token and
        // isAuthenticated returns false.
        accessToken = (token != null && tokenSecret != null) ? new AccessToken(token, tokenSecret) : null;
        if(accessToken != null) {
            twitter.setOAuthAccessToken(accessToken);
        } else {
            twitter.setOAuthAccessToken(null);
        }
    }//end reset

    @Override
    public final SocialHost createHost() {
        // authorizationUrl stays null until TwitterAuthThread has fetched it.
        return new OAuthWebFlow(app, authorizationUrl, "mopo-oauthflow-twitter://callback");
    }

    @Override
    public final int getSocialId() {
        return 2;
    }

    @Override
    public final void logout() {
        getSession().remove("TWEET_AUTH_TOKEN");
        getSession().remove("TWEET_AUTH_SECRET");
        accessToken = null;
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        unlink();
    }//end logout

    @Override
    public final boolean isAuthenticated() {
        return accessToken != null;
    }

    @Override
    public final void login(Fragment parent) {
        // Only one auth thread runs at a time: calls made while one is running are ignored, and
        // the thread clears authThread when it ends.
        if(authThread == null) {
            authThread = new TwitterAuthThread(this, "TwitterAuthCallback", parent);
            authThread.start();
        }
    }//end login

    public static String extractVerifier(String url) {
        String result = null;
        try {
            String stiched = url.replace("mopo-oauthflow-twitter", "http");
            URL parsed = new URL(stiched);
            String query = parsed.getQuery();

            for(String keyValue : query.split("&")) {
                String[] pair = keyValue.split("=");
                String name = URLDecoder.decode(pair[0], "UTF-8");
                if(name.equals("oauth_verifier")) {
                    result = URLDecoder.decode(pair[1], "UTF-8");
                    break;
                }
            }//end for
        } catch (MalformedURLException | UnsupportedEncodingException e) { }
        // Null when the URL cannot be parsed or has no oauth_verifier pair.
        return result;
    }//end extractVerifier

    public final void postTweet(String text, String imagePath) {
        new TweetSenderThread(this, "TweeterSender", text, imagePath).start();
    }//end postTweet
}//end class
