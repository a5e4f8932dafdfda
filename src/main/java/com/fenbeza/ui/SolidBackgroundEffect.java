/*
 * Gives the disconnected fragment's content a fade background synchronously, then runs the
 * callback on the calling thread.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenbeza.fragments.network.DisconnectedFragment;
import android.support.v4.view.ViewCompat;

/** Option to give the fragment's content a plain fade background. */
public final class SolidBackgroundEffect implements BackgroundEffect
{
    private final DisconnectedFragment fragment;
    public SolidBackgroundEffect(DisconnectedFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void applyThen(Runnable onDone)
    {
        View content = fragment.contentView;
        Drawable background = content.getBackground();
        // An existing background is left in place; only a missing one gets a FadeDrawable.
        if (background == null) {
            ViewCompat.setBackground(content, new FadeDrawable());
        }
        // Set whether or not the background was replaced.
        content.setClickable(true);
        onDone.run();
    }
}
