/*
 * Shows a DatePickerDialog for the year, month and day stored in the fragment arguments under y, m
 * and d. It forwards the chosen date and any cancellation to one DatePickerCallback. The callback
 * lives in a static WeakReference set by newInstance, so every instance shares it and each
 * newInstance call replaces it. Calls are dropped once the callback has been collected.
 * newInstance must run before a dialog is created, because the reference is null until then.
 */
package com.fenbeza.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.fenbeza.platform.R;

import java.lang.ref.WeakReference;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    @Override
    public final void onResume() {
        super.onResume();
        // Below API 21: transparent window background (no title is set in onCreateDialog).
        if (Build.VERSION.SDK_INT < 21) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The month is stored as given and passed straight to DatePickerDialog, which counts months
     * from 0.
     */
    public static DatePickerFragment newInstance(int year, int month, int day, DatePickerCallback listener) {
        Bundle args = new Bundle();
        args.putInt("y", year);
        args.putInt("m", month);
        args.putInt("d", day);
        DatePickerFragment frag = new DatePickerFragment();
        frag.setArguments(args);
        listenerRef = new WeakReference<>(listener);
        return frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int year = args.getInt("y"), month = args.getInt("m"), day = args.getInt("d");
        DatePickerDialog dlg;
        dlg = new DatePickerDialog(getActivity(), R.style.MoPoPortal_Theme_DatePicker, this, year, month, day);
        dlg.setOnCancelListener(dialogInterface -> { if (listenerRef.get() != null) listenerRef.get().onCancel(dialogInterface); });
        // Below API 21 the fragment also requests no title, matching the transparent background
        // set in onResume.
        if (Build.VERSION.SDK_INT < 21) {
            setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }
        return dlg;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listenerRef.get() != null) listenerRef.get().onCancel(dialog);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        if (listenerRef.get() != null) listenerRef.get().onDateSet(view, year, month, day);
    }

    private static WeakReference<DatePickerCallback> listenerRef;
}
