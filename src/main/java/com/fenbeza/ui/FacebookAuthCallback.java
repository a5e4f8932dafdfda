/*
 * Finishes a Facebook login started by FacebookProxyActivity. Every outcome first finishes the
 * activity's login and then sends a reply over the engine connection. Success sends an
 * AccessTokenResponse with the token and its expiry in epoch milliseconds. Cancel and error both
 * go through onFailure.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.FacebookProxyActivity;
import com.fenbeza.platform.FenbeZa;
import com.facebook.AccessToken;

public final class FacebookAuthCallback implements AuthCallback {
    final FacebookProxyActivity activity;

    @Override
    public final void onSuccess ( Object result ) {
        AccessToken token = (AccessToken) result;

        FacebookProxyActivity.finishLogin( activity );

        FenbeZa application = (FenbeZa) activity.getApplication();
        application.requireEngine().connection.send(
                new AccessTokenResponse( token.getToken(), token.getExpires().getTime() ) );
    }

    @Override
    public final void onCancel () {
        onFailure();
    }

    @Override
    public final void onError () {
        onFailure();
    }

    /**
     * Shared by cancel and error, so the server gets an empty SimpleResponse in both cases.
     */
    private void onFailure () {
        FacebookProxyActivity.finishLogin( activity );

        FenbeZa application = (FenbeZa) activity.getApplication();
        application.requireEngine().connection.send( new SimpleResponse() );
    }

    public FacebookAuthCallback ( FacebookProxyActivity activity ) {
        this.activity = activity;
    }
}
