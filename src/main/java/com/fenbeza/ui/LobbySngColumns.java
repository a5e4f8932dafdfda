package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

/** Column widths for a lobby with sit n go tables. */
public final class LobbySngColumns
{
    public static LobbySngColumns sharedInstance;

    public boolean flag;

    /** The name column's width. */
    public final int nameWidth;
    /** The status column's width. */
    public final int statusWidth;
    /** The players column's width. */
    public final int playersWidth;
    /** The total width minus the name column's width. */
    public final int widthWithoutName;
    /** The total width minus the status column's width. */
    public final int widthWithoutStatus;
    /** The total width minus the players column's width. */
    public final int widthWithoutPlayers;

    public Rect nameBounds;
    public Rect statusBounds;
    public Rect playersBounds;

    public Rect rowBounds;

    /** Total width of the view after subtracting away the width of the sidebar. */
    public final int totalWidth;

    public LobbySngColumns(Context context)
    {
        // The bounds start empty and this constructor leaves them at zero.
        nameBounds = new Rect();
        statusBounds = new Rect();
        playersBounds = new Rect();
        rowBounds = new Rect();

        Resources res = context.getResources();
        // The context must be a MoPoMIDlet, or the cast throws ClassCastException.
        totalWidth = ((MoPoMIDlet)context).screenWidth
            - res.getDimensionPixelSize(R.dimen.sidebar_width);
        int weightSum = res.getInteger(R.integer.lobby_sng_weight_sum);
        int nameW = res.getInteger(R.integer.lobby_sng_name_weight);
        int statusW = res.getInteger(R.integer.lobby_sng_status_weight);
        int playersW = res.getInteger(R.integer.lobby_sng_players_weight);
        // Integer division truncates, so the three widths can sum to less than totalWidth: 999
        // wide with weights 5, 3 and 2 of 10 gives 499, 299 and 199, which is 997. A weight sum of
        // zero throws ArithmeticException.
        nameWidth = totalWidth * nameW / weightSum;
        statusWidth = totalWidth * statusW / weightSum;
        playersWidth = totalWidth * playersW / weightSum;
        widthWithoutName = totalWidth - nameWidth;
        widthWithoutStatus = totalWidth - statusWidth;
        widthWithoutPlayers = totalWidth - playersWidth;
    }
}
