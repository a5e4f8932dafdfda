/*
 * Lookup table from each RegisterInSpinDialogFragment.DialogAction ordinal to a case number: CLOSE
 * maps to 1, CONFIRM to 2, OPEN_PORTAL to 3, and any other constant keeps the default 0.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

public final class DialogActionMap {
	/**
	 * Sized from values().length, so every constant has a slot.
	 */
	public static final int[] $SwitchMap$com$fenbeza$fragments$dialogs$RegisterInSpinDialogFragment$DialogAction = new int[RegisterInSpinDialogFragment.DialogAction.values().length];

	static {
		$SwitchMap$com$fenbeza$fragments$dialogs$RegisterInSpinDialogFragment$DialogAction[RegisterInSpinDialogFragment.DialogAction.CLOSE.ordinal()] = 1;
		$SwitchMap$com$fenbeza$fragments$dialogs$RegisterInSpinDialogFragment$DialogAction[RegisterInSpinDialogFragment.DialogAction.CONFIRM.ordinal()] = 2;
		$SwitchMap$com$fenbeza$fragments$dialogs$RegisterInSpinDialogFragment$DialogAction[RegisterInSpinDialogFragment.DialogAction.OPEN_PORTAL.ordinal()] = 3;
	}
}
