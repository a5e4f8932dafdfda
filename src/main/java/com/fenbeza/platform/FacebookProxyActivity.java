package com.fenbeza.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenbeza.ui.FacebookAuthCallback;
import com.fenbeza.ui.FacebookCancelCallback;

/**
 * Stand-in for the Facebook proxy activity: the Facebook login and share dialogs are a sign-in
 * service that is not rebuilt here. A login ends as cancelled (the server gets its empty reply),
 * a share ends at once; either way the activity finishes.
 */
public final class FacebookProxyActivity extends Activity {
    static final String EXTRA_LINK = "link";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_CAPTION = "caption";

    /**
     * Logs in.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FacebookProxyActivity.class));
    }

    /**
     * Shares a link.
     */
    public static void launch(Context context, String link) {
        context.startActivity(new Intent(context, FacebookProxyActivity.class).putExtra(EXTRA_LINK, link));
    }

    /**
     * Shares a message with a caption.
     */
    public static void launch(Context context, String message, String caption) {
        context.startActivity(new Intent(context, FacebookProxyActivity.class)
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_CAPTION, caption));
    }

    public static void finishLogin(FacebookProxyActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_LINK) || intent.hasExtra(EXTRA_MESSAGE)) {
            new FacebookCancelCallback(this).onCancel();
        } else {
            new FacebookAuthCallback(this).onCancel();
        }
    }
}
