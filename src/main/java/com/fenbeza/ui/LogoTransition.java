package com.fenbeza.ui;

/**
 * The banner's logo move: a ZoomTransition whose callers name scaleToFit fade, entering reverse
 * and animate start.
 */
public final class LogoTransition extends ZoomTransition {

    /** Keeps the source's aspect ratio, as scaleToFit. */
    public boolean fade;

    /** Animates from the target's place back to the source's own, as entering. */
    public boolean reverse;

    public final void start() {

        scaleToFit = fade;
        entering = reverse;
        animate();
    }
}
