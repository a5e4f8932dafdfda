/*
 * A ring-game lobby row laid out in two lines. The top line holds a table name, a game-type icon
 * and five stat columns. The bottom line holds a title next to a join button, with a progress bar
 * in the same box as the button. Geometry lives in RingLobbyLayout.instance and is shared by every
 * row. An instance's first measure pass sizes every child against the fixed contentWidth and
 * itemHeight. The first row laid out computes all rectangles in row-local coordinates, and each
 * changed layout places the children into them.
 */
package com.fenbeza.view.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.ui.ListItemView;
import com.fenbeza.ui.RingLobbyLayout;
import com.fenbeza.platform.R;

public class RingListItemViewGroup extends ListItemView {
    /**
     * Every constructor points this static at the shared instance, so all rows read and mutate the
     * same rectangles.
     */
    private static RingLobbyLayout ringListItemStyle;

    public TextView tableView;
    public ImageView gameTypeView;
    public TextView avgPotView;
    public TextView flopView;
    public TextView playersView;
    public TextView queueView;
    public TextView blindsView;

    /**
     * Per-instance flag set at the end of the first measure pass.
     */
    private boolean measured;

    public RingListItemViewGroup(Context context) {
        this(context, null, 0);
    }

    public RingListItemViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingListItemViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (RingLobbyLayout.instance == null) {
            RingLobbyLayout.instance = new RingLobbyLayout(context);
        }
        ringListItemStyle = RingLobbyLayout.instance;


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tableView = ButterKnife.findById(this, R.id.list_item_table);
        gameTypeView = ButterKnife.findById(this, R.id.list_item_gametype);
        avgPotView = ButterKnife.findById(this, R.id.list_item_avg_pot);
        flopView = ButterKnife.findById(this, R.id.list_item_flop);
        playersView = ButterKnife.findById(this, R.id.list_item_players);
        queueView = ButterKnife.findById(this, R.id.list_item_queue);
        blindsView = ButterKnife.findById(this, R.id.list_item_blinds);

        // titleView, button and progressBar are inherited fields and are set here; onMeasure and
        // onLayout need them after inflation.
        titleView = ButterKnife.findById(this, R.id.list_item_players_names);
        button = ButterKnife.findById(this, R.id.list_item_join);
        progressBar = ButterKnife.findById(this, R.id.list_item_join_loading);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After an instance's first pass, only table and game type are measured again, using the
        // incoming specs; the row keeps the shared content width and takes the incoming height.
        if (measured) {
            measureChildWithMargins(tableView, widthMeasureSpec, ringListItemStyle.widthWithoutTable, heightMeasureSpec, 0);
            measureChildWithMargins(gameTypeView, widthMeasureSpec, 0, heightMeasureSpec, 0);

            setMeasuredDimension(ringListItemStyle.contentWidth, MeasureSpec.getSize(heightMeasureSpec));
            return;
        }
        // The first pass ignores the incoming specs and measures every child against exactly
        // contentWidth by itemHeight.
        int widthSpec = MeasureSpec.makeMeasureSpec(ringListItemStyle.contentWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(ringListItemStyle.itemHeight, MeasureSpec.EXACTLY);

        measureChildWithMargins(tableView, widthSpec, ringListItemStyle.widthWithoutTable, heightSpec, 0);
        measureChildWithMargins(gameTypeView, widthSpec, 0, heightSpec, 0);
        measureChildWithMargins(avgPotView, widthSpec, ringListItemStyle.widthWithoutAvgPot, heightSpec, 0);
        measureChildWithMargins(flopView, widthSpec, ringListItemStyle.widthWithoutFlop, heightSpec, 0);
        measureChildWithMargins(playersView, widthSpec, ringListItemStyle.widthWithoutPlayers, heightSpec, 0);
        measureChildWithMargins(queueView, widthSpec, ringListItemStyle.widthWithoutQueue, heightSpec, 0);
        measureChildWithMargins(blindsView, widthSpec, ringListItemStyle.widthWithoutBlinds, heightSpec, 0);

        // top is the height of the first line and is passed as height already used, so the button
        // and progress bar get itemHeight minus top.
        int top = Math.max(getMarginHeight(tableView), getMarginHeight(gameTypeView));
        measureChildWithMargins(button, widthSpec, 0, heightSpec, top);
        measureChildWithMargins(progressBar, widthSpec, 0, heightSpec, top);

        int width = 0;
        width += getMarginWidth(button);

        // The title fills the space the button leaves. With contentWidth 720, a button 120 wide,
        // itemHeight 100 and top 40, the title is measured at exactly 600 by 60.
        int titleWidth = ringListItemStyle.contentWidth - width;
        int titleHeight = ringListItemStyle.itemHeight - top;

        // hack, using measureChild instead of measureChildWithMargins to not take margins into account
        measureChild(titleView,
                MeasureSpec.makeMeasureSpec(titleWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.EXACTLY));

        // The width comes from the fixed content width, but the height is the incoming height, not
        // itemHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightMeasureSpec));

        measured = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Unlike the next-game row, this one relays out only when its bounds change.
        if (changed) {
            if (!ringListItemStyle.initialized) {
                ringListItemStyle.initialized = true;

                // The bounds are zeroed so the shared rectangles are in row-local coordinates
                // starting at 0,0.
                l = t = r = b = 0;

                // Vertically centers icon and table name on the taller of the two. With a table
                // name of 40 and an icon of 24, center is 20, gameTypeTop is 8 and tableTop is 0.
                boolean gameTypeTaller = getMarginHeight(gameTypeView) > getMarginHeight(tableView);
                int center = t + Math.max(getMarginHeight(tableView), getMarginHeight(gameTypeView)) / 2;
                int gameTypeTop = gameTypeTaller ? t : center - getMarginHeight(gameTypeView) / 2;
                int tableTop = gameTypeTaller ? center - getMarginHeight(tableView) / 2 : t;

                int left = l;
                l += ringListItemStyle.tableWidth;
                ringListItemStyle.tableRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(tableView));
                // The icon's rectangle is right-aligned to the end of the table column and is as
                // wide as the icon's margin width.
                ringListItemStyle.avgPotRect.set(
                        l - getMarginWidth(gameTypeView),
                        gameTypeTop,
                        l,
                        gameTypeTop + getMarginHeight(gameTypeView));
                left = l;
                l += ringListItemStyle.avgPotWidth;
                // The rectangle names are shifted from their views. flopRect holds avgPotView,
                // playersRect flopView, queueRect playersView, blindsRect queueView and leftRect
                // blindsView, and each height comes from the view placed in it.
                ringListItemStyle.flopRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(avgPotView));
                left = l;
                l += ringListItemStyle.flopWidth;
                ringListItemStyle.playersRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(flopView));
                left = l;
                l += ringListItemStyle.playersWidth;
                ringListItemStyle.queueRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(playersView));
                left = l;
                l += ringListItemStyle.queueWidth;
                ringListItemStyle.blindsRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(queueView));
                left = l;
                l += ringListItemStyle.blindsWidth;
                ringListItemStyle.leftRect.set(
                        left,
                        tableTop,
                        l,
                        tableTop + getMarginHeight(blindsView));

                int right = r;
                int bottom = t + Math.max(getMarginHeight(tableView), getMarginHeight(gameTypeView));
                right += getMarginWidth(titleView);
                ringListItemStyle.rightRect.set(
                        0,
                        bottom,
                        right,
                        bottom + getMarginHeight(button));

                ringListItemStyle.bottomRect.set(
                        right,
                        bottom,
                        right + getMarginWidth(button),
                        bottom + getMarginHeight(button));
            }

            layoutInRect(tableView, ringListItemStyle.tableRect);
            // TODO: why this line is needed here? all used rects seem to be pre-set
            ringListItemStyle.avgPotRect.left = ringListItemStyle.flopRect.left - gameTypeView.getMeasuredWidth();
            layoutInRect(gameTypeView, ringListItemStyle.avgPotRect);
            layoutInRect(avgPotView, ringListItemStyle.flopRect);
            layoutInRect(flopView, ringListItemStyle.playersRect);
            layoutInRect(playersView, ringListItemStyle.queueRect);
            layoutInRect(queueView, ringListItemStyle.blindsRect);
            layoutInRect(blindsView, ringListItemStyle.leftRect);

            layoutInRect(titleView, ringListItemStyle.rightRect);
            layoutInRect(button, ringListItemStyle.bottomRect);
            // The progress bar shares the button's rectangle, so the two overlap in the same box.
            layoutInRect(progressBar, ringListItemStyle.bottomRect);
        }
    }
}
