/*
 * A tournament lobby row that adds a date text view to SngListItemViewGroup. bind fills the date
 * from the item's buyInText, applyTextColors also colors it, and the players column shows only
 * maxPlayers. Column widths and rectangles come from MttLobbyLayout.instance, which is created
 * once and shared by every row. The first row to be laid out fixes the horizontal extents of the
 * shared rectangles. On each changed layout a row then rewrites their vertical extents just before
 * it places each child.
 */
package com.fenbeza.view.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.ui.MttLobbyLayout;
import com.fenbeza.ui.RoomConfig;
import com.fenbeza.platform.R;

public class MttListItemViewGroup extends SngListItemViewGroup {
    /**
     * Reassigned by every constructor to the current MttLobbyLayout.instance, so all rows read and
     * mutate the same geometry object.
     */
    private static MttLobbyLayout mttListItemStyle;

    private TextView dateView;

    public MttListItemViewGroup(Context context) {
        this(context, null);
    }

    public MttListItemViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Created from the first row's context only; later rows reuse it whatever context they are
        // built with.
        if (MttLobbyLayout.instance == null) {
            MttLobbyLayout.instance = new MttLobbyLayout(context);
        }
        mttListItemStyle = MttLobbyLayout.instance;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // dateView is null until inflation finishes, so bind, applyTextColors and onMeasure
        // require onFinishInflate to have run first.
        this.dateView = ButterKnife.findById(this, R.id.mtt_list_item_date);
    }

    @Override
    public final void bind(final RoomConfig item) {
        super.bind(item);
        this.dateView.setText(item.buyInText);
    }

    @Override
    protected final void applyTextColors(int normal, int important) {
        super.applyTextColors(normal, important);
        this.dateView.setTextColor(normal);
    }

    @Override
    protected final CharSequence formatPlayers(final RoomConfig item) {
        // Replaces the parent's players text with the seat limit alone.
        return Integer.toString(item.maxPlayers);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is fixed to the shared contentWidth whatever width the parent offers. Each
        // widthWithout value is passed as width already used, so a column may take contentWidth
        // minus that amount.
        int widthSpec = MeasureSpec.makeMeasureSpec(mttListItemStyle.contentWidth, MeasureSpec.EXACTLY);
        // The inherited measured flag limits date, status and players to one measurement per
        // instance. After that first pass, text changes in those columns do not resize them, while
        // name and waiting indicator are measured on every pass.
        if (!measured) {
            measureChildWithMargins(dateView, widthSpec, mttListItemStyle.widthWithoutDate, heightMeasureSpec, 0);
            measureChildWithMargins(statusView, widthSpec, mttListItemStyle.widthWithoutStatus, heightMeasureSpec, 0);
            measureChildWithMargins(playersView, widthSpec, mttListItemStyle.widthWithoutPlayers, heightMeasureSpec, 0);
            measured = true;
        }
        measureChildWithMargins(nameView, widthSpec, mttListItemStyle.widthWithoutName, heightMeasureSpec, 0);
        measureChildWithMargins(waitingIndicator, widthSpec, 0, heightMeasureSpec, 0);

        // Only date and name set the row height; status and players are assumed to fit within it.
        int height = Math.max(getMarginHeight(dateView),
                getMarginHeight(nameView))
                + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(mttListItemStyle.contentWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // One-time setup places the columns left to right, each starting where the previous
            // one ends. With widths 100, 300, 80 and 60, date spans 0–100, name 100–400, status
            // 400–480 and players 480–540, and the button spans the full content width. Tops and
            // bottoms are left at 0 and filled in below.
            if (!mttListItemStyle.initialized) {
                mttListItemStyle.initialized = true;
                int right = 0;
                right += mttListItemStyle.dateWidth;
                mttListItemStyle.dateRect.set(0, 0, right, 0);
                right += mttListItemStyle.nameWidth;
                mttListItemStyle.nameRect.set(mttListItemStyle.dateRect.right, 0, right, 0);
                right += mttListItemStyle.statusWidth;
                mttListItemStyle.statusRect.set(mttListItemStyle.nameRect.right, 0, right, 0);
                right += mttListItemStyle.playersWidth;
                mttListItemStyle.playersRect.set(mttListItemStyle.statusRect.right, 0, right, 0);
                mttListItemStyle.buttonRect.set(0, 0, mttListItemStyle.contentWidth, 0);
            }

            // Unlike the measured height, totalHeight leaves out padding.
            int totalHeight = Math.max(getMarginHeight(dateView), getMarginHeight(nameView));

            // Centers each column vertically, and integer division rounds down. For example,
            // totalHeight 40 with a date height of 30 gives top 5 and bottom 35.
            mttListItemStyle.dateRect.top = (totalHeight - getMarginHeight(dateView)) / 2;
            mttListItemStyle.dateRect.bottom =
                    mttListItemStyle.dateRect.top + getMarginHeight(dateView);
            layoutInRect(dateView, mttListItemStyle.dateRect);


            mttListItemStyle.nameRect.top =
                    (totalHeight - getMarginHeight(nameView)) / 2;
            mttListItemStyle.nameRect.bottom =
                    mttListItemStyle.nameRect.top + getMarginHeight(nameView);
            layoutInRect(nameView, mttListItemStyle.nameRect);


            mttListItemStyle.statusRect.top =
                    (totalHeight - getMarginHeight(statusView)) / 2;
            mttListItemStyle.statusRect.bottom =
                    mttListItemStyle.statusRect.top + getMarginHeight(statusView);
            layoutInRect(statusView, mttListItemStyle.statusRect);

            // Players reuses the status row's vertical span instead of its own height.
            mttListItemStyle.playersRect.top = mttListItemStyle.statusRect.top;
            mttListItemStyle.playersRect.bottom = mttListItemStyle.statusRect.bottom;
            layoutInRect(playersView, mttListItemStyle.playersRect);

            // make waiting button fill height
            mttListItemStyle.buttonRect.bottom = totalHeight;

            layoutInRect(waitingIndicator, mttListItemStyle.buttonRect);
        }
    }
}
