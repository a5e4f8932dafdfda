/*
 * Empty holder created once as LobbyTopPanel.Companion. The byte argument is ignored.
 */
package com.fenbeza.ui;

public final class LobbyTopPanelCompanion {
	private LobbyTopPanelCompanion() {
	}

	public LobbyTopPanelCompanion(byte marker) {
		this();
	}
}
