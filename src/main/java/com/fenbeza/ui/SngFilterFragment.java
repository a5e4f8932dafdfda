/*
 * Lets the user edit an sng lobby filter through 22 checkboxes. onResume fetches the filter object
 * from the session's sng lobby; onContentInflated looks up every view, copies each flag of that
 * filter onto its checkbox, then attaches one SngCheckboxListener to all 22 boxes. The static
 * onFilterCheckChanged writes a toggled box's state straight into that same filter object, which
 * getFilterParams hands back. bindContentView draws a background whose five offsets come from the
 * on-screen positions of the center and right containers.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbeza.fragments.lobby.filters.SngCheckboxListener;
import com.fenbeza.platform.R;
import kotlin.collections.ArraysKt;

public final class SngFilterFragment extends BaseFilterFragment {
    private TextView gameTypeCaption;
    private CheckBox gameTypeLimit;
    private CheckBox gameTypeNoLimit;
    private CheckBox gameTypeOmaha;
    private TextView buyInCaption;
    private CheckBox buyInMpp;
    private CheckBox buyInLow;
    private CheckBox buyInMid;
    private CheckBox buyInHigh;
    private TextView tablesCaption;
    private CheckBox capacity2;
    private CheckBox capacity4;
    private CheckBox capacity6;
    private CheckBox capacity10;
    private TextView speedCaption;
    private CheckBox speedNormal;
    private CheckBox speedTurbo;
    private CheckBox speedHyper;
    private CheckBox speedAllInShootout;
    private TextView tourTypeCaption;
    private TextView hideCaption;
    /**
     * Object returned by the lobby's getFilter in onResume and written to by onFilterCheckChanged;
     * null until onResume has run.
     */
    private TableOptions2 filter;
    private CheckBox hideRunning;
    private CheckBox hideCompleted;
    private CheckBox tourTypeNormal;
    private CheckBox tourTypeKnockout;
    private CheckBox tourTypeShootout;
    private CheckBox tourTypeDoN;
    private CheckBox tourTypeSatellite;
    /**
     * Returned by getContentLayoutId; the constructor sets it to the sng filter layout.
     */
    private int layoutId;
    /**
     * Read only by bindContentView, so both must have been found in onContentInflated before it
     * runs.
     */
    private ViewGroup centerContainer;
    private ViewGroup rightContainer;

    /**
     * Matches the button by reference against the fields, so only the exact instances found in
     * onContentInflated count and any other button changes nothing. Nothing is written while
     * inflating is true, and filter must be non-null. Example: ticking capacity6 calls
     * setCapacity6(true), while ticking hideCompleted calls setShowCompleted(false).
     */
    public static final void onFilterCheckChanged(SngFilterFragment fragment, CompoundButton button, boolean isChecked) {
        if (!fragment.inflating) {
            if (button == fragment.gameTypeLimit) {
                fragment.filter.setGameTypeLimit(isChecked);
            } else if (button == fragment.gameTypeNoLimit) {
                fragment.filter.setGameTypeNoLimit(isChecked);
            } else if (button == fragment.gameTypeOmaha) {
                fragment.filter.setGameTypeOmaha(isChecked);
            } else if (button == fragment.buyInMpp) {
                fragment.filter.setBuyInMpp(isChecked);
            } else if (button == fragment.buyInLow) {
                fragment.filter.setBuyInLow(isChecked);
            } else if (button == fragment.buyInMid) {
                fragment.filter.setBuyInMid(isChecked);
            } else if (button == fragment.buyInHigh) {
                fragment.filter.setBuyInHigh(isChecked);
            } else if (button == fragment.capacity2) {
                fragment.filter.setCapacity2(isChecked);
            } else if (button == fragment.capacity4) {
                fragment.filter.setCapacity4(isChecked);
            } else if (button == fragment.capacity6) {
                fragment.filter.setCapacity6(isChecked);
            } else if (button == fragment.capacity10) {
                fragment.filter.setCapacity10(isChecked);
            } else if (button == fragment.speedNormal) {
                fragment.filter.setSpeedNormal(isChecked);
            } else if (button == fragment.speedTurbo) {
                fragment.filter.setSpeedTurbo(isChecked);
            } else if (button == fragment.speedHyper) {
                fragment.filter.setSpeedHyper(isChecked);
            } else if (button == fragment.speedAllInShootout) {
                fragment.filter.setSpeedAllInShootout(isChecked);
            } else if (button == fragment.tourTypeNormal) {
                fragment.filter.setTourTypeNormal(isChecked);
            } else if (button == fragment.tourTypeKnockout) {
                fragment.filter.setTourTypeKnockout(isChecked);
            } else if (button == fragment.tourTypeShootout) {
                fragment.filter.setTourTypeShootout(isChecked);
            } else if (button == fragment.tourTypeDoN) {
                fragment.filter.setTourTypeDoN(isChecked);
            } else if (button == fragment.tourTypeSatellite) {
                fragment.filter.setTourTypeSatellite(isChecked);
            } else if (button == fragment.hideRunning) {
                // the filter keeps what to show, the checkbox what to hide
                fragment.filter.setShowRunning(!isChecked);
            } else if (button == fragment.hideCompleted) {
                fragment.filter.setShowCompleted(!isChecked);
            }
        }

    }

    @Override
    protected final int getContentLayoutId() {
        return this.layoutId;
    }

    @Override
    protected final LobbyItem getFilterParams() {
        // Same object onResume took from the lobby, cast back to LobbyItem; null if onResume has
        // not run.
        return (LobbyItem) this.filter;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result of isLobbySwitchOn chooses which filter getFilter returns; it is read again
        // on each resume, so the field follows the switch state at that moment.
        LobbyItem p = this.getEngine().session.sngLobby.getFilter(LobbyBaseFragment.isLobbySwitchOn());
        // Throws ClassCastException if the lobby returns a LobbyItem that is not a TableOptions2.
        this.filter = (TableOptions2) p;
    }

    @Override
    protected final void onContentInflated(View contentView) {
        this.gameTypeCaption = (TextView) ViewUtils3.findView(contentView, R.id.game_type_caption);
        this.gameTypeLimit = (CheckBox) ViewUtils3.findView(contentView, R.id.game_type_limit);
        this.gameTypeNoLimit = (CheckBox) ViewUtils3.findView(contentView, R.id.game_type_no_limit);
        this.gameTypeOmaha = (CheckBox) ViewUtils3.findView(contentView, R.id.game_type_omaha);
        this.buyInCaption = (TextView) ViewUtils3.findView(contentView, R.id.buy_in_caption);
        this.buyInMpp = (CheckBox) ViewUtils3.findView(contentView, R.id.buy_in_mpp);
        this.buyInLow = (CheckBox) ViewUtils3.findView(contentView, R.id.buy_in_low);
        this.buyInMid = (CheckBox) ViewUtils3.findView(contentView, R.id.buy_in_mid);
        this.buyInHigh = (CheckBox) ViewUtils3.findView(contentView, R.id.buy_in_high);
        this.tablesCaption = (TextView) ViewUtils3.findView(contentView, R.id.tables_caption);
        this.capacity2 = (CheckBox) ViewUtils3.findView(contentView, R.id.capacity_2);
        this.capacity4 = (CheckBox) ViewUtils3.findView(contentView, R.id.capacity_4);
        this.capacity6 = (CheckBox) ViewUtils3.findView(contentView, R.id.capacity_6);
        this.capacity10 = (CheckBox) ViewUtils3.findView(contentView, R.id.capacity_10);
        this.speedCaption = (TextView) ViewUtils3.findView(contentView, R.id.speed_caption);
        this.speedNormal = (CheckBox) ViewUtils3.findView(contentView, R.id.speed_normal);
        this.speedTurbo = (CheckBox) ViewUtils3.findView(contentView, R.id.speed_turbo);
        this.speedHyper = (CheckBox) ViewUtils3.findView(contentView, R.id.speed_hyper);
        this.speedAllInShootout = (CheckBox) ViewUtils3.findView(contentView, R.id.speed_all_in_shootout);
        this.tourTypeCaption = (TextView) ViewUtils3.findView(contentView, R.id.tour_type_caption);
        this.tourTypeNormal = (CheckBox) ViewUtils3.findView(contentView, R.id.tour_type_normal);
        this.tourTypeKnockout = (CheckBox) ViewUtils3.findView(contentView, R.id.tour_type_knockout);
        this.tourTypeShootout = (CheckBox) ViewUtils3.findView(contentView, R.id.tour_type_shootout);
        this.tourTypeDoN = (CheckBox) ViewUtils3.findView(contentView, R.id.tour_type_don);
        this.tourTypeSatellite = (CheckBox) ViewUtils3.findView(contentView, R.id.tour_type_satellite);
        this.hideCaption = (TextView) ViewUtils3.findView(contentView, R.id.hide_caption);
        this.hideRunning = (CheckBox) ViewUtils3.findView(contentView, R.id.hide_running);
        this.hideCompleted = (CheckBox) ViewUtils3.findView(contentView, R.id.hide_completed);
        this.centerContainer = (ViewGroup) ViewUtils3.findView(contentView, R.id.filter_center_container);
        this.rightContainer = (ViewGroup) ViewUtils3.findView(contentView, R.id.filter_right_container);
        // filter is dereferenced here without a null check, so it must be set before this method
        // runs. These check states are applied before the listener at the end is attached, so they
        // reach no listener from this method.
        this.gameTypeLimit.setChecked(filter.isGameTypeLimit());
        this.gameTypeNoLimit.setChecked(filter.isGameTypeNoLimit());
        this.gameTypeOmaha.setChecked(filter.isGameTypeOmaha());
        this.buyInMpp.setChecked(filter.isBuyInMpp());
        this.buyInLow.setChecked(filter.isBuyInLow());
        this.buyInMid.setChecked(filter.isBuyInMid());
        this.buyInHigh.setChecked(filter.isBuyInHigh());
        this.capacity2.setChecked(filter.isCapacity2());
        this.capacity4.setChecked(filter.isCapacity4());
        this.capacity6.setChecked(filter.isCapacity6());
        this.capacity10.setChecked(filter.isCapacity10());
        this.speedNormal.setChecked(filter.isSpeedNormal());
        this.speedTurbo.setChecked(filter.isSpeedTurbo());
        this.speedHyper.setChecked(filter.isSpeedHyper());
        this.speedAllInShootout.setChecked(filter.isSpeedAllInShootout());
        this.tourTypeNormal.setChecked(filter.isTourTypeNormal());
        this.tourTypeKnockout.setChecked(filter.isTourTypeKnockout());
        this.tourTypeShootout.setChecked(filter.isTourTypeShootout());
        this.tourTypeDoN.setChecked(filter.isTourTypeDoN());
        this.tourTypeSatellite.setChecked(filter.isTourTypeSatellite());
        // The hide boxes show the inverse of the show flags, matching the inversion in
        // onFilterCheckChanged: showRunning true leaves hideRunning unchecked.
        this.hideRunning.setChecked(!filter.isShowRunning());
        this.hideCompleted.setChecked(!filter.isShowCompleted());
        // Every checkbox, captions excluded, in the order of the setChecked calls above; a box
        // added to the layout needs its own slot here and a larger length, or it never gets the
        // listener.
        CheckBox[] checkBoxes = new CheckBox[22];
        checkBoxes[0] = this.gameTypeLimit;
        checkBoxes[1] = this.gameTypeNoLimit;
        checkBoxes[2] = this.gameTypeOmaha;
        checkBoxes[3] = this.buyInMpp;
        checkBoxes[4] = this.buyInLow;
        checkBoxes[5] = this.buyInMid;
        checkBoxes[6] = this.buyInHigh;
        checkBoxes[7] = this.capacity2;
        checkBoxes[8] = this.capacity4;
        checkBoxes[9] = this.capacity6;
        checkBoxes[10] = this.capacity10;
        checkBoxes[11] = this.speedNormal;
        checkBoxes[12] = this.speedTurbo;
        checkBoxes[13] = this.speedHyper;
        checkBoxes[14] = this.speedAllInShootout;
        checkBoxes[15] = this.tourTypeNormal;
        checkBoxes[16] = this.tourTypeKnockout;
        checkBoxes[17] = this.tourTypeShootout;
        checkBoxes[18] = this.tourTypeDoN;
        checkBoxes[19] = this.tourTypeSatellite;
        checkBoxes[20] = this.hideRunning;
        checkBoxes[21] = this.hideCompleted;
        // A single SngCheckboxListener built with this fragment is attached to the whole list.
        ViewUtils3.setListener(ArraysKt.toList(checkBoxes), new SngCheckboxListener(this));
    }

    @Override
    public final void bindContentView(View view) {
        // Offsets are made relative to view by subtracting its own screen position. Example: view
        // at (100, 200) and centerContainer at (150, 260) sized 300 by 400 give dTop 60, dBottom
        // 460, dLeft 50, dRight 350.
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int[] childPosition = new int[2];
        this.centerContainer.getLocationOnScreen(childPosition);
        int dTop = childPosition[1] - position[1];
        int dBottom = childPosition[1] + this.centerContainer.getHeight() - position[1];
        int dLeft = childPosition[0] - position[0];
        int dRight = childPosition[0] + this.centerContainer.getWidth() - position[0];
        // childPosition is reused because the center values are already consumed; with the example
        // view, a right container at screen x 470 gives rightLeft 370.
        this.rightContainer.getLocationOnScreen(childPosition);
        int rightLeft = childPosition[0] - position[0];
        // The five offsets go to a QuintSeparatorDrawable set as view's background; a center
        // container with width and height still 0 makes dBottom equal dTop and dRight equal dLeft.
        ViewCompat.setBackground(view, new QuintSeparatorDrawable(this.getContext().getResources(), dTop, dBottom, dLeft, dRight, rightLeft));
    }

    public SngFilterFragment() {
        super();
        // getContentLayoutId returns this id.
        this.layoutId = R.layout.filter_sng;
    }
}
