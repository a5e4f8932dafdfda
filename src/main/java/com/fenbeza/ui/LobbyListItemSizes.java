package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

/** Calculates a lobby list item's width and height. */
public final class LobbyListItemSizes
{
    public static LobbyListItemSizes cachedInstance;
    public static LobbyListItemSizes cachedAltInstance;

    public boolean expanded;

    /** The width of a lobby item. */
    public final int itemWidth;
    /** The height of a lobby item. */
    public final int itemHeight;

    /** The inner bounds of an individual lobby item's title area. */
    public Rect titleBounds;
    /** The inner bounds of an individual lobby item's content area. */
    public Rect contentBounds;
    /** The inner bounds of an individual lobby item's footer area. */
    public Rect footerBounds;

    public LobbyListItemSizes(Context context, boolean expanded)
    {
        titleBounds = new Rect();
        contentBounds = new Rect();
        footerBounds = new Rect();

        Resources res = context.getResources();
        // The context must be a MoPoMIDlet, or the cast throws.
        int totalWidth = ((MoPoMIDlet)context).screenWidth
            - res.getDimensionPixelSize(R.dimen.sidebar_width);

        /* expanded items take half of the width left beside the sidebar,
         * other items take all of it */
        if (expanded) {
            // Odd widths round down, so 999 gives 499.
            itemWidth = totalWidth / 2;
        }
        else {
            itemWidth = totalWidth;
        }

        if (expanded) {
            // The expanded height is a fixed 80, passed through dpToPx rather than read from
            // resources.
            itemHeight = ViewUtils2.dpToPx(80);
        }
        else {
            // The collapsed height adds the interval twice plus a thin button's minimum height.
            // For example, 40 + 2 * 8 + 32 gives 88 pixels.
            itemHeight = res.getDimensionPixelSize(R.dimen.lobby_list_item_collapsed_height)
                + res.getDimensionPixelSize(R.dimen.lobby_interval) * 2
                + res.getDimensionPixelSize(R.dimen.button_thin_min_height);
        }
    }
}
