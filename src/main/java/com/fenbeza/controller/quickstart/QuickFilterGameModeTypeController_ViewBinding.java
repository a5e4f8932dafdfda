/*
 * Binding that ButterKnife.bind uses for QuickFilterGameModeTypeController: it finds the required
 * ToggleButtons by id and stores it in blindsChoice, and unbind clears that field and throws if
 * called a second time.
 */
package com.fenbeza.controller.quickstart;

import android.view.View;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import butterknife.internal.Utils;

public class QuickFilterGameModeTypeController_ViewBinding implements Unbinder {
    private QuickFilterGameModeTypeController target;

    /**
     * The parameter named source is the controller, and view is the layout root that is searched.
     */
    public QuickFilterGameModeTypeController_ViewBinding(QuickFilterGameModeTypeController source, View view) {
        this.target = source;
        target.blindsChoice = Utils.findRequiredViewAsType(view, R.id.quick_filter_gametype, "field 'blindsChoice'", ToggleButtons.class);
    }

    @Override
    public void unbind() {
        QuickFilterGameModeTypeController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.blindsChoice = null;
    }
}
