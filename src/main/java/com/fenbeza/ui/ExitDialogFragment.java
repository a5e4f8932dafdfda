/*
 * Exit confirmation fragment. A shared close handler serves the root and the "no" button, and the
 * "yes" button gets its own handler. A leave-tables notice is shown only while the session has at
 * least one open table. Resume and pause add and clear a delayed FadeDrawable background, as in
 * the other dialogs.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.dialogs.ExitFragmentInit1;
import com.fenbeza.fragments.dialogs.ExitFragmentInitOnClose1;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.view.ViewCompat;

/**
 * Dialog that asks to confirm exiting the app.
 */
public final class ExitDialogFragment extends EngineFragment {
    private View rootView;

    public static final View getRootView(ExitDialogFragment dialog) {
        View view = dialog.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_exit, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026g_exit, container, false)");
        this.rootView = inflate;
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        // The same handler instance serves taps on the root and on the "no" button.
        ExitFragmentInitOnClose1 onClose = new ExitFragmentInitOnClose1(this);
        ViewUtils3.setOnClick(view, onClose);
        ViewUtils3.setOnClick(ViewUtils3.findView(view, R.id.dialog_yes), new ExitFragmentInit1(this));
        ViewUtils3.setOnClick(ViewUtils3.findView(view, R.id.dialog_no), onClose);
        // Example: a table count of 2 shows the notice (0, VISIBLE), and 0 hides it (8, GONE); the
        // count is read only when the view is created.
        boolean hasOpenTables = this.getEngine().session.session.tables.getTableCount() > 0 ? true : false;
        View view2 = this.rootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        ViewUtils3.findView(view2, R.id.dialog_exit_leave_tables_info).setVisibility(hasOpenTables ? 0 : 8);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        // The fade is posted only when the root has no background; onPause clears it, so each
        // resume schedules it again after 300 ms.
        if (view.getBackground() == null) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("root");
            }
            view.postDelayed(new ExitFadeRunnable(this), 300);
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
}
