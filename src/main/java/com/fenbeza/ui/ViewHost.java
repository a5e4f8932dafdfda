package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Container access: the group views go into, indexed adds and removal, and fresh layout parameters.
 */
public interface ViewHost {

	ViewGroup getContainer();

	void removeView(View view);

	void addViewAt(View view, int index);

	ViewGroup.LayoutParams createLayoutParams();
}
