/*
 * Holds one grid row's view, its cell container and inflater, plus the entry and column list last
 * bound to it and whether its cells use the small text size.
 */
package com.fenbeza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.platform.R;

import java.util.ArrayList;

public final class GridRowHolder extends BaseItemPresenter {
	final ViewGroup row;
	final LayoutInflater inflater;
	Iterable<StyledText> cells = new ArrayList<>();
	Entry item;
	final View view;
	boolean smallText;
	

	public GridRowHolder(View view, boolean smallText) {
		super(view);
		this.smallText = smallText;
		this.view = view;
		this.row = (ViewGroup) view.findViewById(R.id.grid_row);
		this.inflater = LayoutInflater.from(view.getContext());
	}
}
