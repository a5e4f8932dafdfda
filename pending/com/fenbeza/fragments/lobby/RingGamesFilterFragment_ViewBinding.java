/*
 * Connects a RingGamesFilterFragment to the views of an inflated layout and later undoes that
 * connection. The constructor looks up every required view by id in the given root and stores the
 * typed view in the matching fragment field. For each check box it also attaches a listener built
 * from this binding and the fragment, and keeps the raw view in a field here. unbind then clears
 * the fragment's fields, detaches each listener through those kept views and drops the fragment
 * reference, so it must follow the constructor and can run only once.
 */
package com.fenbeza.fragments.lobby;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.RingGamesBuyInDeepListener;
import com.fenbeza.internal.RingGamesBuyInNormalListener;
import com.fenbeza.internal.RingGamesBuyInShortListener;
import com.fenbeza.internal.RingGamesCapacity10Listener;
import com.fenbeza.internal.RingGamesCapacity2Listener;
import com.fenbeza.internal.RingGamesCapacity4Listener;
import com.fenbeza.internal.RingGamesCapacity6Listener;
import com.fenbeza.internal.RingGamesGameTypeLimitListener;
import com.fenbeza.internal.RingGamesGameTypeNoLimitListener;
import com.fenbeza.internal.RingGamesGameTypeOmahaListener;
import com.fenbeza.internal.RingGamesHideEmptyListener;
import com.fenbeza.internal.RingGamesHideFullListener;
import com.fenbeza.platform.R;
import com.fenbeza.view.IntervalSlider;

public final class RingGamesFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared as the last step of unbind; a null value is what marks
     * the bindings as already cleared.
     */
    private RingGamesFilterFragment target;

    /**
     * This and the other View fields hold the same check boxes the fragment fields do, as
     * references owned by the binding, because unbind nulls the fragment fields first and still
     * needs these to remove the listeners afterwards.
     */
    private View gameTypeLimitView;

    private View gameTypeNoLimitView;

    private View gameTypeOmahaView;

    private View buyInShortView;

    private View buyInNormalView;

    private View buyInDeepView;

    private View capacity2View;

    private View capacity4View;

    private View capacity6View;

    private View capacity10View;

    private View hideEmptyView;

    private View hideFullView;

    /**
     * Each lookup uses Butterknife's required-view helpers, which throw when the id is absent from
     * view or the found view has the wrong class, so a layout missing any of these ids fails here
     * rather than leaving a null field. The quoted strings only describe the field for that error
     * message.
     */
    public RingGamesFilterFragment_ViewBinding(RingGamesFilterFragment target, View view) {
        this.target = target;

        target.gameTypeCaption = Utils.findRequiredViewAsType(view, R.id.game_type_caption, "field 'gameTypeCaption'", TextView.class);
        // Check boxes take two steps, a plain lookup then castView, because the untyped view is
        // kept in a field here while the fragment field needs the CheckBox type; view2 is reused
        // for every check box below.
        View view2 = Utils.findRequiredView(view, R.id.game_type_limit, "field 'gameTypeLimit' and method 'onCheckedChanged'");
        target.gameTypeLimit = Utils.castView(view2, R.id.game_type_limit, "field 'gameTypeLimit'", CheckBox.class);
        // Kept so unbind can remove the listener from exactly the view that received it.
        gameTypeLimitView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesGameTypeLimitListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.game_type_no_limit, "field 'gameTypeNoLimit' and method 'onCheckedChanged'");
        target.gameTypeNoLimit = Utils.castView(view2, R.id.game_type_no_limit, "field 'gameTypeNoLimit'", CheckBox.class);
        gameTypeNoLimitView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesGameTypeNoLimitListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.game_type_omaha, "field 'gameTypeOmaha' and method 'onCheckedChanged'");
        target.gameTypeOmaha = Utils.castView(view2, R.id.game_type_omaha, "field 'gameTypeOmaha'", CheckBox.class);
        gameTypeOmahaView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesGameTypeOmahaListener(this, target));
        // Captions, value labels and the slider use the one-step typed lookup and get no listener,
        // so no View field is kept for them and unbind only nulls their fragment fields.
        target.blindsCaption = Utils.findRequiredViewAsType(view, R.id.blinds_caption, "field 'blindsCaption'", TextView.class);
        target.blindsFromCaption = Utils.findRequiredViewAsType(view, R.id.blinds_from_caption, "field 'blindsFromCaption'", TextView.class);
        target.blindsFrom = Utils.findRequiredViewAsType(view, R.id.blinds_from, "field 'blindsFrom'", TextView.class);
        target.blindsToCaption = Utils.findRequiredViewAsType(view, R.id.blinds_to_caption, "field 'blindsToCaption'", TextView.class);
        target.blindsTo = Utils.findRequiredViewAsType(view, R.id.blinds_to, "field 'blindsTo'", TextView.class);
        // The interval slider is bound as a field only; nothing here listens to its changes.
        target.blindsSlider = Utils.findRequiredViewAsType(view, R.id.blinds_interval_slider, "field 'blindsSlider'", IntervalSlider.class);
        target.buyInCaption = Utils.findRequiredViewAsType(view, R.id.buy_in_caption, "field 'buyInCaption'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.buy_in_short, "field 'buyInShort' and method 'onCheckedChanged'");
        target.buyInShort = Utils.castView(view2, R.id.buy_in_short, "field 'buyInShort'", CheckBox.class);
        buyInShortView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesBuyInShortListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.buy_in_normal, "field 'buyInNormal' and method 'onCheckedChanged'");
        target.buyInNormal = Utils.castView(view2, R.id.buy_in_normal, "field 'buyInNormal'", CheckBox.class);
        buyInNormalView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesBuyInNormalListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.buy_in_deep, "field 'buyInDeep' and method 'onCheckedChanged'");
        target.buyInDeep = Utils.castView(view2, R.id.buy_in_deep, "field 'buyInDeep'", CheckBox.class);
        buyInDeepView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesBuyInDeepListener(this, target));
        target.tablesCaption = Utils.findRequiredViewAsType(view, R.id.tables_caption, "field 'tablesCaption'", TextView.class);
        // The capacity fields keep their underscore names, and the description strings repeat them
        // verbatim so an error message names the actual field.
        view2 = Utils.findRequiredView(view, R.id.capacity_2, "field 'capacity_2' and method 'onCheckedChanged'");
        target.capacity_2 = Utils.castView(view2, R.id.capacity_2, "field 'capacity_2'", CheckBox.class);
        capacity2View = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesCapacity2Listener(this, target));
        view2 = Utils.findRequiredView(view, R.id.capacity_4, "field 'capacity_4' and method 'onCheckedChanged'");
        target.capacity_4 = Utils.castView(view2, R.id.capacity_4, "field 'capacity_4'", CheckBox.class);
        capacity4View = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesCapacity4Listener(this, target));
        view2 = Utils.findRequiredView(view, R.id.capacity_6, "field 'capacity_6' and method 'onCheckedChanged'");
        target.capacity_6 = Utils.castView(view2, R.id.capacity_6, "field 'capacity_6'", CheckBox.class);
        capacity6View = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesCapacity6Listener(this, target));
        view2 = Utils.findRequiredView(view, R.id.capacity_10, "field 'capacity_10' and method 'onCheckedChanged'");
        target.capacity_10 = Utils.castView(view2, R.id.capacity_10, "field 'capacity_10'", CheckBox.class);
        capacity10View = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesCapacity10Listener(this, target));
        target.hideCaption = Utils.findRequiredViewAsType(view, R.id.hide_caption, "field 'hideCaption'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.hide_empty, "field 'hideEmpty' and method 'onCheckedChanged'");
        target.hideEmpty = Utils.castView(view2, R.id.hide_empty, "field 'hideEmpty'", CheckBox.class);
        hideEmptyView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesHideEmptyListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.hide_full, "field 'hideFull' and method 'onCheckedChanged'");
        target.hideFull = Utils.castView(view2, R.id.hide_full, "field 'hideFull'", CheckBox.class);
        hideFullView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new RingGamesHideFullListener(this, target));
    }

    @Override
    public final void unbind() {
        RingGamesFilterFragment target = this.target;
        // Guards against a second call: after the first unbind target is null, and the kept View
        // fields below are already null too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these leaves the fragment with no reference to any view of this layout; doing
        // it before the listener pass is harmless because that pass uses this binding's own View
        // fields.
        target.gameTypeCaption = null;
        target.gameTypeLimit = null;
        target.gameTypeNoLimit = null;
        target.gameTypeOmaha = null;
        target.blindsCaption = null;
        target.blindsFromCaption = null;
        target.blindsFrom = null;
        target.blindsToCaption = null;
        target.blindsTo = null;
        target.blindsSlider = null;
        target.buyInCaption = null;
        target.buyInShort = null;
        target.buyInNormal = null;
        target.buyInDeep = null;
        target.tablesCaption = null;
        target.capacity_2 = null;
        target.capacity_4 = null;
        target.capacity_6 = null;
        target.capacity_10 = null;
        target.hideCaption = null;
        target.hideEmpty = null;
        target.hideFull = null;

        ((CompoundButton) gameTypeLimitView).setOnCheckedChangeListener(null);
        // Dropped only after the preceding line removed the listener with the same CompoundButton
        // cast used in the constructor; every check box below follows this remove-then-drop pair,
        // so no box keeps calling a listener that holds this binding and the fragment.
        gameTypeLimitView = null;
        ((CompoundButton) gameTypeNoLimitView).setOnCheckedChangeListener(null);
        gameTypeNoLimitView = null;
        ((CompoundButton) gameTypeOmahaView).setOnCheckedChangeListener(null);
        gameTypeOmahaView = null;
        ((CompoundButton) buyInShortView).setOnCheckedChangeListener(null);
        buyInShortView = null;
        ((CompoundButton) buyInNormalView).setOnCheckedChangeListener(null);
        buyInNormalView = null;
        ((CompoundButton) buyInDeepView).setOnCheckedChangeListener(null);
        buyInDeepView = null;
        ((CompoundButton) capacity2View).setOnCheckedChangeListener(null);
        capacity2View = null;
        ((CompoundButton) capacity4View).setOnCheckedChangeListener(null);
        capacity4View = null;
        ((CompoundButton) capacity6View).setOnCheckedChangeListener(null);
        capacity6View = null;
        ((CompoundButton) capacity10View).setOnCheckedChangeListener(null);
        capacity10View = null;
        ((CompoundButton) hideEmptyView).setOnCheckedChangeListener(null);
        hideEmptyView = null;
        ((CompoundButton) hideFullView).setOnCheckedChangeListener(null);
        hideFullView = null;
        // Cleared last, which is exactly what the guard at the top checks on any later call.
        this.target = null;
    }
}
