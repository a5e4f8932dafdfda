/*
 * Implements DoneCallback with an onSelected body that does nothing.
 */
package com.fenbeza.ui;

class NoOpListener3 implements DoneCallback {
	public void onSelected(AnimationWrapper msg) {
	}
}
