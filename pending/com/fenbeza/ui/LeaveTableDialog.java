package com.fenbeza.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.dialogs.LeaveTableDialogFragment$init$1;
import com.fenbeza.fragments.dialogs.LeaveTableDialogFragment$init$2;
import com.fenbeza.fragments.dialogs.LeaveTableDialogFragment$init$3;
import com.fenbeza.platform.R;

/**
 * Confirmation dialog for leaving a table. When done, it removes itself with a custom enter and
 * exit animation.
 */
public final class LeaveTableDialog extends EngineFragment implements DoneListener {
	public static final ConstructorMarker2 Companion = new ConstructorMarker2((byte) 0);
	private static final String LEAVE_TABLE_TAG = "mopo-frag.leave_table";
	private View root;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.b(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View inflate = inflater.inflate(R.layout.dialog_leave_table, container, false);
		Intrinsics.a(inflate, "inflater.inflate(R.layou…_table, container, false)");
		this.root = inflate;
		View view = this.root;
		if (view == null) {
			Intrinsics.a("root");
		}
		// The root gets its own click handler, in addition to the yes and no buttons.
		ViewUtils3.onClick(view, new LeaveTableDialogFragment$init$1(this));
		View view2 = this.root;
		if (view2 == null) {
			Intrinsics.a("root");
		}
		ViewUtils3.onClick(ViewUtils3.find(view2, R.id.dialog_yes), new LeaveTableDialogFragment$init$2(this));
		View view3 = this.root;
		if (view3 == null) {
			Intrinsics.a("root");
		}
		ViewUtils3.onClick(ViewUtils3.find(view3, R.id.dialog_no), new LeaveTableDialogFragment$init$3(this));
		View view4 = this.root;
		if (view4 == null) {
			Intrinsics.a("root");
		}
		return view4;
	}

	@Override
	public final void onResume() {
		super.onResume();
		View view = this.root;
		if (view == null) {
			Intrinsics.a("root");
		}
		// The delayed fade background is posted only while the root has no background, so a resume
		// after onPause posts nothing.
		if (view.getBackground() == null) {
			View view2 = this.root;
			if (view2 == null) {
				Intrinsics.a("root");
			}
			view2.postDelayed(new DelayedRootRunnable(this), 300L);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		View view = this.root;
		if (view == null) {
			Intrinsics.a("root");
		}
		// Sets the background at once, so a following onResume skips the 300 ms post.
		ViewCompat.a(view, new FadeDrawable());
	}

	/**
	 * Uses dlg_expand_from_center as the enter animation and the platform fade_out as the exit
	 * animation.
	 */
	public final void dismissWithAnimation() {
		getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, android.R.anim.fade_out).remove((Fragment) this).commit();
	}

	@Override // com.fenbeza.ui.DoneListener
	public final void onDone() {
		dismissWithAnimation();
	}

	/**
	 * Static accessor for the root view, used by DelayedRootRunnable.
	 */
	public static final View getRoot(LeaveTableDialog leaveTableDialog) {
		View view = leaveTableDialog.root;
		if (view == null) {
			Intrinsics.a("root");
		}
		return view;
	}
}
