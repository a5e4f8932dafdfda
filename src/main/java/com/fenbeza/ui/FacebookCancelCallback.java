/*
 * Auth callback that ignores the result: success, cancel and error all just finish the login on
 * the given FacebookProxyActivity and send nothing.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.FacebookProxyActivity;

public final class FacebookCancelCallback implements AuthCallback {
    final FacebookProxyActivity activity;

    public FacebookCancelCallback ( FacebookProxyActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess ( Object o ) {
        FacebookProxyActivity.finishLogin( activity );
    }

    @Override
    public final void onCancel () {
        FacebookProxyActivity.finishLogin( activity );
    }

    @Override
    public final void onError () {
        FacebookProxyActivity.finishLogin( activity );
    }
}
