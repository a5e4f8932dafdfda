package com.fenbeza.ui;

import com.fenbeza.view.ModeSwitcher;

public final class ModeSwitchCallback extends SafeObservable<Invokable<Boolean, VoidValue>>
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
	public static final VoidValue unwrapValue(boolean isWish, Invokable<Boolean, VoidValue> callback)
	{
		return callback.invoke(isWish);
	}

}
