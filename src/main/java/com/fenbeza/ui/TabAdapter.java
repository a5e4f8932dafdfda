package com.fenbeza.ui;

/**
 * Interface implemented by tab adapters.
 */
public interface TabAdapter {
	int getCount2();
    String getTitle(int position);

	int getMaxWidth();
	int getSelectedIndex();
}
