/*
 * Forwards a click on the smaller buy-in view to the controller; ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it resets, so rapid taps reach doClick
 * once.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.controller.quickstart.QuickFilterBuyinsController;
import com.fenbeza.controller.quickstart.QuickFilterBuyinsController_ViewBinding;

public final class QuickFilterSmallerBuyinListener extends DebouncingOnClickListener {
    /**
     * The view binding is held together with the controller that does the work.
     */
    final QuickFilterBuyinsController_ViewBinding binding;
    final QuickFilterBuyinsController controller;

    public QuickFilterSmallerBuyinListener(QuickFilterBuyinsController_ViewBinding binding, QuickFilterBuyinsController controller) {
        super();
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public final void doClick(View v) {
        controller.onSmallerBuyinClick(v);
    }
}
