/*
 * Reads the registration dialog's arguments from a Bundle into nine Optional fields, all filled
 * once in the constructor. A null Bundle leaves every field empty. With a Bundle, the three label
 * ids count as absent when their int is 0 and the two strings are empty when missing or null. The
 * two actions, the schedule id and the show flag are always present, falling back to 0, 0L or
 * false for a missing key.
 */
package com.fenbeza.ui;

import android.os.Bundle;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.Optional;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterInSpinArgs {
	/**
	 * The Bundle as passed in; it may be null.
	 */
	private Bundle args;
	/**
	 * String resource id for the header; empty when the Bundle is null or holds 0 under the header
	 * key.
	 */
	public final Optional<Integer> header;
	/**
	 * Info text; empty when the Bundle is null or has no non-null string under the info key.
	 */
	public final Optional<String> info;
	/**
	 * Label resource ids for the two buttons, read the same way as header, so 0 means no label.
	 */
	public final Optional<Integer> leftButtonText;
	public final Optional<Integer> rightButtonText;
	/**
	 * Action codes for the two buttons; present with 0 whenever a Bundle exists, even if the key
	 * is missing.
	 */
	public final Optional<Integer> leftButtonAction;
	public final Optional<Integer> rightButtonAction;
	/**
	 * Schedule id; a Bundle without the key yields Optional.of(0L), not empty.
	 */
	public final Optional<Long> scheduleId;
	/**
	 * Read like info, from the answer-done key.
	 */
	public final Optional<String> answerDone;
	/**
	 * Right-button visibility flag; present with false when the Bundle lacks the key.
	 */
	public final Optional<Boolean> showRightButton;

	public RegisterInSpinArgs(Bundle bundle) {
		Optional value;
		this.args = bundle;
		if (this.args != null) {
			Bundle checkBundle = this.args;
			if (checkBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			// getInt returns 0 for a missing key, so a missing header and an explicit 0 both end
			// as empty, while a stored 7 becomes Optional.of(7).
			if (checkBundle.getInt(RegisterInSpinDialogFragment.getHeaderKey()) != 0) {
				Bundle valueBundle = this.args;
				if (valueBundle == null) {
					Intrinsics.throwNpe();
				}
				companion = RegisterInSpinDialogFragment.Companion;
				value = Optional.ofNullable(Integer.valueOf(valueBundle.getInt(RegisterInSpinDialogFragment.getHeaderKey())));
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bundle!!.getInt(KEY_HEADER))");
			} else {
				value = Optional.empty();
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
			}
		} else {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		}
		this.header = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			// ofNullable makes a missing key and a stored null both empty.
			value = Optional.ofNullable(valueBundle.getString(RegisterInSpinDialogFragment.getInfoKey()));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bundle!!.getString(KEY_INFO))");
		}
		this.info = value;
		if (this.args != null) {
			Bundle checkBundle = this.args;
			if (checkBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			if (checkBundle.getInt(RegisterInSpinDialogFragment.getLeftButtonKey()) != 0) {
				Bundle valueBundle = this.args;
				if (valueBundle == null) {
					Intrinsics.throwNpe();
				}
				companion = RegisterInSpinDialogFragment.Companion;
				value = Optional.ofNullable(Integer.valueOf(valueBundle.getInt(RegisterInSpinDialogFragment.getLeftButtonKey())));
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund….getInt(KEY_LEFT_BUTTON))");
			} else {
				value = Optional.empty();
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
			}
		} else {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		}
		this.leftButtonText = value;
		if (this.args != null) {
			Bundle checkBundle = this.args;
			if (checkBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			if (checkBundle.getInt(RegisterInSpinDialogFragment.getRightButtonKey()) != 0) {
				Bundle valueBundle = this.args;
				if (valueBundle == null) {
					Intrinsics.throwNpe();
				}
				companion = RegisterInSpinDialogFragment.Companion;
				value = Optional.ofNullable(Integer.valueOf(valueBundle.getInt(RegisterInSpinDialogFragment.getRightButtonKey())));
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund…getInt(KEY_RIGHT_BUTTON))");
			} else {
				value = Optional.empty();
				Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
			}
		} else {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		}
		this.rightButtonText = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			// Unlike the label ids there is no zero test here: a Bundle without the left action
			// key gives Optional.of(0).
			value = Optional.ofNullable(Integer.valueOf(valueBundle.getInt(RegisterInSpinDialogFragment.getLeftActionKey())));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund…(KEY_LEFT_BUTTON_ACTION))");
		}
		this.leftButtonAction = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			value = Optional.ofNullable(Integer.valueOf(valueBundle.getInt(RegisterInSpinDialogFragment.getRightActionKey())));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund…KEY_RIGHT_BUTTON_ACTION))");
		}
		this.rightButtonAction = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			// A Bundle lacking the schedule id key gives Optional.of(0L), indistinguishable from a
			// stored 0.
			value = Optional.ofNullable(Long.valueOf(valueBundle.getLong(RegisterInSpinDialogFragment.getScheduleIdKey())));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund…getLong(KEY_SCHEDULE_ID))");
		}
		this.scheduleId = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			value = Optional.ofNullable(valueBundle.getString(RegisterInSpinDialogFragment.getAnswerDoneKey()));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.ofNullable(bund…tString(KEY_ANSWER_DONE))");
		}
		this.answerDone = value;
		if (this.args == null) {
			value = Optional.empty();
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.empty()");
		} else {
			Bundle valueBundle = this.args;
			if (valueBundle == null) {
				Intrinsics.throwNpe();
			}
			CompanionMarker companion = RegisterInSpinDialogFragment.Companion;
			// Optional.of, never empty here, because getBoolean returns false for a missing key.
			value = Optional.of(Boolean.valueOf(valueBundle.getBoolean(RegisterInSpinDialogFragment.getShowRightButtonKey())));
			Intrinsics.checkExpressionValueIsNotNull(value, "Optional.of(bundle!!.get…n(KEY_SHOW_RIGHT_BUTTON))");
		}
		this.showRightButton = value;
	}
}
