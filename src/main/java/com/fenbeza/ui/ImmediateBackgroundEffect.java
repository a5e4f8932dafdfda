package com.fenbeza.ui;

/** Option to not have a background effect on the app's fragments. */
public final class ImmediateBackgroundEffect implements BackgroundEffect
{
    @Override
    public final void applyThen(Runnable onDone)
    {
        // Leaves the background untouched and runs the callback before returning.
        onDone.run();
    }
}
