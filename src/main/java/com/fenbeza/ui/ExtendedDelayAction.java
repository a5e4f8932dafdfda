/*
 * A DelayAction subtype that behaves the same and passes its duration through unchanged.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ExtendedDelayAction extends DelayAction {
	public ExtendedDelayAction(PlayerView view, long duration) {
		super(view, duration);
	}
}
