/*
 * Confirmation fragment for leaving a spin. onAttach reads the arguments to choose the compact or
 * regular layout, and onCreateView inflates that layout and wires the root and the yes/no buttons
 * to separate handlers. Resume and pause add and clear a delayed FadeDrawable background. onDone
 * and dismissDialog remove the fragment with an expand-in and fade-out animation.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.dialogs.LeaveSpinDialogFragmentInit1;
import com.fenbeza.fragments.dialogs.LeaveSpinDialogFragmentInit2;
import com.fenbeza.fragments.dialogs.LeaveSpinDialogFragmentInit3;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.view.ViewCompat;

/**
 * Dialog that asks to confirm leaving the spin and go.
 */
public final class LeaveSpinDialogFragment extends EngineFragment implements DoneListener {
    public static final LeaveSpinDialogCompanion companion;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView reads it.
     */
    private boolean useScaledLayout;
    private View rootView;

    public static final View getRootView(LeaveSpinDialogFragment dialog) {
        View view = dialog.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return view;
    }

    static {
        companion = new LeaveSpinDialogCompanion((byte) 0);
    }

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
        Bundle arguments = getArguments();
        Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments");
        // Arguments must be present, or the check above throws IllegalStateException.
        useScaledLayout = ScreenBundles.isGridCompact(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(useScaledLayout ? R.layout.dialog_leave_spin_scaled : R.layout.dialog_leave_spin, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(viewLayout, container, false)");
        this.rootView = inflate;
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        ViewUtils3.setOnClick(root, new LeaveSpinDialogFragmentInit1(this));
        ViewUtils3.setOnClick(ViewUtils3.findView(root, R.id.dialog_yes), new LeaveSpinDialogFragmentInit2(this));
        ViewUtils3.setOnClick(ViewUtils3.findView(root, R.id.dialog_no), new LeaveSpinDialogFragmentInit3(this));
        if (useScaledLayout) {
            root = this.rootView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("root");
            }
            // A clickable view consumes its own taps, so taps on the scaler stop there instead of
            // reaching the root's click handler.
            root.findViewById(R.id.dialog_buyin_scaler).setClickable(true);
        }
        root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        // The background is added 300 ms after resume and only when none is set; onPause clears
        // it, so each resume fades in again.
        if (view.getBackground() == null) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("root");
            }
            view.postDelayed(new LeaveSpinFadeRunnable(this), 300);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        ViewCompat.setBackground(view, (Drawable) null);
    }

    @Override
    protected final boolean needsEngineListener() {
        // Always returns true.
        return true;
    }

    public final void dismissDialog() {
        // No visibility check is made, so each call starts a new removal transaction.
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, android.R.anim.fade_out).remove((Fragment) this).commit();
    }

    @Override
    public final void onDone() {
        dismissDialog();
    }
}
