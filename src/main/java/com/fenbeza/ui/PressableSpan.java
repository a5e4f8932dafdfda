/*
 * Clickable text span that shows a highlight background while pressed. onClick sets pressed and
 * redraws the view, and ResetPressRunnable clears it 200 ms later.
 */
package com.fenbeza.ui;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * В обязательном порядке должен выделяться соответствующий фон
 */
abstract class PressableSpan
        extends ClickableSpan {
    private int  highlightColor;
    boolean pressed;

    public PressableSpan() {
        this.pressed = false;
        this.highlightColor = Color.parseColor( "#BDDAE8" );
    }

    public void onClick ( View view ) {
        this.pressed = true;
        view.invalidate();
        // new Handler() binds to the calling thread's looper, so onClick must run on a looper
        // thread such as the UI thread.
        new Handler().postDelayed( new ResetPressRunnable( this, view ), 200 );
    }

    public void updateDrawState ( TextPaint ds ) {
        // A background of 0 is transparent, so the highlight shows only while pressed is true.
        ds.bgColor = this.pressed ? this.highlightColor : 0;
    }
}
