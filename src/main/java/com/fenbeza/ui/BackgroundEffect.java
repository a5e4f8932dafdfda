package com.fenbeza.ui;

/** An interface that defines how the background should be like when the disconnected overlay is on. */
public interface BackgroundEffect
{
    /** Sets up the background, then runs {@code onDone}. */
    void applyThen(Runnable onDone);
}
