/*
 * Drives the lobby's top bar. bindViews finds the mode switcher, the balance text, the switch text
 * and the quick-start switcher, and wires their clicks. onBind then stores the ScreenEngine,
 * starts a balance load through the engine's session and sets up texts and listeners.
 * onMoneyLoaded stores the two balances in static fields shared by every panel instance and
 * redraws the text. bindViews must run before onBind, and onBind before any money update, or the
 * uninitialized-property checks throw.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import com.fenbeza.controller.LobbyBalanceCallback;
import com.fenbeza.controller.LobbyModeChangeAction;
import com.fenbeza.controller.LobbySwitchClickAction;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;
import com.fenbeza.view.ModeSwitcher;
import com.fenbeza.view.QuickStartSwitcher;
import kotlin.jvm.internal.Intrinsics;

public final class LobbyTopPanel {

	public static final LobbyTopPanelCompanion Companion = new LobbyTopPanelCompanion((byte) 0);
	/**
	 * -1 means not loaded. Both fields are static, so a balance loaded by one panel is shown at
	 * once by the next one.
	 */
	private static long cashBalance = -1L;
	private static long chipBalance = -1L;

	public QuickStartSwitcher lobbySwitcher;
	public ModeSwitcher modeSwitcher;
	public boolean locked;

	private ScreenEngine engine;
	private TextView moneyText;
	private TextView switchText;
	private final boolean playMoney;
	private boolean switchRequested;
	public final boolean quickStart;

	public LobbyTopPanel(boolean quickStart, boolean playMoney) {
		this.quickStart = quickStart;
		this.playMoney = playMoney;
	}

	/**
	 * switchRequested is set only here and is never cleared in this class, so each panel asks for
	 * at most one switch. A locked panel asks for none.
	 */
	public static final void requestEngineSwitch(LobbyTopPanel panel) {
		if ((panel.switchRequested) || (panel.locked)) {
			return;
		}
		panel.switchRequested = true;
		ScreenEngine screenEngine = panel.engine;
		if (screenEngine == null) {
			Intrinsics.throwUninitializedPropertyAccessException("engine");
		}
		screenEngine.switchScreen(new ScreenInfo(panel.quickStart ? 2 : 1));
	}

	/**
	 * An error or a null config returns early, so the earlier balances, or -1, stay in place.
	 */
	public static final void onMoneyLoaded(LobbyTopPanel panel, NetworkConfig config, Exception error) {
		if (error != null) {
			return;
		}
		if (config == null) {
			return;
		}
		// The config's getPingIntervalMs value becomes the cash balance and its getRetryDelayMs
		// value becomes the chip balance.
		cashBalance = config.getPingIntervalMs();
		chipBalance = config.getRetryDelayMs();
		panel.updateMoneyText();
	}

	public static final QuickStartSwitcher getLobbySwitcher(LobbyTopPanel panel) {
		QuickStartSwitcher switcher = panel.lobbySwitcher;
		if (switcher == null) {
			Intrinsics.throwUninitializedPropertyAccessException("lobbySwitcher");
		}
		return switcher;
	}

	public static final void refreshMoney(LobbyTopPanel panel) {
		panel.updateMoneyText();
	}

	public final ModeSwitcher getModeSwitcher() {
		ModeSwitcher switcher = modeSwitcher;
		if (switcher == null) {
			Intrinsics.throwUninitializedPropertyAccessException("modeSwitcher");
		}
		return switcher;
	}

	/**
	 * The switcher and its label get the same kind of click action, so tapping either one does the
	 * same thing.
	 */
	public final void bindViews(View view)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		this.modeSwitcher = ((ModeSwitcher)ViewUtils3.findView(view, R.id.lobby_mode_switcher));
		this.moneyText = ((TextView)ViewUtils3.findView(view, R.id.lobby_money_text));
		this.switchText = ((TextView)ViewUtils3.findView(view, R.id.lobby_quick_switcher_text));
		this.lobbySwitcher = ((QuickStartSwitcher)ViewUtils3.findView(view, R.id.lobby_quick_switcher));
		ViewUtils3.onClick((View)lobbySwitcher, new LobbySwitchClickAction(this));
		ViewUtils3.onClick((View)switchText, new LobbySwitchClickAction(this));
	}

	/**
	 * The engine is stored first because updateMoney reads it straight away.
	 */
	public final void onBind(ScreenEngine engine, boolean animate) {
		Intrinsics.checkNotNullParameter(engine, "engine");
		this.engine = engine;
		updateMoney();
		TextView textView =this.switchText;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("switchText");
		}
		textView.setText(this.quickStart ? R.string.lobby_to_qick_start : R.string.quicklobby_to_lobby);
		// Only the full lobby collapses the quick-start switcher, and only after the view is laid
		// out, so the collapse works on a measured view.
		if (!this.quickStart) {
			QuickStartSwitcher quickStartSwitcher = this.lobbySwitcher;
			if (quickStartSwitcher == null) {
				Intrinsics.throwUninitializedPropertyAccessException("lobbySwitcher");
			}
			ViewUtils2.runWhenLaidOut((View)quickStartSwitcher, (Runnable)new LobbySwitchRunnable(this, animate));
		}
		ModeSwitcher modeSwitcher = this.modeSwitcher;
		if (modeSwitcher == null) {
			Intrinsics.throwUninitializedPropertyAccessException("modeSwitcher");
		}
		// The mode is set before updateMoneyText, which reads isPlayMoney to choose the balance to
		// show.
		modeSwitcher.setPlayMoneyAtOnce(this.playMoney);
		updateMoneyText();
		modeSwitcher = this.modeSwitcher;
		if (modeSwitcher == null) {
			Intrinsics.throwUninitializedPropertyAccessException("modeSwitcher");
		}
		// The mode-change listener is attached last, after the text already reflects the current
		// mode.
		modeSwitcher.getDelegate().attach(new LobbyModeChangeAction(this));
	}

	/** The same as updateMoney: the balance broadcast reloads the shown balance. */
	public final void updateBalance() {
		updateMoney();
	}

	public final void updateMoney() {
		ScreenEngine screenEngine = this.engine;
		if (screenEngine == null) {
			Intrinsics.throwUninitializedPropertyAccessException("engine");
		}
		screenEngine.session.session.runWithCallback(new LobbyBalanceCallback(this));
	}

	/**
	 * Only cashBalance decides whether anything is shown. Play money shows the cash balance as the
	 * portal's header does (4,321); otherwise the chip balance is shown with a symbol.
	 */
	private final void updateMoneyText()
	{
		if (cashBalance == -1L)
		{
			TextView textView = this.moneyText;
			if (textView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("moneyText");
			}
			textView.setText((CharSequence)"");
		}
		else
		{
			ModeSwitcher switcher = this.modeSwitcher;
			if (switcher == null) {
				Intrinsics.throwUninitializedPropertyAccessException("modeSwitcher");
			}
			if (switcher.isPlayMoney())
			{
				TextView textView = this.moneyText;
				if (textView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moneyText");
				}
				textView.setText((CharSequence)ChipFormatter.formatAmountShortDefault(cashBalance));
			}
			else
			{
				TextView textView = this.moneyText;
				if (textView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moneyText");
				}
				textView.setText((CharSequence)ChipFormatter.formatAmountWithSymbol(chipBalance, true));
			}
		}
	}
}
