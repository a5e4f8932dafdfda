package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on every tick of the table scheduler. Once the armed turn window of the vibrator has
 * passed, it disarms, vibrates the device (as the VIBRO option says) and runs the vibrator's action.
 */
final class TurnVibratorLooper implements Function0<Unit> {
    private final TurnVibrator vibrator;

    TurnVibratorLooper(TurnVibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Unit invoke() {
        TurnVibrator v = this.vibrator;
        if (v.armed && v.stopwatch.hasElapsed()) {
            v.armed = false;
            v.stopwatch.running = false;
            if (v.receiver.settings.vibroEnabled) v.receiver.vibrator.vibrate(300L);
            if (v.action != null) {
                v.action.run();
            }
        }
        return Unit.INSTANCE;
    }
}
