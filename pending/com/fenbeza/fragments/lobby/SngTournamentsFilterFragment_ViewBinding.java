/*
 * Binds the views of the sit-and-go filter layout to the fields of a SngTournamentsFilterFragment,
 * and later clears them. The constructor looks up each view by its resource id in the given source
 * view and writes it straight into the target's field, so every field is filled as soon as the
 * binding is built. unbind then sets each of those fields to null. The two calls must come in that
 * order, and unbind may run only once per binding, because it throws once target has been cleared.
 */
package com.fenbeza.fragments.lobby;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;

/**
 * T is bound to the fragment type, so code that holds a binding for a subclass reaches the bound
 * fields without casts.
 */
public class SngTournamentsFilterFragment_ViewBinding<T extends SngTournamentsFilterFragment> implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; it becomes null after unbind, and that is how a
     * second unbind is detected.
     */
    protected T target;

    public SngTournamentsFilterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife's Utils throws an IllegalStateException, using the
        // quoted text to name the field, when the id is missing from source or the view found
        // there is not of the given class.
        target.gameTypeCaption = Utils.findRequiredViewAsType(source, R.id.game_type_caption, "field 'gameTypeCaption'", TextView.class);
        target.gameTypeLimit = Utils.findRequiredViewAsType(source, R.id.game_type_limit, "field 'gameTypeLimit'", CheckBox.class);
        target.gameTypeNoLimit = Utils.findRequiredViewAsType(source, R.id.game_type_no_limit, "field 'gameTypeNoLimit'", CheckBox.class);
        target.gameTypeOmaha = Utils.findRequiredViewAsType(source, R.id.game_type_omaha, "field 'gameTypeOmaha'", CheckBox.class);
        target.buyInCaption = Utils.findRequiredViewAsType(source, R.id.buy_in_caption, "field 'buyInCaption'", TextView.class);
        target.buyInMpp = Utils.findRequiredViewAsType(source, R.id.buy_in_mpp, "field 'buyInMpp'", CheckBox.class);
        target.buyInLow = Utils.findRequiredViewAsType(source, R.id.buy_in_low, "field 'buyInLow'", CheckBox.class);
        target.buyInMid = Utils.findRequiredViewAsType(source, R.id.buy_in_mid, "field 'buyInMid'", CheckBox.class);
        target.buyInHigh = Utils.findRequiredViewAsType(source, R.id.buy_in_high, "field 'buyInHigh'", CheckBox.class);
        target.tablesCaption = Utils.findRequiredViewAsType(source, R.id.tables_caption, "field 'tablesCaption'", TextView.class);
        // The four capacity fields follow the same numbering, 2, 4, 6 and 10, as the seatCounts
        // array in RotationOptionsFragment.
        target.capacity_2 = Utils.findRequiredViewAsType(source, R.id.capacity_2, "field 'capacity_2'", CheckBox.class);
        target.capacity_4 = Utils.findRequiredViewAsType(source, R.id.capacity_4, "field 'capacity_4'", CheckBox.class);
        target.capacity_6 = Utils.findRequiredViewAsType(source, R.id.capacity_6, "field 'capacity_6'", CheckBox.class);
        target.capacity_10 = Utils.findRequiredViewAsType(source, R.id.capacity_10, "field 'capacity_10'", CheckBox.class);
        target.speedCaption = Utils.findRequiredViewAsType(source, R.id.speed_caption, "field 'speedCaption'", TextView.class);
        target.speedNormal = Utils.findRequiredViewAsType(source, R.id.speed_normal, "field 'speedNormal'", CheckBox.class);
        target.speedTurbo = Utils.findRequiredViewAsType(source, R.id.speed_turbo, "field 'speedTurbo'", CheckBox.class);
        target.speedHyper = Utils.findRequiredViewAsType(source, R.id.speed_hyper, "field 'speedHyper'", CheckBox.class);
        target.speedAllInShootout = Utils.findRequiredViewAsType(source, R.id.speed_all_in_shootout, "field 'speedAllInShootout'", CheckBox.class);
        target.tourTypeCaption = Utils.findRequiredViewAsType(source, R.id.tour_type_caption, "field 'tourTypeCaption'", TextView.class);
        target.tourTypeNormal = Utils.findRequiredViewAsType(source, R.id.tour_type_normal, "field 'tourTypeNormal'", CheckBox.class);
        target.tourTypeKnockout = Utils.findRequiredViewAsType(source, R.id.tour_type_knockout, "field 'tourTypeKnockout'", CheckBox.class);
        target.tourTypeShootout = Utils.findRequiredViewAsType(source, R.id.tour_type_shootout, "field 'tourTypeShootout'", CheckBox.class);
        target.tourTypeDoN = Utils.findRequiredViewAsType(source, R.id.tour_type_don, "field 'tourTypeDoN'", CheckBox.class);
        target.tourTypeSatellite = Utils.findRequiredViewAsType(source, R.id.tour_type_satellite, "field 'tourTypeSatellite'", CheckBox.class);
        target.hideCaption = Utils.findRequiredViewAsType(source, R.id.hide_caption, "field 'hideCaption'", TextView.class);
        target.hideRunning = Utils.findRequiredViewAsType(source, R.id.hide_running, "field 'hideRunning'", CheckBox.class);
        target.hideCompleted = Utils.findRequiredViewAsType(source, R.id.hide_completed, "field 'hideCompleted'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so the null check and the clearing below work on one
        // reference.
        T target = this.target;
        // The first unbind leaves target null, so this check rejects any repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field leaves the fragment with no reference to views of the layout this
        // binding was built from.
        target.gameTypeCaption = null;
        target.gameTypeLimit = null;
        target.gameTypeNoLimit = null;
        target.gameTypeOmaha = null;
        target.buyInCaption = null;
        target.buyInMpp = null;
        target.buyInLow = null;
        target.buyInMid = null;
        target.buyInHigh = null;
        target.tablesCaption = null;
        target.capacity_2 = null;
        target.capacity_4 = null;
        target.capacity_6 = null;
        target.capacity_10 = null;
        target.speedCaption = null;
        target.speedNormal = null;
        target.speedTurbo = null;
        target.speedHyper = null;
        target.speedAllInShootout = null;
        target.tourTypeCaption = null;
        target.tourTypeNormal = null;
        target.tourTypeKnockout = null;
        target.tourTypeShootout = null;
        target.tourTypeDoN = null;
        target.tourTypeSatellite = null;
        target.hideCaption = null;
        target.hideRunning = null;
        target.hideCompleted = null;

        // Clearing target last marks the binding as spent for the check at the top of this method.
        this.target = null;
    }
}
