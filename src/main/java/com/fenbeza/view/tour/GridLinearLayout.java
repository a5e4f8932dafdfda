/*
 * Rebuilds the grid's content container as plain views: one inflated horizontal LinearLayout per
 * entry, holding one TextView per column definition in items. A cell's width weight comes from the
 * column's scale and its gravity from the column's style, and its text is taken from the row's
 * lines. Highlighted rows use the bold form of the theme typeface. The large-text flag switches
 * every cell to a fixed pixel size from resources.
 */
package com.fenbeza.view.tour;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.ui.StyledText;
import com.fenbeza.ui.Entry;
import com.fenbeza.ui.FontUtils;
import com.fenbeza.ui.GridView;

import java.util.Collections;

public class GridLinearLayout extends GridView {
    public GridLinearLayout(Context context) {
        this(context, null);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setLargeText(boolean largeText) {
        // Old rows are cleared first, so calling this again replaces the grid rather than
        // appending to it.
        this.contentContainer.removeAllViews();
        for (Entry row : Collections.unmodifiableList(this.gridData.entries)) {
            LinearLayout layout = (LinearLayout) this.inflater.inflate(R.layout.linear_grid_layout_item, this.contentContainer, false);
            for (StyledText cell : Collections.unmodifiableList(this.gridData.items)) {
                TextView textView = (TextView) this.inflater.inflate(R.layout.grid_cell, layout, false);
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).weight = cell.scale;
                textView.setGravity(cell.style);
                // The number of cells already added is the column index, so each row's lines must
                // have at least as many elements as there are columns.
                int childCount = layout.getChildCount();
                textView.setText(row.lines[childCount]);
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
                textView.setTypeface(Typeface.create(FontUtils.getThemeTypeface(getContext()), row.highlighted ? 1 : 0));
                if (largeText) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value read from the
                    // dimension.
                    textView.setTextSize(0, (float) layout.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
                }
                layout.addView(textView);
            }
            this.contentContainer.addView(layout);
        }
    }
}
