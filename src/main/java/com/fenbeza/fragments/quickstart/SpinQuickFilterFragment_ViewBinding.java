/*
 * Butter Knife binding that lets the base binding handle the shared views, then binds the required
 * buy-in ToggleButtons, prize ticket ImageView and prize fund TextView. A missing view, or one of
 * the wrong type, fails the binding.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import butterknife.internal.Utils;

public class SpinQuickFilterFragment_ViewBinding extends QuickFilterFragment_ViewBinding {
    private SpinQuickFilterFragment target;

    public SpinQuickFilterFragment_ViewBinding(SpinQuickFilterFragment target, View source) {
        super(target, source);
        this.target = target;
        target.buyinChoice = Utils.findRequiredViewAsType(source, R.id.quick_filter_buyin_toggle, "field 'buyinChoice'", ToggleButtons.class);
        target.ticket = Utils.findRequiredViewAsType(source, R.id.quick_filter_prize_ticket, "field 'ticket'", ImageView.class);
        target.prizeFund = Utils.findRequiredViewAsType(source, R.id.quick_filter_prize_fund, "field 'prizeFund'", TextView.class);
    }
}
