/*
 * Date field built on an icon button: the date defaults to today, the value attribute may replace
 * it, and onViewReady shows the date as the button's content description, publishes that text as
 * the page parameter for the id, and on click opens a date picker whose result goes to a
 * DateSetListener.
 */
package com.fenbeza.ui;

import android.content.ContextWrapper;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.portal.view.IconButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

class DateWidget
extends IconButtonWidget {
    /**
     * Shared default-locale pattern used both to parse the attribute and to format the
     * description.
     */
    static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    String value;

    int year;
    int month;
    int day;

    /**
     * Defaults to the current date, so a widget without a value attribute shows today.
     */
    DateWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.onAttribute("icon", "edit");
        this.putAttribute("value", new DateValueSetter(this));
        this.putAttribute("onValueChanged", new DateValueChangedSetter(this));
    }

    @Override
    final void onViewReady() {
        super.onViewReady();
        IconButton button = (IconButton) this.view;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // An unset date (year -1) gets an empty description; otherwise the description is the
        // formatted date.
        button.setContentDescription(this.year == -1 ? "" : dateFormat.format(calendar.getTime()));
        // a year of -1 means no date is set
        int year = this.year == -1 ? 2016 : this.year;
        int month = this.year == -1 ? 1 : this.month;
        int day = this.year == -1 ? 1 : this.day;
        Page provider = context.page;
        // The parameter reads the description each time it is asked, so it follows whatever the
        // button currently shows.
        Optional.ofNullable(id).ifPresent(p -> provider.setParam((String)p, () -> button.getContentDescription().toString()));
        String value = this.value;
        button.setOnClickListener(v -> {
            // The activity is either the view's context itself or the base context of a wrapping
            // ContextWrapper; any other context fails the cast.
            MoPoMIDlet activity = v.getContext() instanceof MoPoMIDlet ? (MoPoMIDlet) v.getContext() : (MoPoMIDlet) ((ContextWrapper) v.getContext()).getBaseContext();
            DateSetListener listener = new DateSetListener(button, provider, value);
            DatePickerFragment.newInstance(year, month, day, listener).show(activity.getSupportFragmentManager(), "datePicker");
        });
    }
}
