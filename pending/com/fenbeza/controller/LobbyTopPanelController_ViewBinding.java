/*
 * Connects a LobbyTopPanelController to its inflated layout. The constructor finds four views in
 * source and stores them in the controller's fields. Both switch views get debouncing click
 * listeners that call onSwitchLobbyClick. unbind undoes all of this and may run only once.
 */
package com.fenbeza.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;
import com.fenbeza.view.ModeSwitcher;
import com.fenbeza.view.QuickStartSwitcher;

public final class LobbyTopPanelController_ViewBinding implements Unbinder {
    private LobbyTopPanelController target;
    private View switchTextView;
    private View lobbySwitcherView;

    public LobbyTopPanelController_ViewBinding(final LobbyTopPanelController target, View source) {
        this.target = target;
        // A missing id or a wrong view type fails with an exception that quotes the description
        // string, so the layout must contain all four ids.
        target.modeSwitcher = Utils.findRequiredViewAsType(source, R.id.lobby_mode_switcher, "field 'modeSwitcher'", ModeSwitcher.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.lobby_money_text, "field 'moneyText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.lobby_quick_switcher_text, "field 'switchText' and method 'onSwitchLobbyClick'");
        target.switchText = Utils.castView(view, R.id.lobby_quick_switcher_text, "field 'switchText'", TextView.class);
        // Kept here so unbind can still remove the listener after it has cleared the controller's
        // field.
        this.switchTextView = view;
        // The library's debouncing listener drops clicks that arrive before the main thread
        // handles its posted re-enable, on top of the controller's own guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchLobbyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lobby_quick_switcher, "field 'lobbySwitcher' and method 'onSwitchLobbyClick'");
        target.lobbySwitcher = Utils.castView(view, R.id.lobby_quick_switcher, "field 'lobbySwitcher'", QuickStartSwitcher.class);
        this.lobbySwitcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchLobbyClick(v);
            }
        });
    }

    @Override
    public final void unbind() {
        LobbyTopPanelController target = this.target;
        // After the first call target is null, so a second call throws instead of clearing again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.modeSwitcher = null;
        target.moneyText = null;
        target.switchText = null;
        target.lobbySwitcher = null;
        this.switchTextView.setOnClickListener(null);
        this.switchTextView = null;
        this.lobbySwitcherView.setOnClickListener(null);
        this.lobbySwitcherView = null;
        this.target = null;
    }
}
