/*
 * Base layout for a table of columns. After inflation it finds a caption row, a row of column
 * borders, a content container and an optional show-more button by id. bind fills the caption row
 * with one weighted TextView for each item of a ListBlock and adds dividers with the same weights
 * so the borders line up with the captions, then passes the large-text choice to the subclass. A
 * click on show-more reaches a ShowMoreListener through ShowMoreClickListener and
 * dispatchShowMore.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbeza.platform.R;

import java.util.Collections;

public abstract class GridView extends RelativeLayout {
    private LinearLayout captionsRow;
    private LinearLayout columnBorders;
    protected ViewGroup contentContainer;
    protected ListBlock gridData;
    protected LayoutInflater inflater;
    private Button showMoreButton;

    public abstract void setLargeText(boolean z);

    public GridView(Context context) {
        this(context, null);
    }

    public GridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.captionsRow = (LinearLayout) findViewById(R.id.grid_captions);
        this.showMoreButton = (Button) findViewById(R.id.grid_show_more_button);
        this.contentContainer = (ViewGroup) findViewById(R.id.grid_content_container);
        this.columnBorders = (LinearLayout) findViewById(R.id.grid_column_borders);
    }

    public final void bind(ListBlock gridData, boolean largeText) {
        this.gridData = gridData;
        if (this.showMoreButton != null) {
            // The button is GONE when the block is centered and VISIBLE otherwise.
            this.showMoreButton.setVisibility(this.gridData.centered ? 8 : 0);
            if (largeText) {
                // Unit 0 is pixels, so the dimension is applied as a raw pixel size.
                this.showMoreButton.setTextSize(0, (float) this.showMoreButton.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
            }
        }
        LayoutInflater layoutInflater = this.inflater;
        LinearLayout linearLayout = this.captionsRow;
        for (StyledText text : Collections.unmodifiableList(this.gridData.items)) {
            // Inflating with the parent but without attaching gives LinearLayout params, which the
            // copy below and the cast in addColumnDividers rely on.
            TextView textView = (TextView) layoutInflater.inflate(R.layout.grid_column_caption, linearLayout, false);
            textView.setText(text.text);
            if (largeText) {
                textView.setTextSize(0, (float) linearLayout.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textView.getLayoutParams());
            // Each column's share of the row comes from its item's scale; scales 1 and 2 give one
            // third and two thirds.
            layoutParams.weight = text.scale;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(text.style);
            linearLayout.addView(textView);
        }
        addColumnDividers();
        // This is called last so the subclass sees the views already bound.
        setLargeText(largeText);
    }

    public final void setOnShowMoreListener(ShowMoreListener listener) {
        if (this.showMoreButton != null) {
            // If the layout has no show-more button, no listener is set.
            this.showMoreButton.setOnClickListener(new ShowMoreClickListener(this, listener));
        }
    }

    final void dispatchShowMore(ShowMoreListener listener) {
        // This passes the block bound when the click happens, not the one bound when the listener
        // was set.
        listener.onShowMore(this, this.gridData);
    }

    private void addColumnDividers() {
        View view = new View(getContext());
        view.setBackgroundColor(getResources().getColor(R.color.tour_lobby_columns_divider));
        // One fixed-width divider that fills the parent's height goes first, before the dividers
        // for each column.
        view.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.grid_border_width), -1));
        this.columnBorders.addView(view);
        LayoutInflater layoutInflater = this.inflater;
        LinearLayout linearLayout = this.columnBorders;
        for (StyledText styledText : Collections.unmodifiableList(this.gridData.items)) {
            View inflate = layoutInflater.inflate(R.layout.grid_divider, linearLayout, false);
            ((LinearLayout.LayoutParams) inflate.getLayoutParams()).weight = styledText.scale;
            linearLayout.addView(inflate);
        }
    }
}
