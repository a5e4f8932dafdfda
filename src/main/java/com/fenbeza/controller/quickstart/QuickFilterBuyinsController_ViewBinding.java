/*
 * Connects QuickFilterBuyinsController to its layout: ButterKnife.bind in the controller's setUp
 * builds this class, which looks up each view by id, stores it in the controller's fields,
 * attaches click listeners and loads the two format strings. The four clickable views are also
 * kept here so unbind can detach their listeners; unbind may run only once.
 */
package com.fenbeza.controller.quickstart;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.ui.QuickFilterBiggerBuyinListener;
import com.fenbeza.ui.QuickFilterMaxBuyinListener;
import com.fenbeza.ui.QuickFilterMinBuyinListener;
import com.fenbeza.ui.QuickFilterSmallerBuyinListener;
import com.fenbeza.platform.R;
import butterknife.internal.Utils;

public final class QuickFilterBuyinsController_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees null and throws.
     */
    private QuickFilterBuyinsController target;
    private View minView;
    private View maxView;
    private View smallerView;
    private View biggerView;

    public QuickFilterBuyinsController_ViewBinding(final QuickFilterBuyinsController target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, and castView checks that the view is a TextView.
        View minClick = Utils.findRequiredView(source, R.id.quick_filter_buyin_min, "field 'buyinMin' and method 'onMinBuyinClick'");
        target.buyinMin = Utils.castView(minClick, R.id.quick_filter_buyin_min, "field 'buyinMin'", TextView.class);
        this.minView = minClick;
        // The min label is both a field and a click target; its listener is built from this
        // binding and the controller.
        this.minView.setOnClickListener(new QuickFilterMinBuyinListener(this, target));
        View maxClick = Utils.findRequiredView(source, R.id.quick_filter_buyin_max, "field 'buyinMax' and method 'onMaxBuyinClick'");
        target.buyinMax = Utils.castView(maxClick, R.id.quick_filter_buyin_max, "field 'buyinMax'", TextView.class);
        this.maxView = maxClick;
        this.maxView.setOnClickListener(new QuickFilterMaxBuyinListener(this, target));
        target.buyinSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_filter_buyin_switcher, "field 'buyinSwitcher'", TextSwitcher.class);
        View smallerClick = Utils.findRequiredView(source, R.id.quick_filter_buyin_smaller, "field 'smallerBuyin' and method 'onSmallerBuyinClick'");
        // The arrow views are stored as plain Views, so no cast is needed.
        target.smallerBuyin = smallerClick;
        this.smallerView = smallerClick;
        smallerClick.setOnClickListener(new QuickFilterSmallerBuyinListener(this, target));
        View biggerClick = Utils.findRequiredView(source, R.id.quick_filter_buyin_bigger, "field 'biggerBuyin' and method 'onBiggerBuyinClick'");
        target.biggerBuyin = biggerClick;
        this.biggerView = biggerClick;
        biggerClick.setOnClickListener(new QuickFilterBiggerBuyinListener(this, target));
        // The templates come from the source view's resources and are later filled by
        // refreshBuyins through String.format.
        Resources resources = source.getContext().getResources();
        target.MIN_BUYIN_TEMPLATE = resources.getString(R.string.quickstart_buyin_min);
        target.MAX_BUYIN_TEMPLATE = resources.getString(R.string.quickstart_buyin_max);
    }

    @Override
    public void unbind() {
        QuickFilterBuyinsController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw before it touches the already nulled
        // fields.
        this.target = null;
        target.buyinMin = null;
        target.buyinMax = null;
        target.buyinSwitcher = null;
        target.smallerBuyin = null;
        target.biggerBuyin = null;
        // Detaching the listeners drops the views' references to the listener objects built with
        // the controller.
        minView.setOnClickListener(null);
        minView = null;
        maxView.setOnClickListener(null);
        maxView = null;
        smallerView.setOnClickListener(null);
        smallerView = null;
        biggerView.setOnClickListener(null);
        biggerView = null;
    }
}
