package com.fenbeza.ui;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.fenbeza.portal.view.IconButton;

import java.util.Calendar;

/**
 * Shows the picked date on the button, where the page param reads it, then follows the widget's
 * onValueChanged link if it has one. Cancelling changes nothing.
 */
final class DateSetListener implements DatePickerCallback {
    private final IconButton button;
    private final Page page;
    private final String link;

    DateSetListener(IconButton button, Page page, String link) {
        this.button = button;
        this.page = page;
        this.link = link;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        button.setContentDescription(DateWidget.dateFormat.format(calendar.getTime()));
        if (link != null) {
            page.followLink(link);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
