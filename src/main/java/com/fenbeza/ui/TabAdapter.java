package com.fenbeza.ui;

/**
 * Interface implemented by tab adapters.
 */
public interface TabAdapter {
	int getCount2();
    String getTitle(int position);

	int getMaxWidth();
	int getSelectedIndex();

	// The same values under the names the tab box reads: tab width, icon, tab text colours.
	default int getTabWidth() {
		return getMaxWidth();
	}

	default String getIcon(int position) {
		return getTitle(position);
	}

	default int getInactiveColor() {
		return getCount2();
	}

	default int getActiveColor() {
		return getSelectedIndex();
	}
}
