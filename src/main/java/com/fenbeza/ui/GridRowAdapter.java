/*
 * Binds grid rows from a ListBlock: each bound row is cleared and refilled with one inflated cell
 * per column, with text from the entry's lines and bold type for highlighted entries. createRow
 * inflates the row layout and tags the view with its GridRowHolder, so click handlers can find the
 * holder from the view.
 */
package com.fenbeza.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbeza.platform.R;

import java.util.Collections;
import java.util.List;

/**
 * Each row shows one cell per entry in data.items, sized by that column's scale and aligned by
 * its style.
 */
public class GridRowAdapter extends Adapter {
	private final int layoutRes;
	private boolean smallText;
	protected final ListBlock data;
	
	
	@Override public BaseItemPresenter onCreateViewHolder(ViewGroup parent) {
		return createRow(parent, 0);
	}
	
	@Override public final void onBindViewHolder(BaseItemPresenter presenter, int position) {
		GridRowHolder holder = (GridRowHolder) presenter;
		
		final Entry row = data.getEntry(position);
		final List<StyledText> cells = Collections.unmodifiableList(data.items);

		holder.item = row;
		holder.cells = cells;
		// Old cells must go first because a recycled row still holds the cells of its previous
		// entry, and the column index below is read from the child count.
		holder.row.removeAllViews();
		for (StyledText cell : holder.cells) {
			TextView contentView = (TextView) holder.inflater.inflate(R.layout.grid_cell, holder.row, false);
			
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
			params.weight = cell.scale;
			contentView.setGravity(cell.style);
			
			Entry rowItem = holder.item;
			// The child count before addView is this cell's column index: the third cell sees 2
			// children and shows lines[2], so lines needs at least as many items as data.items.
			int col = holder.row.getChildCount();
			contentView.setText(rowItem.lines[col]);
			
			boolean is = holder.item.highlighted;
			Typeface font = ThemeTypefaces.getThemeTypeface(holder.row.getContext());
			// Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
			int style = is ? 1 : 0;
			contentView.setTypeface(Typeface.create(font, style));
			
			if (holder.smallText) {
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size read from the
				// dimension.
				contentView.setTextSize(0, (float) holder.row.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
			}

			holder.row.addView(contentView);
		}
		
	}

	@Override public final int getItemCount() { return data.getEntryCount(); }

	public GridRowHolder createRow(ViewGroup parent, int type) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
		
		GridRowHolder holder = new GridRowHolder(view, smallText);
		view.setTag(holder);
		
		return holder;
	}

	public GridRowAdapter(ListBlock data, int layoutResId, boolean smallText) {
		this.data = data;
		this.layoutRes = layoutResId;
		this.smallText = smallText;
	}
}
