/*
 * Joins the date-set and cancel callbacks into one listener type.
 */
package com.fenbeza.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

public interface DatePickerCallback extends DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener {}
