/*
 * Connects a QuickFilterBuyinsController to its layout. It finds five views in source and stores
 * them in the controller. The min, max, smaller and bigger views get debouncing click listeners
 * that call their handlers, and the two label templates are loaded from source's resources. unbind
 * clears the views and listeners and may run only once.
 */
package com.fenbeza.controller.lobby;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;

public final class QuickFilterBuyinsController_ViewBinding implements Unbinder {
    private QuickFilterBuyinsController target;
    private View buyinMinView;
    private View buyinMaxView;
    private View smallerBuyinView;
    private View biggerBuyinView;

    public QuickFilterBuyinsController_ViewBinding(final QuickFilterBuyinsController target, View source) {
        this.target = target;
        // The description names the field and handler, so a missing id or a wrong view type fails
        // with a readable message.
        View view = Utils.findRequiredView(source, R.id.quick_filter_buyin_min, "field 'buyinMin' and method 'onMinBuyinClick'");
        target.buyinMin = Utils.castView(view, R.id.quick_filter_buyin_min, "field 'buyinMin'", TextView.class);
        this.buyinMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMinBuyinClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_filter_buyin_max, "field 'buyinMax' and method 'onMaxBuyinClick'");
        target.buyinMax = Utils.castView(view, R.id.quick_filter_buyin_max, "field 'buyinMax'", TextView.class);
        this.buyinMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaxBuyinClick(v);
            }
        });
        // The switcher takes no clicks, so unlike the other four views it is not kept for unbind.
        target.buyinSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_filter_buyin_switcher, "field 'buyinSwitcher'", TextSwitcher.class);
        view = Utils.findRequiredView(source, R.id.quick_filter_buyin_smaller, "field 'smallerBuyin' and method 'onSmallerBuyinClick'");
        // Stored as a plain View, so no cast is needed.
        target.smallerBuyin = view;
        this.smallerBuyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSmallerBuyinClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_filter_buyin_bigger, "field 'biggerBuyin' and method 'onBiggerBuyinClick'");
        target.biggerBuyin = view;
        this.biggerBuyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBiggerBuyinClick(v);
            }
        });
        // The templates follow the source view's resource configuration; the controller fills them
        // by format with a prefixed amount.
        final Resources res = source.getResources();
        target.MIN_BUYIN_TEMPLATE = res.getString(R.string.quickstart_buyin_min);
        target.MAX_BUYIN_TEMPLATE = res.getString(R.string.quickstart_buyin_max);
    }

    @Override
    public final void unbind() {
        QuickFilterBuyinsController target = this.target;
        // After the first call target is null, so a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.buyinMin = null;
        // The two template strings stay in place; only the views and listeners are cleared.
        target.buyinMax = null;
        target.buyinSwitcher = null;
        target.smallerBuyin = null;
        target.biggerBuyin = null;
        // Removing the listeners drops each view's reference to the controller, so a view that is
        // kept does not hold the controller.
        this.buyinMinView.setOnClickListener(null);
        this.buyinMinView = null;
        this.buyinMaxView.setOnClickListener(null);
        this.buyinMaxView = null;
        this.smallerBuyinView.setOnClickListener(null);
        this.smallerBuyinView = null;
        this.biggerBuyinView.setOnClickListener(null);
        this.biggerBuyinView = null;
        this.target = null;
    }
}
