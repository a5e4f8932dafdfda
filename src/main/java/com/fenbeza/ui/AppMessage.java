/*
 * Holds a message's non-null text, its display duration and an optional callback.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class AppMessage {
	public final CharSequence text; // message text
	public final long duration;
	public final Runnable callback;

	public AppMessage(CharSequence text, long duration, Runnable callback) {
		super();
		Intrinsics.checkNotNullParameter(text, "text");
		this.text = text;
		this.duration = duration;
		this.callback = callback;
	}

	public AppMessage(CharSequence text, long duration, int flags) {
		// When bit 2 of flags is set, the duration becomes -1, so flags 6 gives -1 while flags 4
		// keeps the given duration. The callback is always null here.
		this(text, (flags & 2) != 0 ? -1L : duration, null);
	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
