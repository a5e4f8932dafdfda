/*
 * Lays out a lobby tournament row made of a header grid row, a join button, a loading progress bar
 * over the button, and a title beside them. Sizes come from one of two cached LobbyListItemSizes
 * objects, picked by a boolean XML attribute. onMeasure sizes the children only on its first pass
 * and lays them out in a grid. onLayout fills rectangles on the shared sizes object once, and
 * every row then places its children inside them.
 */
package com.fenbeza.view.listitems;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.ui.ListItemView;
import com.fenbeza.ui.LobbyListItemSizes;
import com.fenbeza.platform.R;
import com.fenbeza.views.MopoProgressBar;

public class TourInfoListItemViewGroup extends ListItemView {
    /**
     * Holds whichever cached instance the most recently constructed view picked, and is shared by
     * every instance of this class.
     */
    private static LobbyListItemSizes metrics;
    private LinearLayout gridRow;
    private boolean measured;

    public TourInfoListItemViewGroup(Context context) {
        this(context, null, 0);
    }

    public TourInfoListItemViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TourInfoListItemViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TourInfoListItemViewGroup);
        boolean findGift = ta.getBoolean(0, false);
        ta.recycle();

        // The boolean at styleable index 0 picks between the two cached size sets; each one is
        // built on first request with that flag and then reused.
        if (findGift) {
            if (LobbyListItemSizes.cachedAltInstance == null) {
                LobbyListItemSizes.cachedAltInstance = new LobbyListItemSizes(context, true);
            }
            metrics = LobbyListItemSizes.cachedAltInstance;

        } else {
            if (LobbyListItemSizes.cachedInstance == null) {
                LobbyListItemSizes.cachedInstance = new LobbyListItemSizes(context, false);
            }
            metrics = LobbyListItemSizes.cachedInstance;
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        this.gridRow = (LinearLayout) ButterKnife.findById(this, R.id.grid_row);
        // These three fields come from ListItemView; they are assigned here so the measure and
        // layout code can size them.
        this.titleView = (TextView) ButterKnife.findById(this, R.id.list_item_players_names);
        this.button = (Button) ButterKnife.findById(this, R.id.list_item_join);
        this.progressBar = (MopoProgressBar) ButterKnife.findById(this, R.id.list_item_join_loading);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the first pass the width stays the fixed item width, the height is taken from the
        // parent's spec, and no child is measured again.
        if (measured) {
            setMeasuredDimension(
                    metrics.itemWidth,
                    MeasureSpec.getSize(heightMeasureSpec)
            );
        } else {
            // Children get exact specs of the fixed item size, not the parent's specs.
            int widthMeasureSpecWithPadding = MeasureSpec.makeMeasureSpec(metrics.itemWidth, MeasureSpec.EXACTLY);
            int heightMeasureSpecWithPadding = MeasureSpec.makeMeasureSpec(metrics.itemHeight, MeasureSpec.EXACTLY);

            measureChildWithMargins(gridRow, widthMeasureSpecWithPadding, 0, heightMeasureSpecWithPadding, 0);

            int bodyTopOffset = getMarginHeight(gridRow);
            // Button and progress bar are measured with the header height as height already used,
            // so they fit in the space below it.
            measureChildWithMargins(button, widthMeasureSpecWithPadding, 0, heightMeasureSpecWithPadding, bodyTopOffset);
            measureChildWithMargins(progressBar, widthMeasureSpecWithPadding, 0, heightMeasureSpecWithPadding, bodyTopOffset);

            int bodyLeftOffset = getMarginWidth(button);
            // The title gets the width left beside the button and the height left below the
            // header; a 300 px item with an 80 px button gives the title 220 px.
            int bodyWidthAvailable = metrics.itemWidth - bodyLeftOffset;
            int bodyHeightAvailable = metrics.itemHeight - bodyTopOffset;
            int widthSpec = MeasureSpec.makeMeasureSpec(bodyWidthAvailable, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(bodyHeightAvailable, MeasureSpec.EXACTLY);
            measureChild(titleView, widthSpec, heightSpec);

            // Width is the fixed item width, but height is the size from the parent's spec and not
            // itemHeight.
            setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpecWithPadding),
                    MeasureSpec.getSize(heightMeasureSpec)
            );
            measured = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // The rectangles live on the shared sizes object, so the first row to lay out computes
            // them from its own measured children and every later row reuses them.
            if (!metrics.expanded) {
                int headerMaxX = getMarginWidth(gridRow);
                int headerMaxY = getMarginHeight(gridRow);
                // Header spans the top; the body below it is split into the title on the left and
                // a footer on the right, as wide as the button.
                metrics.titleBounds.set(0, 0, headerMaxX, headerMaxY);

                int bodyMaxX = getMarginWidth(titleView);
                int bodyMaxY = headerMaxY + getMarginHeight(button);
                metrics.contentBounds.set(0, headerMaxY, bodyMaxX, bodyMaxY);

                int footerMaxX = bodyMaxX + getMarginWidth(button);
                metrics.footerBounds.set(bodyMaxX, headerMaxY, footerMaxX, bodyMaxY);

                metrics.expanded = true;
            }

            layoutInRect(gridRow, metrics.titleBounds);
            layoutInRect(titleView, metrics.contentBounds);
            layoutInRect(button, metrics.footerBounds);
            // Button and progress bar share the same rectangle, so they overlap exactly.
            layoutInRect(progressBar, metrics.footerBounds);
        }
    }
}
