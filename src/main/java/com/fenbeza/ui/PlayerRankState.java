/*
 * Shared constant state for PlayerRankDrawable. It picks a sprite strip and a matching offset
 * table once, based on the system display height, and hands itself to every drawable it creates.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

final class PlayerRankState extends Drawable.ConstantState
{
    // Horizontal offsets of the rank icons within the sprite strip
    private static final int[] OFFSETS_SMALL = { 0, 15, 30, 45, 60 };
    /**
     * Each table holds five edges and so bounds four icons; icon i spans edges i and i+1.
     */
    private static final int[] OFFSETS_NORMAL = { 0, 27, 51, 77, 102 };

    @Override
    public final Drawable newDrawable()
    {
        return new PlayerRankDrawable(this);
    }

    @Override
    public final int getChangingConfigurations()
    {
        return 0;
    }

    PlayerRankState(Context context)
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        // Screens more than 320 pixels tall get the normal strip and others get the small one; the
        // system display metrics are used, not the context's.
        drawable = ContextCompat.getDrawable(context, dm.heightPixels > 320 ? DrawableRes.im_table_player_ranks_normal : DrawableRes.im_table_player_ranks_small);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Repeating the same height test keeps the offsets matched to the chosen strip.
        offsets = dm.heightPixels > 320 ? OFFSETS_NORMAL : OFFSETS_SMALL;
    }

    final Drawable drawable;
    final int[] offsets;
}
