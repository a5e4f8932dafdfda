/*
 * Shows and edits the lobby filter for sit-and-go tournaments. onResume fetches the
 * SngFilterSettings stored under the SNG key in the session, and bindFilterView, if the fragment
 * is visible, inflates the filter layout into the container, binds the fields with ButterKnife,
 * copies each settings flag into its check box and then attaches a listener per box. A toggle
 * reaches applyCheckedChange through the static forwarding methods, which write the new state back
 * into that same settings object by view id, so getSettings returns the object the boxes update.
 * After layout, updateLayoutOffsets measures caption positions for the container's decoration.
 * settings must be loaded before bindFilterView runs, since it is read without a null check.
 */
package com.fenbeza.fragments.lobby;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.ui.BaseFilterFragment;
import com.fenbeza.internal.BaseFragment2;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.internal.FilterParams;
import com.fenbeza.internal.SngBuyInHighListener;
import com.fenbeza.internal.SngBuyInLowListener;
import com.fenbeza.internal.SngBuyInMidListener;
import com.fenbeza.internal.SngBuyInMppListener;
import com.fenbeza.internal.SngCapacity10Listener;
import com.fenbeza.internal.SngCapacity2Listener;
import com.fenbeza.internal.SngCapacity4Listener;
import com.fenbeza.internal.SngCapacity6Listener;
import com.fenbeza.internal.SngFilterSettings;
import com.fenbeza.internal.SngGameTypeLimitListener;
import com.fenbeza.internal.SngGameTypeNoLimitListener;
import com.fenbeza.internal.SngGameTypeOmahaListener;
import com.fenbeza.internal.SngHideCompletedListener;
import com.fenbeza.internal.SngHideRunningListener;
import com.fenbeza.internal.SngInitialLayoutCallback;
import com.fenbeza.internal.SngSpeedAllInShootoutListener;
import com.fenbeza.internal.SngSpeedHyperListener;
import com.fenbeza.internal.SngSpeedNormalListener;
import com.fenbeza.internal.SngSpeedTurboListener;
import com.fenbeza.internal.SngTourTypeDoNListener;
import com.fenbeza.internal.SngTourTypeKnockoutListener;
import com.fenbeza.internal.SngTourTypeNormalListener;
import com.fenbeza.internal.SngTourTypeSatelliteListener;
import com.fenbeza.internal.SngTourTypeShootoutListener;
import com.fenbeza.internal.SngTournamentsLayoutMetrics;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.platform.R;

public class SngTournamentsFilterFragment extends BaseFilterFragment {
    /**
     * Null until the first onResume and replaced on each resume; both bindFilterView and
     * applyCheckedChange dereference it without a check.
     */
    private SngFilterSettings settings;

    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in bindFilterView, so they
     * stay null until a visible bind has run; Butterknife needs them non-private to assign them.
     */
    @BindView(R.id.buy_in_caption) TextView buyInCaption;

    @BindView(R.id.hide_caption) TextView hideCaption;

    @BindView(R.id.tables_caption) TextView tablesCaption;

    @BindView(R.id.speed_caption) TextView speedCaption;

    @BindView(R.id.tour_type_caption) TextView tourTypeCaption;

    @BindView(R.id.game_type_caption) TextView gameTypeCaption;

    @BindView(R.id.game_type_limit) CheckBox gameTypeLimit;

    @BindView(R.id.game_type_omaha) CheckBox gameTypeOmaha;

    @BindView(R.id.game_type_no_limit) CheckBox gameTypeNoLimit;

    @BindView(R.id.buy_in_mpp) CheckBox buyInMpp;

    @BindView(R.id.buy_in_low) CheckBox buyInLow;

    @BindView(R.id.buy_in_mid) CheckBox buyInMid;

    @BindView(R.id.buy_in_high) CheckBox buyInHigh;

    /**
     * Shown inverted: checked means settings.showRunning is false, and applyCheckedChange writes
     * the inverse back; hideCompleted works the same way with showCompleted.
     */
    @BindView(R.id.hide_running) CheckBox hideRunning;

    @BindView(R.id.hide_completed) CheckBox hideCompleted;

    @BindView(R.id.capacity_2) CheckBox capacity_2;

    @BindView(R.id.capacity_4) CheckBox capacity_4;

    @BindView(R.id.capacity_6) CheckBox capacity_6;

    @BindView(R.id.capacity_10) CheckBox capacity_10;

    @BindView(R.id.speed_normal) CheckBox speedNormal;

    @BindView(R.id.speed_turbo) CheckBox speedTurbo;

    @BindView(R.id.speed_hyper) CheckBox speedHyper;

    @BindView(R.id.speed_all_in_shootout) CheckBox speedAllInShootout;

    @BindView(R.id.tour_type_normal) CheckBox tourTypeNormal;

    @BindView(R.id.tour_type_knockout) CheckBox tourTypeKnockout;

    @BindView(R.id.tour_type_shootout) CheckBox tourTypeShootout;

    @BindView(R.id.tour_type_don) CheckBox tourTypeDoN;

    @BindView(R.id.tour_type_satellite) CheckBox tourTypeSatellite;

    @Override
    public final FilterParams getSettings() {
        return this.settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so check boxes bound afterwards start from whatever the
        // session holds for the SNG key at that point.
        this.settings = session.lobby.filters.get(BaseFragment2.SNG);
    }

    @Override
    protected final void bindFilterView() {
        // While the fragment is not visible nothing is inflated or bound, so the bound fields keep
        // their previous values, null if no visible bind has happened yet.
        if (isVisible()) {
            // The container is passed as parent only for layout parameters; attachToRoot is false
            // so the view is added once, by the explicit addView below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_sng, this.container, false);
            this.container.addView(view);
            // Binds against the whole container rather than the inflated view, so the ids are
            // looked up among everything the container holds after addView.
            ButterKnife.bind(this, this.container);
            // Every box gets its checked state before its listener is attached, so these initial
            // setChecked calls cannot reach applyCheckedChange and write values back into
            // settings.
            this.gameTypeLimit.setChecked(this.settings.limit);
            // Each listener comes from a static create factory that receives only this fragment,
            // not the box or the settings.
            this.gameTypeLimit.setOnCheckedChangeListener(SngGameTypeLimitListener.create(this));
            this.gameTypeNoLimit.setChecked(this.settings.noLimit);
            this.gameTypeNoLimit.setOnCheckedChangeListener(SngGameTypeNoLimitListener.create(this));
            this.gameTypeOmaha.setChecked(this.settings.omaha);
            this.gameTypeOmaha.setOnCheckedChangeListener(SngGameTypeOmahaListener.create(this));
            this.buyInMpp.setChecked(this.settings.buyInMpp);
            this.buyInMpp.setOnCheckedChangeListener(SngBuyInMppListener.create(this));
            this.buyInLow.setChecked(this.settings.buyInLow);
            this.buyInLow.setOnCheckedChangeListener(SngBuyInLowListener.create(this));
            this.buyInMid.setChecked(this.settings.buyInMid);
            this.buyInMid.setOnCheckedChangeListener(SngBuyInMidListener.create(this));
            this.buyInHigh.setChecked(this.settings.buyInHigh);
            this.buyInHigh.setOnCheckedChangeListener(SngBuyInHighListener.create(this));
            this.capacity_2.setChecked(this.settings.capacity2);
            this.capacity_2.setOnCheckedChangeListener(SngCapacity2Listener.create(this));
            this.capacity_4.setChecked(this.settings.capacity4);
            this.capacity_4.setOnCheckedChangeListener(SngCapacity4Listener.create(this));
            this.capacity_6.setChecked(this.settings.capacity6);
            this.capacity_6.setOnCheckedChangeListener(SngCapacity6Listener.create(this));
            this.capacity_10.setChecked(this.settings.capacity10);
            this.capacity_10.setOnCheckedChangeListener(SngCapacity10Listener.create(this));
            this.speedNormal.setChecked(this.settings.speedNormal);
            this.speedNormal.setOnCheckedChangeListener(SngSpeedNormalListener.create(this));
            this.speedTurbo.setChecked(this.settings.speedTurbo);
            this.speedTurbo.setOnCheckedChangeListener(SngSpeedTurboListener.create(this));
            this.speedHyper.setChecked(this.settings.speedHyper);
            this.speedHyper.setOnCheckedChangeListener(SngSpeedHyperListener.create(this));
            this.speedAllInShootout.setChecked(this.settings.speedAllInShootout);
            this.speedAllInShootout.setOnCheckedChangeListener(SngSpeedAllInShootoutListener.create(this));
            this.tourTypeNormal.setChecked(this.settings.tourTypeNormal);
            this.tourTypeNormal.setOnCheckedChangeListener(SngTourTypeNormalListener.create(this));
            this.tourTypeKnockout.setChecked(this.settings.tourTypeKnockout);
            this.tourTypeKnockout.setOnCheckedChangeListener(SngTourTypeKnockoutListener.create(this));
            this.tourTypeShootout.setChecked(this.settings.tourTypeShootout);
            this.tourTypeShootout.setOnCheckedChangeListener(SngTourTypeShootoutListener.create(this));
            this.tourTypeDoN.setChecked(this.settings.tourTypeDoN);
            this.tourTypeDoN.setOnCheckedChangeListener(SngTourTypeDoNListener.create(this));
            this.tourTypeSatellite.setChecked(this.settings.tourTypeSatellite);
            this.tourTypeSatellite.setOnCheckedChangeListener(SngTourTypeSatelliteListener.create(this));
            // The settings store what to show, the check boxes what to hide
            this.hideRunning.setChecked(!this.settings.showRunning);
            this.hideRunning.setOnCheckedChangeListener(SngHideRunningListener.create(this));
            this.hideCompleted.setChecked(!this.settings.showCompleted);
            this.hideCompleted.setOnCheckedChangeListener(SngHideCompletedListener.create(this));
            // Handed to a layout callback with both the fragment and the inflated view;
            // updateLayoutOffsets takes the same pair and relies on getLocationOnScreen, which
            // gives meaningful positions only after the views have been laid out.
            ViewUtils.doOnLayout(view, new SngInitialLayoutCallback(this, view));
        }
    }

    /**
     * Maps a toggled button to the one settings flag it controls by comparing its id with each
     * R.id constant; any other id falls to the default and changes nothing. Most cases copy z
     * directly, while the two hide boxes store its inverse.
     */
    private void applyCheckedChange(CompoundButton compoundButton, boolean z) {
        // z2 starts true and is flipped to false only when a hide box is checked; each case
        // returns, so the value never carries from one case into another within a call.
        boolean z2 = true;
        switch (compoundButton.getId()) {
            case R.id.buy_in_low:
                this.settings.buyInLow = z;
                return;
            case R.id.buy_in_mid:
                this.settings.buyInMid = z;
                return;
            case R.id.buy_in_high:
                this.settings.buyInHigh = z;
                return;
            case R.id.game_type_limit:
                this.settings.limit = z;
                return;
            case R.id.game_type_no_limit:
                this.settings.noLimit = z;
                return;
            case R.id.tour_type_normal:
                this.settings.tourTypeNormal = z;
                return;
            case R.id.tour_type_knockout:
                this.settings.tourTypeKnockout = z;
                return;
            case R.id.tour_type_satellite:
                this.settings.tourTypeSatellite = z;
                return;
            case R.id.game_type_omaha:
                this.settings.omaha = z;
                return;
            case R.id.tour_type_shootout:
                this.settings.tourTypeShootout = z;
                return;
            case R.id.capacity_2:
                this.settings.capacity2 = z;
                return;
            case R.id.capacity_4:
                this.settings.capacity4 = z;
                return;
            case R.id.capacity_6:
                this.settings.capacity6 = z;
                return;
            case R.id.capacity_10:
                this.settings.capacity10 = z;
                return;
            case R.id.buy_in_mpp:
                this.settings.buyInMpp = z;
                return;
            case R.id.speed_normal:
                this.settings.speedNormal = z;
                return;
            case R.id.speed_turbo:
                this.settings.speedTurbo = z;
                return;
            case R.id.speed_hyper:
                this.settings.speedHyper = z;
                return;
            case R.id.speed_all_in_shootout:
                this.settings.speedAllInShootout = z;
                return;
            case R.id.tour_type_don:
                this.settings.tourTypeDoN = z;
                return;
            case R.id.hide_running:
                // Declared inside this case but in scope for the whole switch block, which is why
                // the next case assigns it without a declaration.
                SngFilterSettings sngFilterSettings = this.settings;
                // Worked case: checking hide_running gives z true, z2 becomes false and
                // showRunning is stored as false; unchecking leaves z2 true, so showRunning
                // becomes true.
                if (z) {
                    z2 = false;
                }
                sngFilterSettings.showRunning = z2;
                return;
            case R.id.hide_completed:
                sngFilterSettings = this.settings;
                if (z) {
                    z2 = false;
                }
                sngFilterSettings.showCompleted = z2;
                return;
            // Ids without a case, such as the captions, end here with settings untouched.
            default:
                return;
        }
    }

    /**
     * This method and the 21 relay methods after it have identical bodies and give code outside
     * the class a static way to reach the private applyCheckedChange, with the fragment passed
     * explicitly.
     */
    public static void forwardCheckedChange(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    /**
     * Which flag changes depends only on the button's id inside applyCheckedChange, not on which
     * relay was called, so any relay given the same button produces the same update.
     */
    public static void relayCheckedChangeB(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeC(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeD(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeE(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeF(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeG(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeH(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeI(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeJ(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeK(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeL(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeM(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeN(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeO(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeP(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeQ(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeR(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeS(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeT(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    public static void relayCheckedChangeU(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    /**
     * Last of the relays; with forwardCheckedChange they number 22, the same count as the check
     * boxes bound in bindFilterView.
     */
    public static void relayCheckedChangeV(SngTournamentsFilterFragment sngTournamentsFilterFragment, CompoundButton compoundButton, boolean z) {
        sngTournamentsFilterFragment.applyCheckedChange(compoundButton, z);
    }

    // Measures caption positions relative to the container and hands them to the decoration of the view
    public static void updateLayoutOffsets(SngTournamentsFilterFragment sngTournamentsFilterFragment, View view) {
        // Skips all measuring when the fragment is no longer visible, for instance if it was
        // hidden before the layout callback fired; nothing is then passed to the decoration.
        if (sngTournamentsFilterFragment.isVisible()) {
            // The container's screen position is the origin; getLocationOnScreen fills index 0
            // with x and index 1 with y, and subtracting it turns each screen position into an
            // offset inside the container.
            int[] iArr = new int[2];
            sngTournamentsFilterFragment.container.getLocationOnScreen(iArr);
            int[] iArr2 = new int[2];
            sngTournamentsFilterFragment.buyInCaption.getLocationOnScreen(iArr2);
            // Vertical offset of the buy-in caption: with the container at y 200 and the caption
            // at y 350, i is 150.
            int i = iArr2[1] - iArr[1];
            // iArr2 is reused for every measurement, so each offset must be read from it before
            // the next getLocationOnScreen call overwrites it.
            sngTournamentsFilterFragment.hideCompleted.getLocationOnScreen(iArr2);
            // Vertical offset of the hide-completed check box, the only measured view that is not
            // a caption.
            int i2 = iArr2[1] - iArr[1];
            sngTournamentsFilterFragment.tablesCaption.getLocationOnScreen(iArr2);
            // From here on the offsets are horizontal, taken from index 0.
            int i3 = iArr2[0] - iArr[0];
            sngTournamentsFilterFragment.speedCaption.getLocationOnScreen(iArr2);
            int i4 = iArr2[0] - iArr[0];
            sngTournamentsFilterFragment.tourTypeCaption.getLocationOnScreen(iArr2);
            // The tour-type offset is computed inline, for example container x 40 and caption x
            // 640 give 600; the metrics receive the resources, then the two vertical and three
            // horizontal offsets in that order.
            DecorationLayout.applyMetrics(view, new SngTournamentsLayoutMetrics(sngTournamentsFilterFragment.getContext().getResources(), i, i2, i3, i4, iArr2[0] - iArr[0]));
        }
    }
}
