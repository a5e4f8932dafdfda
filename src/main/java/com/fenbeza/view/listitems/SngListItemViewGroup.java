/*
 * Lays out one fixed-width lobby row showing a name, a status line, a player count and a waiting
 * indicator, with column sizes taken from a single LobbySngColumns instance that every row shares.
 * After inflation, onFinishInflate looks up the four child views, and bind(RoomConfig) then fills
 * in their text, colours and ticket icon. onMeasure and onLayout place the children into
 * rectangles stored on the shared metrics object. Those rectangles get their columns the first
 * time any row is laid out, so later rows only update the vertical edges.
 */
package com.fenbeza.view.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.ui.LobbySngColumns;
import com.fenbeza.ui.MarginViewGroup;
import com.fenbeza.ui.ResultCallback2;
import com.fenbeza.ui.RoomConfig;
import com.fenbeza.ui.SngListItemClickListener;
import com.fenbeza.platform.R;

public class SngListItemViewGroup extends MarginViewGroup {
    /**
     * Static, so every row points at the same column metrics; the constructor creates
     * LobbySngColumns.sharedInstance on first use and reuses it after that.
     */
    private static LobbySngColumns metrics;
    public ResultCallback2 listener;
    public RoomConfig item;
    protected View waitingIndicator;
    protected TextView nameView;
    protected TextView statusView;
    protected TextView playersView;
    protected boolean measured;

    public SngListItemViewGroup(Context context) {
        this(context, null);
    }

    public SngListItemViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (LobbySngColumns.sharedInstance == null) {
            LobbySngColumns.sharedInstance = new LobbySngColumns(context);
        }
        metrics = LobbySngColumns.sharedInstance;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        waitingIndicator = ButterKnife.findById(this, R.id.list_item_waiting);
        nameView = (TextView) ButterKnife.findById(this, R.id.lobby_tour_list_item_name);
        statusView = (TextView) ButterKnife.findById(this, R.id.lobby_tour_list_item_status);
        playersView = (TextView) ButterKnife.findById(this, R.id.lobby_tour_list_item_players);

        // The row itself takes the click, and the listener is given this view so it can read the
        // bound item.
        setOnClickListener(new SngListItemClickListener(this));
    }

    /**
     * Requires onFinishInflate to have run, since every child view is used without a null check;
     * the item is kept in a field so applyTextColors and the click listener can read it.
     */
    public void bind(RoomConfig item) {
        this.item = item;

        this.nameView.setText(item.title);
        this.statusView.setText(item.password);
        this.playersView.setText(formatPlayers(item));

        // Deposit rooms use the orange colour for all three labels, and other rooms use the normal
        // item colour; the satellite colour is passed through for applyTextColors to choose from.
        int itemTextColorId = item.deposit ? R.color.orange_color : R.color.lobby_tour_item_text;
        applyTextColors(getResources().getColor(itemTextColorId), getResources().getColor(R.color.lobby_tour_satellite));

        boolean ticketed = item.ranked;
        if (ticketed) {
            // Ranked rooms get a ticket drawable on the left of the name with extra left padding;
            // the else branch clears both, because a recycled row may still show the ticket from
            // an earlier item.
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.lobby_ticket_padding_left);
            nameView.setPadding(padding, 0, 0, 0);
            nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ticket, 0, 0, 0);
        } else {
            nameView.setPadding(0, 0, 0, 0);
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    protected void applyTextColors(int textColor, int satelliteColor) {
        // Only the name switches to the satellite colour, and only for autoStart rooms; status and
        // players always keep textColor.
        int nameColor = item.autoStart ? satelliteColor : textColor;
        this.nameView.setTextColor(nameColor);
        this.statusView.setTextColor(textColor);
        this.playersView.setTextColor(textColor);
    }

    protected CharSequence formatPlayers(RoomConfig room) {
        // Joins maxPlayers and buyInLevel with a slash, so 9 and 3 give "9/3".
        return Integer.toString(room.maxPlayers) + "/" + room.buyInLevel;
    }

    public final void setWaitingVisible(boolean visible) {
        // GONE rather than INVISIBLE; measure and layout still size the indicator, so the row
        // height does not change.
        waitingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always metrics.totalWidth whatever the parent asks for, and each child gets
        // totalWidth minus the width the shared metrics reserve for the other columns.
        int widthSpec = MeasureSpec.makeMeasureSpec(metrics.totalWidth, MeasureSpec.EXACTLY);
        // Status and players are measured once per instance, and the name and indicator on every
        // pass, because bind can change the name's drawable and padding.
        if (!measured) {
            measureChildWithMargins(statusView, widthSpec, metrics.widthWithoutStatus, heightMeasureSpec, 0);
            measureChildWithMargins(playersView, widthSpec, metrics.widthWithoutPlayers, heightMeasureSpec, 0);
            measured = true;
        }

        measureChildWithMargins(nameView, widthSpec, metrics.widthWithoutName, heightMeasureSpec, 0);
        measureChildWithMargins(waitingIndicator, widthSpec, 0, heightMeasureSpec, 0);

        // Row height follows the name alone: its height plus margins, plus this view's vertical
        // padding.
        int resolvedHeight = (getMarginHeight(nameView) + getPaddingTop()) + getPaddingBottom();
        setMeasuredDimension(metrics.totalWidth, resolvedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // The shared flag makes the horizontal columns get computed once for all rows: name
            // from 0 to nameWidth, status in the next statusWidth, players in the next
            // playersWidth, and the indicator across the full width.
            if (!metrics.flag) {
                // Labels
                metrics.statusBounds.set(0, 0, metrics.nameWidth, 0);
                metrics.playersBounds.set(metrics.nameWidth, 0, metrics.nameWidth + metrics.statusWidth, 0);
                metrics.rowBounds.set(metrics.nameWidth + metrics.statusWidth, 0, metrics.playersWidth + (metrics.nameWidth + metrics.statusWidth), 0);
                // Waiting indicator
                metrics.nameBounds.set(0, 0, metrics.totalWidth, 0);

                metrics.flag = true;
            }

            // The name's height with margins sets the row height, and the same rectangle positions
            // nameView.
            metrics.statusBounds.bottom = getMarginHeight(nameView);
            layoutInRect(nameView, metrics.statusBounds);

            // Centres the status view vertically in the row; a 60 px row and a 20 px status give a
            // top of 20 and a bottom of 40.
            metrics.playersBounds.top = (metrics.statusBounds.bottom - getMarginHeight(statusView)) / 2;
            metrics.playersBounds.bottom = metrics.playersBounds.top + getMarginHeight(statusView);
            layoutInRect(statusView, metrics.playersBounds);

            // Players reuses the status view's vertical span, so both sit on the same line.
            metrics.rowBounds.top = metrics.playersBounds.top;
            metrics.rowBounds.bottom = metrics.playersBounds.bottom;
            layoutInRect(playersView, metrics.rowBounds);

            metrics.nameBounds.bottom = metrics.statusBounds.bottom;
            layoutInRect(waitingIndicator, metrics.nameBounds);
        }
    }
}
