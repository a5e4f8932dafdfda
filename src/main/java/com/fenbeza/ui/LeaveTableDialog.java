/*
 * Fragment for the leave-table confirmation. onCreateView inflates the layout, keeps it as root
 * and wires click handlers on the root and on the yes and no buttons. onResume schedules a delayed
 * background change when the root has none, onPause applies one at once, and onDone removes the
 * fragment with a custom transition. Every method and the static getRoot read root, so
 * onCreateView must run first.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.dialogs.LeaveTableDialogFragmentInit1;
import com.fenbeza.fragments.dialogs.LeaveTableDialogFragmentInit2;
import com.fenbeza.fragments.dialogs.LeaveTableDialogFragmentInit3;
import com.fenbeza.platform.R;
import android.support.v4.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveTableDialog extends EngineFragment implements DoneListener {
	public static final ConstructorMarker2 Companion = new ConstructorMarker2((byte) 0);
	private static final String LEAVE_TABLE_TAG = "mopo-frag.leave_table";
	/**
	 * Null until onCreateView; every read throws UninitializedPropertyAccessException while it is
	 * still null.
	 */
	private View root;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		View inflate = inflater.inflate(R.layout.dialog_leave_table, container, false);
		Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…_table, container, false)");
		this.root = inflate;
		View view = this.root;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		// The root itself gets a handler, separate from the yes and no buttons wired below.
		ViewUtils3.onClick(view, new LeaveTableDialogFragmentInit1(this));
		View view2 = this.root;
		if (view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		ViewUtils3.onClick(ViewUtils3.find(view2, R.id.dialog_yes), new LeaveTableDialogFragmentInit2(this));
		View view3 = this.root;
		if (view3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		ViewUtils3.onClick(ViewUtils3.find(view3, R.id.dialog_no), new LeaveTableDialogFragmentInit3(this));
		View view4 = this.root;
		if (view4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		return view4;
	}

	@Override
	public final void onResume() {
		super.onResume();
		View view = this.root;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		// Only a missing background triggers the delayed change; after onPause has set one, later
		// resumes skip it.
		if (view.getBackground() == null) {
			View view2 = this.root;
			if (view2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("root");
			}
			// Waits 300 ms before DelayedRootRunnable swaps in the FadeDrawable.
			view2.postDelayed(new DelayedRootRunnable(this), 300L);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		View view = this.root;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		ViewCompat.setBackground(view, new FadeDrawable());
	}

	public final void dismissWithAnimation() {
		// Only the exit animation, fade_out, applies to a remove, so the fragment fades out;
		// commit runs the transaction asynchronously.
		getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, android.R.anim.fade_out).remove((Fragment) this).commit();
	}

	@Override // com.fenbeza.ui.DoneListener
	public final void onDone() {
		dismissWithAnimation();
	}

	/**
	 * Static accessor that lets DelayedRootRunnable reach root; it throws like any other read if
	 * onCreateView has not run yet.
	 */
	public static final View getRoot(LeaveTableDialog leaveTableDialog) {
		View view = leaveTableDialog.root;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("root");
		}
		return view;
	}
}
