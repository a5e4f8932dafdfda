/*
 * Fills a grid with one inflated tile per tournament and tracks which tile is selected. setTiles
 * clears the grid, resets the selection to 0 and calls addTile for each entry. addTile fills each
 * tile's buy-in and prize texts and stores its schedule id and has-ticket flag as view tags.
 * selectTile and the getters read those tags back by child index. selectTile moves the selected
 * state from the old tile to the new one and reports the new tile's flag to the listener set by
 * setSelectionListener.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.ui.BooleanListener;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.LobbyBaseFragment;
import com.fenbeza.ui.SpinTileClickListener;
import com.fenbeza.ui.Tournament;
import android.support.v4.content.ContextCompat;

public class SpinTilesGridLayout extends GridLayout {

    /**
     * Receives the selected tile's has-ticket tag from selectTile; while null, nothing is
     * notified.
     */
    private BooleanListener listener;
    /**
     * Child index of the selected tile; only setTiles (to 0) and selectTile (to a clamped index)
     * change it.
     */
    private int selectedIndex;

    public SpinTilesGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTiles(Tournament[] tiles) {
        removeAllViews();
        // Resetting here keeps the index pointing at a child of the new set rather than at a
        // position from the old one.
        selectedIndex = 0;

        // The buy-in text is the formatted amount with a leading "$", unless isLobbySwitchOn
        // returns true, in which case no prefix is added.
        String prefix = LobbyBaseFragment.isLobbySwitchOn() ? "" : "$";
        for (Tournament tile: tiles) {
            String buyin = prefix + ChipFormatter.formatAmountWithSymbol(tile.buyIn, false);
            // Argument order matters: showTicket becomes addTile's hasTicket, which shows the
            // ticket icon, and hasTicket becomes containsTicket, which is the tag selectTile
            // reports.
            addTile(buyin, tile.prize,
                    tile.scheduleId, tile.showTicket, tile.hasTicket, tile.promo);
        }
    }

    public final void selectTile(int index, boolean isAnimated) {
        if (getChildCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped, so with 3 tiles, -2 selects tile 0 and 5 selects tile
        // 2.
        index = (index >= 0) ? index : 0;
        index = (index < getChildCount()) ? index : getChildCount() - 1;

        // The previous tile loses its selected state before selectedIndex moves and the new tile
        // gains it.
        setTileSelected(getChildAt(selectedIndex), false, isAnimated);

        selectedIndex = index;
        View selectedTile = getChildAt(selectedIndex);
        setTileSelected(selectedTile, true, isAnimated);

        if (listener != null) {
            // addTile stored this tag as a Boolean; the cast unboxes it.
            boolean hasTicket = (boolean) selectedTile.getTag(R.id.key_tile_spin_has_ticket);
            listener.onToggle(hasTicket);
        }
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final String getSelectedBuyin() {
        // Reads the text back from the tile's view, so it includes the prefix added in setTiles.
        TextView buyinText = (TextView) getChildAt(selectedIndex).findViewById(R.id.spin_tile_buyin);
        return buyinText.getText().toString();
    }

    public final long getSelectedScheduleId() {
        // Returns 0 when no child holds the index, as after setTiles with an empty array.
        if (selectedIndex < getChildCount()) {
            View selectedTile = getChildAt(selectedIndex);
            return (long) selectedTile.getTag(R.id.key_tile_spin_schedule_id);
        }

        return 0L;
    }

    private void addTile(String buyin, String prize,
                         long scheduleId, boolean hasTicket, boolean containsTicket, boolean promoTile) {
        // Inflated with this grid as parent for its layout params but not attached; addView
        // attaches it once setup is done.
        PromoLinearLayout tile = (PromoLinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.lobby_spins_tile, this, false);

        TextView text = (TextView) tile.findViewById(R.id.spin_tile_buyin);
        text.setText(buyin);
        text = (TextView) tile.findViewById(R.id.spin_tile_prize);
        text.setText(prize);

        tile.setTag(R.id.key_tile_spin_schedule_id, scheduleId);
        tile.setTag(R.id.key_tile_spin_has_ticket, containsTicket);

        if (hasTicket) {
            tile.findViewById(R.id.spin_tile_ticket).setVisibility(VISIBLE);
        }

        // A promo tile gets active set, the accent color on its label, buy-in and prize texts, and
        // a promo background. setFadeDuration still expects that background to be a LayerDrawable
        // with a StateListDrawable at layer 1.
        if (promoTile) {
            tile.active = true;
            TextView label = (TextView) tile.findViewById(R.id.spin_tile_prize_label);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.colAccentLite));
            TextView buyinText = (TextView) tile.findViewById(R.id.spin_tile_buyin);
            buyinText.setTextColor(ContextCompat.getColor(getContext(), R.color.colAccentLite));
            TextView prizeText = (TextView) tile.findViewById(R.id.spin_tile_prize);
            prizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.colAccentLite));
            tile.setBackgroundResource(R.drawable.lobby_spins_tile_bg_promo);
        }

        tile.setOnClickListener(new SpinTileClickListener(this));
        addView(tile);
    }

    /**
     * Without animation, the change is applied with a zero fade, and the fade is then set to 200
     * ms for later animated changes. An animated change uses whatever fade the drawable already
     * holds.
     */
    private static void setTileSelected(View tile, boolean select, boolean isAnimated) {
        if (!isAnimated) {
            // A fade that runs (a new tile's, copied from the shared state) ends first: a zero duration divides its step.
            tile.jumpDrawablesToCurrentState();
            setFadeDuration(tile, 0);
        }

        tile.setSelected(select);

        if (!isAnimated) {
            setFadeDuration(tile, 200);
        }
    }

    private static void setFadeDuration(View tile, int duration) {
        // Fade durations are only set above API level GINGERBREAD_MR1; below it this does nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // The tile background must be a LayerDrawable whose layer 1 is a StateListDrawable, or
            // these casts throw.
            LayerDrawable back = (LayerDrawable) tile.getBackground();
            StateListDrawable startDrawable = (StateListDrawable) back.getDrawable(1);

            if (startDrawable != null) {
                startDrawable.setEnterFadeDuration(duration);
                startDrawable.setExitFadeDuration(duration);
            }
        }
    }

    public final void setSelectionListener(BooleanListener listener) {
        this.listener = listener;
    }
}
