package com.fenbeza.ui;

import com.fenbeza.view.ModeSwitcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ModeSwitchCallback extends SafeObservable<Function1<Boolean, Unit>>
{
	final ModeSwitcher switcher;
	
	public ModeSwitchCallback(ModeSwitcher switcher)
	{
		super(true);
		this.switcher = switcher;
	}

	/**
	 * Runs the callback with the given flag and returns its result unchanged.
	 */
	public static final Unit unwrapValue(boolean isWish, Function1<Boolean, Unit> callback)
	{
		return callback.invoke(isWish);
	}

	/** The same as unwrapValue: the switcher hands each observer the new play-money flag. */
	public static final Unit applyPlayMoney(boolean playMoney, Function1<Boolean, Unit> callback)
	{
		return unwrapValue(playMoney, callback);
	}

	/** Runs the event for every observer; the same as dispatch. */
	public final void setValueFunction(Function1<Function1<Boolean, Unit>, Unit> event)
	{
		dispatch(event);
	}

}
