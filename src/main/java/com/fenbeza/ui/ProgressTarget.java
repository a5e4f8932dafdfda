/*
 * Animator target whose setProgress, kept by name for the "progress" animation, stores the
 * drawable's progress and redraws it.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

final class ProgressTarget {
	final TableProgressDrawable drawable;

	ProgressTarget(TableProgressDrawable drawable) {
		super();
		this.drawable = drawable;
	}

	@Keep
	@KeepName
	public final void setProgress(int progress) {
		drawable.progress = progress;
		drawable.invalidateSelf();
	}
}
