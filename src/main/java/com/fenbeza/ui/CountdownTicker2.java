/*
 * A Runnable posted by CountdownDrawable2.draw that sets the owner's rotation and seconds text
 * from the time left and asks it to redraw.
 */
package com.fenbeza.ui;

final class CountdownTicker2 implements Runnable {
    private final CountdownDrawable2 owner;

    @Override
    public final void run() {
        long timeLeft = this.owner.endTime - System.currentTimeMillis();
        long msecInSec = timeLeft % 1000;
        // After the end time, timeLeft is negative, so the remainder is negative too and the angle
        // stays 0.
        if (msecInSec < 300) {
            this.owner.rotation = 0.0f;
        } else {
            // The angle grows over the 300 to 1000 ms part of each second's remainder; for
            // example, a remainder of 650 gives 350 * 60 / 700 = 30 degrees.
            this.owner.rotation = ((float) (msecInSec - 300)) * 60.0f / 700.0f;
            if (this.owner.rotation > 60.0f) {
                this.owner.rotation = 60.0f;
            }
        }
        this.owner.text = String.valueOf(timeLeft / 1000);
        this.owner.invalidateSelf();
    }

    CountdownTicker2(CountdownDrawable2 owner) {
        this.owner = owner;
    }
}
