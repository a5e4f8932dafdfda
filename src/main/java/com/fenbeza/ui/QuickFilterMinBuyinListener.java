/*
 * Forwards a click on the min buy-in view to the controller; DebouncingOnClickListener drops
 * clicks that arrive before it resets, so rapid taps reach doClick once.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.controller.quickstart.QuickFilterBuyinsController;
import com.fenbeza.controller.quickstart.QuickFilterBuyinsController_ViewBinding;

public final class QuickFilterMinBuyinListener extends DebouncingOnClickListener {
    /**
     * The view binding is held together with the controller that does the work.
     */
    final QuickFilterBuyinsController_ViewBinding binding;
    final QuickFilterBuyinsController controller;

    public QuickFilterMinBuyinListener(QuickFilterBuyinsController_ViewBinding binding, QuickFilterBuyinsController controller) {
        super();
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public final void doClick(View v) {
        controller.onMinBuyinClick(v);
    }
}
