/*
 * Finds the ChoiceView with id quick_filter_gametype in source and assigns it to the controller;
 * unbind clears it and throws if called a second time. Because of the type parameter T, subclasses
 * of the controller can use this binding too.
 */
package com.fenbeza.controller.lobby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;
import com.fenbeza.view.ChoiceView;

public class QuickFilterGameModeTypeController_ViewBinding<T extends QuickFilterGameModeTypeController> implements Unbinder {
    protected T target;

    public QuickFilterGameModeTypeController_ViewBinding(T target, View source) {
        this.target = target;
        target.choiceView = Utils.findRequiredViewAsType(source, R.id.quick_filter_gametype, "field 'choiceView'", ChoiceView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.choiceView = null;
        this.target = null;
    }
}
