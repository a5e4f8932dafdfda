/*
 * Shows MTT tournament filter options as checkboxes and keeps them in step with an
 * MttFilterSettings object. onResume loads that object from the repository, bindFilterView
 * inflates the layout and copies each value into its checkbox, and onCheckedChanged writes each
 * later toggle back into the same object. applyFilter saves the object before handing control to
 * the base class. bindFilterView, onCheckedChanged and applyFilter all use the settings field, so
 * they depend on onResume having filled it first. After layout, positionBalloonMark places a
 * balloon decoration from the on-screen offsets of the captions.
 */
package com.fenbeza.fragments.lobby;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.fenbeza.internal.BaseFragment2;
import com.fenbeza.ui.BaseFilterFragment;
import com.fenbeza.internal.FilterRefreshListenerFactory;
import com.fenbeza.internal.FilterRepository;
import com.fenbeza.internal.FilterParams;
import com.fenbeza.internal.MttFilterSettings;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.BalloonPositionEffect;
import com.fenbeza.platform.R;

/**
 * Filter for MTT tournaments. Each checkbox mirrors one value of MttFilterSettings.
 */
public class MttTournamentsFilterFragment extends BaseFilterFragment {

    /**
     * The caption TextViews are never checked or toggled; positionBalloonMark only reads their
     * screen positions.
     */
    @BindView(R.id.game_type_caption) TextView gameTypeCaption;
    @BindView(R.id.game_type_limit) CheckBox gameTypeLimit;
    @BindView(R.id.game_type_no_limit) CheckBox gameTypeNoLimit;
    @BindView(R.id.game_type_omaha) CheckBox gameTypeOmaha;
    @BindView(R.id.buy_in_caption) TextView buyInCaption;
    @BindView(R.id.buy_in_freeroll) CheckBox buyInFreeroll;
    @BindView(R.id.buy_in_low) CheckBox buyInLow;
    @BindView(R.id.buy_in_mid) CheckBox buyInMid;
    @BindView(R.id.buy_in_high) CheckBox buyInHigh;
    @BindView(R.id.tour_type_caption) TextView tourTypeCaption;
    @BindView(R.id.tour_type_normal) CheckBox tourTypeNormal;
    @BindView(R.id.tour_type_knockout) CheckBox tourTypeKnockout;
    @BindView(R.id.tour_type_satellite) CheckBox tourTypeSatellite;
    @BindView(R.id.tour_type_rebuy) CheckBox tourTypeRebuy;
    @BindView(R.id.tour_type_shootout) CheckBox tourTypeShootout;
    @BindView(R.id.state_caption) TextView stateCaption;
    @BindView(R.id.state_announced) CheckBox stateAnnounced;
    @BindView(R.id.state_registering) CheckBox stateRegistering;
    @BindView(R.id.state_running) CheckBox stateRunning;
    @BindView(R.id.state_completed) CheckBox stateCompleted;

    /**
     * Null until the first onResume. Every toggle changes this one object, and getSettings returns
     * this same reference.
     */
    MttFilterSettings settings;

    @Override
    public final FilterParams getSettings() {
        return settings;
    }

    /**
     * Passes the flag straight to the repository; onResume supplies the static
     * BaseFragment2.enabled.
     */
    public MttFilterSettings loadSettings(boolean enabled) {
        return core.data.filterRepository.getMttSettings(enabled);
    }

    /**
     * True only while bindFilterView is seeding the checkboxes, from the first setChecked until
     * just after the last one.
     */
    private boolean suppressChanges;

    /**
     * applyFilter saves through this repository, the same one loadSettings reads from.
     */
    public FilterRepository getFilterRepository() {
        return core.data.filterRepository;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings are reloaded on every resume. Edits reach the repository only through
        // applyFilter.
        settings = loadSettings(BaseFragment2.enabled);
    }

    /**
     * Each visible call inflates a fresh filter_mtt layout, appends it to filterContainer and
     * rebinds every field to the new views.
     */
    @Override
    protected final void bindFilterView() {
        // Does nothing unless the fragment is visible.
        if (isVisible()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View v = inflater.inflate(R.layout.filter_mtt, filterContainer, false);
            filterContainer.addView(v);
            ButterKnife.bind(this, v);
            // setChecked fires the checked-change handler. The flag keeps the seeding below from
            // writing values back into settings, so it must be cleared afterwards.
            suppressChanges = true;
            // The three game-type values go through accessor methods, while the buy-in, tour-type
            // and state values are plain fields.
            gameTypeLimit.setChecked(settings.isLimit());
            gameTypeNoLimit.setChecked(settings.isNoLimit());
            gameTypeOmaha.setChecked(settings.isOmaha());
            buyInFreeroll.setChecked(settings.buyInFreeroll);
            buyInLow.setChecked(settings.buyInLow);
            buyInMid.setChecked(settings.buyInMid);
            buyInHigh.setChecked(settings.buyInHigh);
            tourTypeNormal.setChecked(settings.tourNormal);
            tourTypeKnockout.setChecked(settings.tourKnockout);
            tourTypeSatellite.setChecked(settings.tourSatellite);
            tourTypeRebuy.setChecked(settings.tourRebuy);
            tourTypeShootout.setChecked(settings.tourShootout);
            stateAnnounced.setChecked(settings.stateAnnounced);
            stateRunning.setChecked(settings.stateRunning);
            stateRegistering.setChecked(settings.stateRegistering);
            stateCompleted.setChecked(settings.stateCompleted);
            suppressChanges = false;
            // Deferred until v is laid out, because on-screen positions are meaningful only after
            // layout.
            ViewUtils.afterLayout(v, FilterRefreshListenerFactory.create(this));
        }
    }
    
    /**
     * One handler serves all sixteen checkboxes.
     */
    @OnCheckedChanged({
        // This list and the switch below must name the same ids. A checkbox left out here never
        // reaches the handler.
        R.id.game_type_limit,
        R.id.game_type_no_limit,
        R.id.game_type_omaha,
        R.id.buy_in_freeroll,
        R.id.buy_in_low,
        R.id.buy_in_mid,
        R.id.buy_in_high,
        R.id.tour_type_normal,
        R.id.tour_type_knockout,
        R.id.tour_type_rebuy,
        R.id.tour_type_satellite,
        R.id.tour_type_shootout,
        R.id.state_announced,
        R.id.state_registering,
        R.id.state_running,
        R.id.state_completed,
    })
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Ignored while bindFilterView seeds the checkboxes.
        if (!suppressChanges) {
            // The switch has no default, so an id outside the list is ignored. For example,
            // unchecking buy_in_high sets settings.buyInHigh to false and leaves every other value
            // as it was.
            switch (view.getId()) {
                case R.id.game_type_limit:
                    settings.setLimit(checked); break;
                case R.id.game_type_no_limit:
                    settings.setNoLimit(checked); break;
                case R.id.game_type_omaha:
                    settings.setOmaha(checked); break;
                case R.id.buy_in_freeroll:
                    settings.buyInFreeroll = checked; break;
                case R.id.buy_in_low:
                    settings.buyInLow = checked; break;
                case R.id.buy_in_mid:
                    settings.buyInMid = checked; break;
                case R.id.buy_in_high:
                    settings.buyInHigh = checked; break;
                case R.id.tour_type_normal:
                    settings.tourNormal = checked; break;
                case R.id.tour_type_knockout:
                    settings.tourKnockout = checked; break;
                case R.id.tour_type_rebuy:
                    settings.tourRebuy = checked; break;
                case R.id.tour_type_satellite:
                    settings.tourSatellite = checked; break;
                case R.id.tour_type_shootout:
                    settings.tourShootout = checked; break;
                case R.id.state_announced:
                    settings.stateAnnounced = checked; break;
                case R.id.state_registering:
                    settings.stateRegistering = checked; break;
                case R.id.state_running:
                    settings.stateRunning = checked; break;
                case R.id.state_completed:
                    settings.stateCompleted = checked; break;
            }
        }
    }

    /**
     * Any toggles made since the last resume are written to the repository here; otherwise they
     * live only in the settings object, which the next onResume reloads.
     */
    @Override
    public final void applyFilter(Runnable runnable) {
        // The settings are saved before the base class applies the filter and the runnable.
        getFilterRepository().saveMttSettings(settings);
        super.applyFilter(runnable);
    }

    /**
     * Builds the balloon effect from caption offsets relative to filterContainer. Buy-in and state
     * use vertical offsets, while tour type uses a horizontal one. For example, a container top at
     * 200 px and a buy-in caption at 260 px give buyInPos 60.
     */
    public static void positionBalloonMark(MttTournamentsFilterFragment f) {
        // An invisible fragment gets no balloon effect, and nothing below runs.
        if (f.isVisible()) {
            ViewGroup parent = f.filterContainer;
            int[] parentPos = new int[2];
            parent.getLocationOnScreen(parentPos);
            View v;
            int buyInPos, tourTypePos, statePos;
            // This array is reused, and each getLocationOnScreen call overwrites it.
            int[] pos = new int[2];
            v = f.buyInCaption;
            v.getLocationOnScreen(pos);
            buyInPos = pos[1] - parentPos[1];
            v = f.tourTypeCaption;
            v.getLocationOnScreen(pos);
            // Only the x offset is used for tour type. For example, a container left edge at 40 px
            // and a tour-type caption at 160 px give tourTypePos 120.
            tourTypePos = pos[0] - parentPos[0];
            v = f.stateCaption;
            v.getLocationOnScreen(pos);
            statePos = pos[1] - parentPos[1];
            // The effect attaches to the container's first child.
            v = parent.getChildAt(0);
            BalloonPositionEffect e = new BalloonPositionEffect(
                    f.getContext().getResources(), buyInPos, tourTypePos, statePos);
            // Attaches a new BalloonPositionEffect that holds all three offsets.
            DecorationLayout.attach(v, e);
        }
    }

}
