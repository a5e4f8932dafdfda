package com.fenbeza.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.fenbeza.platform.R;

/**
 * The menu's green stripe: one solid green fill.
 */
public class GreenStripeEffect extends ColorDrawable {
    public GreenStripeEffect(Context context) {
        super(context.getResources().getColor(R.color.colBigButton));
    }
}
