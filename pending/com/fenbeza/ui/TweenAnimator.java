/*
 * Drives a time-based animation from the main thread. start() records the start time, sets
 * progress to zero, fires the listener lists and posts frameCallback to a Handler on the main
 * Looper 10 ms later. The animator's state (running, startTime, progress, interpolator) is
 * package-visible rather than private, and frameCallback is an AnimationTicker built with this
 * instance. getIteration and getProgress map progress onto the stored int pair and float pair
 * through Interpolations.lerp. cancel() and reset() both remove the queued frameCallback before
 * firing end callbacks.
 */
package com.fenbeza.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

final class TweenAnimator extends AnimatorCompat {

	/**
	 * One Handler shared by every instance. removeCallbacks on it drops only the Runnable passed,
	 * so one animator never removes another animator's queued frame.
	 */
	static final Handler handler = new Handler(Looper.getMainLooper());
	boolean running;
	long startTime;
	private final int[] startValues = new int[2];
	long duration = 200L;
	Interpolator interpolator;
	float progress;
	private final float[] endValues = new float[2];
	/**
	 * Created on first add. notifyStart calls onAction on each ActionListener2 in insertion order.
	 */
	private ArrayList<ActionListener2> startListeners;
	/**
	 * Created on first add. notifyEnd calls onInvoke on each ActionCallback2 in insertion order,
	 * and a callback added twice is invoked twice.
	 */
	private ArrayList<ActionCallback2> endListeners;

	final Runnable frameCallback = new AnimationTicker(this);

	@Override
	public final void start() {
		// A second start() while running does nothing: startTime and progress are not reset and no
		// listener fires again.
		if (!this.running) {
			// A null interpolator, whether never set or cleared with setInterpolator(null), is
			// replaced at each start.
			if (this.interpolator == null) {
				this.interpolator = new AccelerateDecelerateInterpolator();
			}
			this.running = true;
			this.progress = 0.0f;
			// uptimeMillis is unaffected by wall-clock changes, so the animation timing does not
			// jump when the user changes the clock.
			this.startTime = SystemClock.uptimeMillis();
			notifyStart();
			notifyUpdate();
			handler.postDelayed(this.frameCallback, 10L);
		}
	}

	@Override
	public final boolean isRunning() {
		return this.running;
	}

	@Override
	public final void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	@Override
	public final void setStartListener(ActionCallback2 action) {
		if (this.endListeners == null) {
			this.endListeners = new ArrayList<>();
		}
		this.endListeners.add(action);
	}

	@Override
	public final void setUpdateListener(ActionListener2 action) {
		if (this.startListeners == null) {
			this.startListeners = new ArrayList<>();
		}
		this.startListeners.add(action);
	}

	@Override
	public final void setDuration(int i, int i2) {
		this.startValues[0] = i;
		this.startValues[1] = i2;
	}

	@Override
	public final int getIteration() {
		return Interpolations.lerp(this.startValues[0], this.startValues[1], this.progress);
	}

	@Override
	public final void setRange(float f, float f2) {
		this.endValues[0] = f;
		this.endValues[1] = f2;
	}

	@Override
	public final float getProgress() {
		return Interpolations.lerp(this.endValues[0], this.endValues[1], this.progress);
	}

	@Override
	public final void setStartDelay(long j) {
		this.duration = j;
	}

	@Override
	public final void cancel() {
		// Runs whether or not the animator is running, so cancelling an idle animator still fires
		// each end callback once.
		this.running = false;
		handler.removeCallbacks(this.frameCallback);
		if (this.endListeners != null) {
			int size = this.endListeners.size();
			// each listener is only fetched; nothing is dispatched here
			for (int i = 0; i < size; i++) {
				ActionCallback2 action = this.endListeners.get(i);
			}
		}
		notifyEnd();
	}

	@Override
	public final float getFraction() {
		return this.progress;
	}

	@Override
	public final void reset() {
		// Unlike cancel, this does nothing when idle. When running, it pins progress to 1 before
		// the callbacks fire, so getIteration and getProgress read during them are evaluated at
		// fraction 1.
		if (this.running) {
			this.running = false;
			handler.removeCallbacks(this.frameCallback);
			this.progress = 1.0f;
			notifyStart();
			notifyEnd();
		}
	}

	final void notifyStart() {
		if (this.startListeners != null) {
			int size = this.startListeners.size();
			for (int i = 0; i < size; i++) {
				this.startListeners.get(i).onAction();
			}
		}
	}

	private void notifyUpdate() {
		if (this.endListeners != null) {
			int size = this.endListeners.size();
			// each listener is only fetched; nothing is dispatched here
			for (int i = 0; i < size; i++) {
				ActionCallback2 action = this.endListeners.get(i);
			}
		}
	}

	final void notifyEnd() {
		if (this.endListeners != null) {
			int size = this.endListeners.size();
			for (int i = 0; i < size; i++) {
				this.endListeners.get(i).onInvoke();
			}
		}
	}
}
