/*
 * Runs the lobby's top bar. Once the binding class has filled the view fields, attach stores the
 * session, starts an asynchronous balance load that reports back through the static
 * onBalanceLoaded, and registers a mode listener. The balances are static, so a newly attached
 * panel shows the last loaded figures at once. A tap on either switch view opens a screen through
 * the session when quickStart is set, and otherwise runs the supplied callback.
 */
package com.fenbeza.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbeza.internal.AppContext;
import com.fenbeza.internal.BalanceCallback;
import com.fenbeza.internal.QuickSwitcherAnimation;
import com.fenbeza.ui.ModeChangeListener;
import com.fenbeza.internal.BalanceLoader;
import com.fenbeza.internal.BalanceInfo;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;
import com.fenbeza.view.ModeSwitcher;
import com.fenbeza.view.QuickStartSwitcher;

public final class LobbyTopPanelController {
    @BindView(R.id.lobby_mode_switcher) public ModeSwitcher modeSwitcher;
    @BindView(R.id.lobby_money_text) TextView moneyText;
    @BindView(R.id.lobby_quick_switcher_text) TextView switchText;
    @BindView(R.id.lobby_quick_switcher) public QuickStartSwitcher lobbySwitcher;

    // Last known balances, shared by all instances; -1 until loaded
    private static long chipBalance = -1L;
    private static long cashBalance = -1L;

    public final boolean quickStart;
    private boolean modeSwitchEnabled;
    private boolean switchClicked;
    private Runnable switchCallback;
    public AppContext session;
    public boolean transitioning;

    /**
     * This form always sets quickStart, so the click handler never runs the null callback it
     * passes.
     */
    public LobbyTopPanelController(boolean modeSwitchEnabled) {
        this(true, modeSwitchEnabled, null);
    }

    public LobbyTopPanelController(boolean quickStart, boolean modeSwitchEnabled, Runnable switchCallback) {
        this.quickStart = quickStart;
        this.switchCallback = switchCallback;
        this.modeSwitchEnabled = modeSwitchEnabled;
    }

    @OnClick({R.id.lobby_quick_switcher_text, R.id.lobby_quick_switcher})
    public final void onSwitchLobbyClick(View view) {
        // Only this method ever sets switchClicked, so an instance acts on one tap at most; while
        // transitioning is set, taps are ignored too.
        if(switchClicked || transitioning) return;
        switchClicked = true;
        // session is first set by attach, so a tap before attach fails here.
        session.settings.editor.putBoolean("aniQS", true);
        if(quickStart) {
            session.showScreen(new ScreenInfo(2));
        } else {
            switchCallback.run();
        }
    }

    public final void attach(AppContext session, boolean animated) {
        this.session = session;
        new BalanceLoader(this.session).load(null, new BalanceCallback(this), true);
        this.switchText.setText(quickStart ? R.string.lobby_to_qick_start : R.string.quicklobby_to_lobby);
        // Runs only for the non-quickStart panel, and only after lobbySwitcher's next layout pass.
        if(!quickStart) ViewUtils.runOnLayout(this.lobbySwitcher, QuickSwitcherAnimation.create(this, animated));
        this.modeSwitcher.setMode(modeSwitchEnabled, false);
        // Shows the shared cached balances before this instance's own load returns.
        updateMoneyText();
        this.modeSwitcher.modeObservable.addListener(new ModeChangeListener(this));
    }

    public final void updateMoneyText() {
        // Only the chip value is checked because onBalanceLoaded writes both balances together, so
        // -1 still means nothing has loaded and the text is blanked.
        if (chipBalance == -1L) {
            moneyText.setText("");
            return;
        }
        if (this.modeSwitcher.playMoney) {
            moneyText.setText(ChipFormatter.formatBalance(chipBalance));
        } else {
            moneyText.setText("$" + ChipFormatter.formatBalance(cashBalance));
        }
    }

    /**
     * On failure the previous shared balances and text stay as they were. On success, e.g. chips
     * 1500 and cash 20, both statics are updated and ctrl redraws for the mode its switcher shows.
     */
    public static void onBalanceLoaded(final LobbyTopPanelController ctrl, BalanceInfo result, Exception e) {
        if (e == null) {
            chipBalance = result.chips;
            cashBalance = result.cash;
            ctrl.updateMoneyText();
        }
    }
}
