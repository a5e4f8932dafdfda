/*
 * Parses the value attribute as dd.MM.yyyy into the widget's year, month and day, storing year -1
 * for an empty value.
 */
package com.fenbeza.ui;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

final class DateValueSetter
implements com.fenbeza.ui.AttributeHandler {
    private final DateWidget owner;

    @Override
    public final void apply(String v) {
        DateWidget dateWidget = this.owner;
        if (v.isEmpty()) {
            dateWidget.year = -1;
        } else {
            try {
                // Month is Calendar's zero-based value: 05.03.2020 gives year 2020, month 2, day
                // 5. SimpleDateFormat is lenient by default, so 32.01.2020 rolls to 1 February;
                // text that cannot be parsed throws IllegalArgumentException wrapping the
                // ParseException.
                Date d = DateWidget.dateFormat.parse(v);
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                dateWidget.year = c.get(Calendar.YEAR);
                dateWidget.month = c.get(Calendar.MONTH);
                dateWidget.day = c.get(Calendar.DAY_OF_MONTH);
            }
            catch (ParseException e) {
                throw new IllegalArgumentException("date: " + v, e);
            }
        }
    }

    DateValueSetter(DateWidget dateWidget) {
        this.owner = dateWidget;
    }
}
