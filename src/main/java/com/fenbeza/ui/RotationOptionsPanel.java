/*
 * Fragment that lets the user pick a table size of 2, 3, 4, 6 or 10 seats and shows the pinned
 * seat for that size. onCreateView inflates the layout, creates one radio button per size in
 * seatCounts order and wires each click to selectOption with the button's index. It also connects
 * the seat scheme view to RotationSchemeListener and selects index 3 once the view is laid out.
 * selectOption keeps exactly one button checked and updates the scheme view with the seat count
 * and the session's pinned seat for it.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.fenbeza.platform.R;
import com.fenbeza.view.SeatSchemeView;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RotationOptionsPanel extends EngineFragment {
    /**
     * Index-aligned with buttons: button i stands for seatCounts[i] seats, so index 3 means 6.
     */
    private final int[] seatCounts = new int[]{2, 3, 4, 6, 10};
    /**
     * Assigned in onCreateView; reading it earlier goes through
     * throwUninitializedPropertyAccessException.
     */
    private RadioButton[] buttons;
    private SeatSchemeView schemeView;
    public static final RotationConstants FACTORY = new RotationConstants((byte) 0);
    private static final String PREFS_KEY = "mopo-frag.rot.options";

    /**
     * i must be a valid index into seatCounts (0 to 4); any other value throws
     * ArrayIndexOutOfBoundsException when seatCounts[i] is read.
     */
    public static final void selectOption(RotationOptionsPanel rotationOptionsPanel, int i) {
        RadioButton[] radioButtonArr = rotationOptionsPanel.buttons;
        if (radioButtonArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttons");
        }
        int length = radioButtonArr.length;
        for (int i3 = 0; i3 < length; i3++) {
            RadioButton[] current = rotationOptionsPanel.buttons;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttons");
            }
            // Every other button is unchecked; the chosen one is checked only when it is not
            // checked yet.
            if (i != i3) {
                current[i3].setChecked(false);
            } else if (!current[i3].isChecked()) {
                current[i3].setChecked(true);
            }
        }
        SeatSchemeView seatSchemeView = rotationOptionsPanel.schemeView;
        if (seatSchemeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schemeView");
        }
        // Sets the seat count first and then the pinned seat for that same count; for example,
        // index 4 gives a 10-seat layout and getPinnedSeat(10).
        seatSchemeView.setLayout(rotationOptionsPanel.seatCounts[i]);
        seatSchemeView = rotationOptionsPanel.schemeView;
        if (seatSchemeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schemeView");
        }
        seatSchemeView.setSelectedIndex(rotationOptionsPanel.getEngine().session.session.getPinnedSeat(rotationOptionsPanel.seatCounts[i]));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.frag_options_rotation, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        // The order of the buttons defines the index mapping, so it must match seatCounts: 2, 3,
        // 4, 6, 10.
        this.buttons = new RadioButton[]{(RadioButton) ViewUtils3.find(inflate, R.id.rotate_select_2), (RadioButton) ViewUtils3.find(inflate, R.id.rotate_select_3), (RadioButton) ViewUtils3.find(inflate, R.id.rotate_select_4), (RadioButton) ViewUtils3.find(inflate, R.id.rotate_select_6), (RadioButton) ViewUtils3.find(inflate, R.id.rotate_select_10)};
        RadioButton[] radioButtonArr = this.buttons;
        if (radioButtonArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttons");
        }
        Object[] objArr = (Object[]) radioButtonArr;
        int i = 0;
        while (i < objArr.length) {
            // The clicked view's position in buttons becomes the option index; indexOf returns -1
            // for a view that is not in the array.
            ViewUtils3.setOnClick((RadioButton) objArr[i], (Function1<View, Unit>) clicked -> { selectOption(this, ArraysKt.indexOf(getButtons(this), clicked)); return Unit.INSTANCE; });
            i++;
        }
        this.schemeView = (SeatSchemeView) ViewUtils3.find(inflate, R.id.rotate_scheme);
        SeatSchemeView seatSchemeView = this.schemeView;
        if (seatSchemeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schemeView");
        }
        // Changes made on the scheme view go back to the session's pinned seat through
        // RotationSchemeListener.
        seatSchemeView.setListener(new RotationSchemeListener(this));
        // The initial selection of index 3 (6 seats) waits until the inflated view is laid out.
        ViewUtils2.runWhenLaidOut(inflate, new RotationInitRunnable(this));
        return inflate;
    }

    /**
     * Static accessor used by the click lambda; called before onCreateView, it throws the same
     * uninitialized-property error.
     */
    public static final RadioButton[] getButtons(RotationOptionsPanel rotationOptionsPanel) {
        RadioButton[] radioButtonArr = rotationOptionsPanel.buttons;
        if (radioButtonArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttons");
        }
        return radioButtonArr;
    }
}
