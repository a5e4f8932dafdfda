/*
 * Error dialog fragment. It inflates its layout, shows the message passed in its arguments and
 * wires the close button. When asked, it also shows a deposit button that targets either
 * "cashier/pm" or "cashier/deposit". Resuming posts a delayed FadeDrawable background through
 * ErrorFadeRunnable, pausing clears it again, and onDone removes the fragment with expand and
 * collapse animations.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.fenbeza.fragments.dialogs.ErrorDialogFragmentApplyConfiguration1;
import com.fenbeza.fragments.dialogs.ErrorDialogFragmentApplyConfiguration2;
import com.fenbeza.fragments.dialogs.ErrorDialogFragmentInit1;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.view.ViewCompat;

/**
 * Dialog that shows an error message.
 */
public final class ErrorDialogFragment extends EngineFragment implements DoneListener {
    public static final ErrorDialogCompanion companion;
    private static String messageArgKey;
    private static String showDepositArgKey;
    private static String showPmArgKey;
    public TextView dialogInfo;
    public FlexboxLayout buttonsLayout;
    public Button depositButton;
    public Button closeButton;
    private View rootView;

    /**
     * Used by ErrorFadeRunnable; throws through Intrinsics if called before onCreateView has set
     * the root.
     */
    public static final View getRootView(ErrorDialogFragment dialog) {
        View view = dialog.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return view;
    }

    public static final String getMessageArgKey() {
        return messageArgKey;
    }

    public static final String getDepositArgKey() {
        return showDepositArgKey;
    }

    public static final String getPmArgKey() {
        return showPmArgKey;
    }

    static {
        // Argument keys that callers read through the getters when building the bundle for this
        // dialog.
        messageArgKey = "et";
        showDepositArgKey = "sd";
        showPmArgKey = "pm";
        companion = new ErrorDialogCompanion((byte) 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching; the fragment machinery adds the returned view to the
        // container.
        View inflate = inflater.inflate(R.layout.error_dialog, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026dialog, container, false)");
        this.rootView = inflate;
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        this.dialogInfo = (TextView) ViewUtils3.findView(view, R.id.error_dialog_description);
        this.buttonsLayout = (FlexboxLayout) ViewUtils3.findView(view, R.id.error_dialog_layout_buttons);
        this.depositButton = (Button) ViewUtils3.findView(view, R.id.error_dialog_deposit_btn);
        this.closeButton = (Button) ViewUtils3.findView(view, R.id.error_dialog_close_btn);
        ViewUtils3.setOnClick(view, new ErrorDialogFragmentInit1(this));
        Bundle arguments = getArguments();
        // Arguments must be present; a null bundle makes this check throw IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments");
        String message = arguments.getString(messageArgKey);
        // Bundle.getBoolean returns false for a missing key, so both options default to off.
        boolean showDeposit = arguments.getBoolean(showDepositArgKey);
        boolean showPm = arguments.getBoolean(showPmArgKey);
        TextView textView = this.dialogInfo;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
        }
        textView.setText((CharSequence) message);
        Button button = this.closeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
        }
        ViewUtils3.setOnClick((View) button, new ErrorDialogFragmentApplyConfiguration1(this));
        // Example: showDeposit and showPm true give "cashier/pm" and the relabeled button;
        // showDeposit alone gives "cashier/deposit" with the layout's label; without showDeposit,
        // showPm is ignored and the button keeps its layout visibility.
        if (showDeposit) {
            String target = showPm ?
                    "cashier/pm" :
                    "cashier/deposit";
            if (showPm) {
                Button button2 = this.depositButton;
                if (button2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("depositButton");
                }
                button2.setText(R.string.error_dialog_get_chips_btn);
            }
            Button button3 = this.depositButton;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositButton");
            }
            ViewUtils3.setOnClick((View) button3, new ErrorDialogFragmentApplyConfiguration2(this, target));
            // 0 is View.VISIBLE.
            button3.setVisibility(0);
        }
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        return view;
    }

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }
        // The fade is scheduled only when no background is set yet; because onPause clears it,
        // every resume after a pause schedules it again.
        if (view.getBackground() == null) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("root");
            }
            // Delayed 300 ms, so the background appears after the dialog has been shown.
            view.postDelayed(new ErrorFadeRunnable(this), 300);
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
    public final boolean needsEngineListener() {
        return true;
    }

    @Override
    public final void onDone() {
        // A dialog that is not visible is left in place, so repeated onDone calls do not start a
        // second removal.
        if (isVisible()) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center).remove((Fragment) this).commit();
        }
    }
}
