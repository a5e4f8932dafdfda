/*
 * Binds the MTT tournaments filter fragment's views. The constructor looks up four caption
 * TextViews and sixteen CheckBoxes in the given root view by resource id and stores each one in a
 * field of the target. It also attaches a dedicated checked-change listener object to each
 * checkbox and keeps its own reference to every checkbox. unbind() reverses this: it nulls the
 * target's fields, removes each listener, drops the kept references, and finally forgets the
 * target. The constructor runs once per inflated view hierarchy, and unbind() may run only once
 * after it, because a second call finds no target and throws.
 */
package com.fenbeza.fragments.lobby;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.BuyInFreerollListener;
import com.fenbeza.internal.BuyInHighListener;
import com.fenbeza.internal.BuyInLowListener;
import com.fenbeza.internal.BuyInMidListener;
import com.fenbeza.internal.GameTypeLimitListener;
import com.fenbeza.internal.GameTypeNoLimitListener;
import com.fenbeza.internal.GameTypeOmahaListener;
import com.fenbeza.internal.StateAnnouncedListener;
import com.fenbeza.internal.StateCompletedListener;
import com.fenbeza.internal.StateRegisteringListener;
import com.fenbeza.internal.StateRunningListener;
import com.fenbeza.internal.TourTypeKnockoutListener;
import com.fenbeza.internal.TourTypeNormalListener;
import com.fenbeza.internal.TourTypeRebuyListener;
import com.fenbeza.internal.TourTypeSatelliteListener;
import com.fenbeza.internal.TourTypeShootoutListener;
import com.fenbeza.platform.R;

/**
 * T is the fragment whose fields receive the views; the type parameter lets the same binding serve
 * any subclass of that fragment.
 */
public class MttTournamentsFilterFragment_ViewBinding<T extends MttTournamentsFilterFragment> implements Unbinder {
  /**
   * Held from construction until the end of unbind(); it becomes null afterwards, which is how
   * unbind() detects a repeated call.
   */
  protected T target;

  /**
   * These checkbox references are kept apart from the target's fields because unbind() clears the
   * target's fields first and still needs the checkboxes afterwards to detach their listeners.
   */
  private View gameTypeLimitView;
  private View gameTypeNoLimitView;
  private View gameTypeOmahaView;
  private View buyInFreerollView;
  private View buyInLowView;
  private View buyInMidView;
  private View buyInHighView;
  private View tourTypeNormalView;
  private View tourTypeKnockoutView;
  private View tourTypeSatelliteView;
  private View tourTypeRebuyView;
  private View tourTypeShootoutView;
  private View stateAnnouncedView;
  private View stateRunningView;
  private View stateRegisteringView;
  private View stateCompletedView;

  /**
   * source is the root that is searched. Every lookup is "required", so ButterKnife's Utils throws
   * IllegalStateException, quoting the description string, when an id is absent. castView throws
   * the same way when the view is not a CheckBox.
   */
  public MttTournamentsFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Captions are only looked up and typed; they get no listener and no separate reference here.
    target.gameTypeCaption = Utils.findRequiredViewAsType(source, R.id.game_type_caption, "field 'gameTypeCaption'", TextView.class);
    // Each checkbox goes through the same four steps: find the view, cast it and store it in the
    // target, keep it in this binding, and attach a listener built from this binding and the
    // target.
    view = Utils.findRequiredView(source, R.id.game_type_limit, "field 'gameTypeLimit' and method 'onCheckedChanged'");
    // Finding and casting are separate calls, so a missing view and a view of the wrong type
    // produce different error messages.
    target.gameTypeLimit = Utils.castView(view, R.id.game_type_limit, "field 'gameTypeLimit'", CheckBox.class);
    gameTypeLimitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameTypeLimitListener(this, target));
    view = Utils.findRequiredView(source, R.id.game_type_no_limit, "field 'gameTypeNoLimit' and method 'onCheckedChanged'");
    target.gameTypeNoLimit = Utils.castView(view, R.id.game_type_no_limit, "field 'gameTypeNoLimit'", CheckBox.class);
    gameTypeNoLimitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameTypeNoLimitListener(this, target));
    view = Utils.findRequiredView(source, R.id.game_type_omaha, "field 'gameTypeOmaha' and method 'onCheckedChanged'");
    target.gameTypeOmaha = Utils.castView(view, R.id.game_type_omaha, "field 'gameTypeOmaha'", CheckBox.class);
    gameTypeOmahaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameTypeOmahaListener(this, target));
    // Buy-in group: four checkboxes, wired exactly like the game-type ones.
    target.buyInCaption = Utils.findRequiredViewAsType(source, R.id.buy_in_caption, "field 'buyInCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_in_freeroll, "field 'buyInFreeroll' and method 'onCheckedChanged'");
    target.buyInFreeroll = Utils.castView(view, R.id.buy_in_freeroll, "field 'buyInFreeroll'", CheckBox.class);
    buyInFreerollView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new BuyInFreerollListener(this, target));
    view = Utils.findRequiredView(source, R.id.buy_in_low, "field 'buyInLow' and method 'onCheckedChanged'");
    target.buyInLow = Utils.castView(view, R.id.buy_in_low, "field 'buyInLow'", CheckBox.class);
    buyInLowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new BuyInLowListener(this, target));
    view = Utils.findRequiredView(source, R.id.buy_in_mid, "field 'buyInMid' and method 'onCheckedChanged'");
    target.buyInMid = Utils.castView(view, R.id.buy_in_mid, "field 'buyInMid'", CheckBox.class);
    buyInMidView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new BuyInMidListener(this, target));
    view = Utils.findRequiredView(source, R.id.buy_in_high, "field 'buyInHigh' and method 'onCheckedChanged'");
    target.buyInHigh = Utils.castView(view, R.id.buy_in_high, "field 'buyInHigh'", CheckBox.class);
    buyInHighView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new BuyInHighListener(this, target));
    // Tour-type group: five checkboxes, the largest group, wired the same way.
    target.tourTypeCaption = Utils.findRequiredViewAsType(source, R.id.tour_type_caption, "field 'tourTypeCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tour_type_normal, "field 'tourTypeNormal' and method 'onCheckedChanged'");
    target.tourTypeNormal = Utils.castView(view, R.id.tour_type_normal, "field 'tourTypeNormal'", CheckBox.class);
    tourTypeNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TourTypeNormalListener(this, target));
    view = Utils.findRequiredView(source, R.id.tour_type_knockout, "field 'tourTypeKnockout' and method 'onCheckedChanged'");
    target.tourTypeKnockout = Utils.castView(view, R.id.tour_type_knockout, "field 'tourTypeKnockout'", CheckBox.class);
    tourTypeKnockoutView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TourTypeKnockoutListener(this, target));
    view = Utils.findRequiredView(source, R.id.tour_type_satellite, "field 'tourTypeSatellite' and method 'onCheckedChanged'");
    target.tourTypeSatellite = Utils.castView(view, R.id.tour_type_satellite, "field 'tourTypeSatellite'", CheckBox.class);
    tourTypeSatelliteView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TourTypeSatelliteListener(this, target));
    view = Utils.findRequiredView(source, R.id.tour_type_rebuy, "field 'tourTypeRebuy' and method 'onCheckedChanged'");
    target.tourTypeRebuy = Utils.castView(view, R.id.tour_type_rebuy, "field 'tourTypeRebuy'", CheckBox.class);
    tourTypeRebuyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TourTypeRebuyListener(this, target));
    view = Utils.findRequiredView(source, R.id.tour_type_shootout, "field 'tourTypeShootout' and method 'onCheckedChanged'");
    target.tourTypeShootout = Utils.castView(view, R.id.tour_type_shootout, "field 'tourTypeShootout'", CheckBox.class);
    tourTypeShootoutView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TourTypeShootoutListener(this, target));
    // State group: four checkboxes, wired the same way.
    target.stateCaption = Utils.findRequiredViewAsType(source, R.id.state_caption, "field 'stateCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_announced, "field 'stateAnnounced' and method 'onCheckedChanged'");
    target.stateAnnounced = Utils.castView(view, R.id.state_announced, "field 'stateAnnounced'", CheckBox.class);
    stateAnnouncedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new StateAnnouncedListener(this, target));
    view = Utils.findRequiredView(source, R.id.state_running, "field 'stateRunning' and method 'onCheckedChanged'");
    target.stateRunning = Utils.castView(view, R.id.state_running, "field 'stateRunning'", CheckBox.class);
    stateRunningView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new StateRunningListener(this, target));
    view = Utils.findRequiredView(source, R.id.state_registering, "field 'stateRegistering' and method 'onCheckedChanged'");
    target.stateRegistering = Utils.castView(view, R.id.state_registering, "field 'stateRegistering'", CheckBox.class);
    stateRegisteringView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new StateRegisteringListener(this, target));
    view = Utils.findRequiredView(source, R.id.state_completed, "field 'stateCompleted' and method 'onCheckedChanged'");
    target.stateCompleted = Utils.castView(view, R.id.state_completed, "field 'stateCompleted'", CheckBox.class);
    stateCompletedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new StateCompletedListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing below work on a single reference.
    T target = this.target;
    // this.target is only nulled at the end of this method, so a second unbind() fails fast here
    // instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the fragment that reads these fields sees null, so it must not use
    // them once the views are unbound.
    target.gameTypeCaption = null;
    target.gameTypeLimit = null;
    target.gameTypeNoLimit = null;
    target.gameTypeOmaha = null;
    target.buyInCaption = null;
    target.buyInFreeroll = null;
    target.buyInLow = null;
    target.buyInMid = null;
    target.buyInHigh = null;
    target.tourTypeCaption = null;
    target.tourTypeNormal = null;
    target.tourTypeKnockout = null;
    target.tourTypeSatellite = null;
    target.tourTypeRebuy = null;
    target.tourTypeShootout = null;
    target.stateCaption = null;
    target.stateAnnounced = null;
    target.stateRunning = null;
    target.stateRegistering = null;
    target.stateCompleted = null;

    ((CompoundButton) gameTypeLimitView).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped. Each listener was built with this
    // binding and the target, so leaving it on the checkbox would keep both reachable from the
    // view.
    gameTypeLimitView = null;
    ((CompoundButton) gameTypeNoLimitView).setOnCheckedChangeListener(null);
    gameTypeNoLimitView = null;
    ((CompoundButton) gameTypeOmahaView).setOnCheckedChangeListener(null);
    gameTypeOmahaView = null;
    ((CompoundButton) buyInFreerollView).setOnCheckedChangeListener(null);
    buyInFreerollView = null;
    ((CompoundButton) buyInLowView).setOnCheckedChangeListener(null);
    buyInLowView = null;
    ((CompoundButton) buyInMidView).setOnCheckedChangeListener(null);
    buyInMidView = null;
    ((CompoundButton) buyInHighView).setOnCheckedChangeListener(null);
    buyInHighView = null;
    ((CompoundButton) tourTypeNormalView).setOnCheckedChangeListener(null);
    tourTypeNormalView = null;
    ((CompoundButton) tourTypeKnockoutView).setOnCheckedChangeListener(null);
    tourTypeKnockoutView = null;
    ((CompoundButton) tourTypeSatelliteView).setOnCheckedChangeListener(null);
    tourTypeSatelliteView = null;
    ((CompoundButton) tourTypeRebuyView).setOnCheckedChangeListener(null);
    tourTypeRebuyView = null;
    ((CompoundButton) tourTypeShootoutView).setOnCheckedChangeListener(null);
    tourTypeShootoutView = null;
    ((CompoundButton) stateAnnouncedView).setOnCheckedChangeListener(null);
    stateAnnouncedView = null;
    ((CompoundButton) stateRunningView).setOnCheckedChangeListener(null);
    stateRunningView = null;
    ((CompoundButton) stateRegisteringView).setOnCheckedChangeListener(null);
    stateRegisteringView = null;
    ((CompoundButton) stateCompletedView).setOnCheckedChangeListener(null);
    stateCompletedView = null;

    // Cleared last, after every listener is detached, so the guard above only trips once cleanup
    // has fully finished.
    this.target = null;
  }
}
