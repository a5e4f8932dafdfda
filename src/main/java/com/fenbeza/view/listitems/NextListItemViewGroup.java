/*
 * A lobby row showing a game-type icon, a name and four stat columns, with a waiting view across
 * the full width. Its geometry is held in NextGameLobbyLayout.instance and shared by every row.
 * onMeasure fixes the row to the shared content width and measures the stat columns once per
 * instance, but measures the name, icon and waiting view every pass. The first row to be laid out
 * computes every rectangle in row-local coordinates from its children's measured sizes. Each
 * relayout then places the children into those shared rectangles.
 */
package com.fenbeza.view.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.ui.GameType;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.MarginViewGroup;
import com.fenbeza.ui.NextGameLobbyLayout;
import com.fenbeza.ui.TableInfo;
import com.fenbeza.platform.R;

public class NextListItemViewGroup extends MarginViewGroup {
    /**
     * Every constructor points this static at the shared instance, so all rows use the same
     * rectangles.
     */
    private static NextGameLobbyLayout nextListItemStyle;

    public ImageView gameTypeView;
    public TextView nameView;
    public TextView avgPotView;
    public TextView sizeView;
    public TextView playersView;
    public TextView blindsView;
    private View waitingView;

    public TableInfo gameInfo;

    /**
     * Per instance, while the geometry it feeds is shared; once it is set, the four stat columns
     * keep their first measurement.
     */
    private boolean measured;

    public NextListItemViewGroup(Context context) {
        this(context, null, 0);
    }

    public NextListItemViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextListItemViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (NextGameLobbyLayout.instance == null) {
            NextGameLobbyLayout.instance = new NextGameLobbyLayout(context);
        }
        nextListItemStyle = NextGameLobbyLayout.instance;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gameTypeView = ButterKnife.findById(this, R.id.list_item_gametype);
        nameView = ButterKnife.findById(this, R.id.list_item_name);
        avgPotView = ButterKnife.findById(this, R.id.list_item_avg_pot);
        sizeView = ButterKnife.findById(this, R.id.list_item_size);
        playersView = ButterKnife.findById(this, R.id.list_item_players);
        blindsView = ButterKnife.findById(this, R.id.list_item_blinds);

        waitingView = ButterKnife.findById(this, R.id.list_item_waiting);
    }

    /**
     * waitingView is found in onFinishInflate, so this requires inflation to have finished.
     */
    public final void setWaiting(boolean waiting) {
        waitingView.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    /**
     * Only mode 1 gets a "$" prefix. For example, mode 1 gives "$" followed by the compact small
     * amount, "/", and the compact big amount, and any other mode gives the same text without the
     * prefix.
     */
    public static String formatBlinds(GameType blinds) {
        String str = "";
        if (blinds.mode == 1) {
            str = "$";
        }
        return str
                + ChipFormatter.formatAmountCompact(blinds.stakes.small)
                + "/"
                + ChipFormatter.formatAmountCompact(blinds.stakes.big);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.makeMeasureSpec(nextListItemStyle.contentWidth, MeasureSpec.EXACTLY);
        if (!measured) {
            measureChildWithMargins(avgPotView, widthSpec, nextListItemStyle.widthWithoutAvgPot, heightMeasureSpec, 0);
            measureChildWithMargins(sizeView, widthSpec, nextListItemStyle.widthWithoutFlop, heightMeasureSpec, 0);
            measureChildWithMargins(playersView, widthSpec, nextListItemStyle.widthWithoutPlayers, heightMeasureSpec, 0);
            measureChildWithMargins(blindsView, widthSpec, nextListItemStyle.widthWithoutBlinds, heightMeasureSpec, 0);

            measured = true;
        }

        // These three views are measured on every pass; with widthUsed 0, the icon and waiting
        // view may take the whole content width.
        measureChildWithMargins(nameView, widthSpec, nextListItemStyle.widthWithoutTable, heightMeasureSpec, 0);
        measureChildWithMargins(gameTypeView, widthSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(waitingView, widthSpec, 0, heightMeasureSpec, 0);

        // The row height is the name's margin height alone, without padding.
        int height = getMarginHeight(nameView);
        setMeasuredDimension(nextListItemStyle.contentWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Relayout also runs when the name's laid-out width no longer matches its fresh
        // measurement, since the name is re-measured every pass even when the bounds are
        // unchanged.
        if (changed || nameView.getWidth() != nameView.getMeasuredWidth()) {
            if (!nextListItemStyle.initialized) {
                nextListItemStyle.initialized = true;

                // The bounds are zeroed so the shared rectangles are in row-local coordinates
                // starting at 0,0.
                l = t = r = b = 0;

                // Vertically centers icon and name on the taller of the two. With a name of 40 and
                // an icon of 24, the icon is not taller, center is 20, gameTypeTop is 8 and
                // nameTop is 0.
                boolean gameTypeTaller = getMarginHeight(gameTypeView) > getMarginHeight(nameView);
                int center = t + Math.max(getMarginHeight(nameView), getMarginHeight(gameTypeView)) / 2;
                int gameTypeTop = gameTypeTaller ? t : center - getMarginHeight(gameTypeView) / 2;
                int nameTop = gameTypeTaller ? center - getMarginHeight(nameView) / 2 : t;

                int left = l;
                l += nextListItemStyle.tableWidth;
                nextListItemStyle.tableRect.set(
                        left,
                        nameTop,
                        l,
                        nameTop + getMarginHeight(nameView));
                // The icon's rectangle is right-aligned to the end of the name column and is as
                // wide as the icon's margin width.
                nextListItemStyle.avgPotRect.set(
                        l - getMarginWidth(gameTypeView),
                        gameTypeTop,
                        l,
                        gameTypeTop + getMarginHeight(gameTypeView));
                left = l;
                l += nextListItemStyle.avgPotWidth;
                // The rectangle names do not match the views they hold. flopRect holds avgPotView,
                // playersRect sizeView, leftRect playersView and rightRect blindsView, and each
                // height is taken from the view that will be placed in it.
                nextListItemStyle.flopRect.set(
                        left,
                        nameTop,
                        l,
                        nameTop + getMarginHeight(avgPotView));
                left = l;
                l += nextListItemStyle.flopWidth;
                nextListItemStyle.playersRect.set(
                        left,
                        nameTop,
                        l,
                        nameTop + getMarginHeight(sizeView));
                left = l;
                l += nextListItemStyle.playersWidth;
                nextListItemStyle.leftRect.set(
                        left,
                        nameTop,
                        l,
                        nameTop + getMarginHeight(playersView));
                left = l;
                l += nextListItemStyle.blindsWidth;
                nextListItemStyle.rightRect.set(
                        left,
                        nameTop,
                        l,
                        nameTop + getMarginHeight(blindsView));

                // The waiting view spans the full content width, and its bottom is set on each
                // pass below.
                nextListItemStyle.waitingRect.set(0, 0, nextListItemStyle.contentWidth, 0);
            }

            layoutInRect(nameView, nextListItemStyle.tableRect);
            // TODO: why this line is needed here? all used rects seem to be pre-set
            nextListItemStyle.avgPotRect.left = nextListItemStyle.flopRect.left - gameTypeView.getMeasuredWidth();
            layoutInRect(gameTypeView, nextListItemStyle.avgPotRect);

            layoutInRect(avgPotView, nextListItemStyle.flopRect);
            layoutInRect(sizeView, nextListItemStyle.playersRect);
            layoutInRect(playersView, nextListItemStyle.leftRect);
            layoutInRect(blindsView, nextListItemStyle.rightRect);

            // The waiting view is stretched down to the bottom of the name row.
            nextListItemStyle.waitingRect.bottom = nextListItemStyle.tableRect.bottom;
            layoutInRect(waitingView, nextListItemStyle.waitingRect);
        }
    }
}
