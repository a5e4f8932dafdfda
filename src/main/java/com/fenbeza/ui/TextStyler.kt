package com.fenbeza.ui

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView

/**
 * Styles a label's current text with one of the rich-text font names ("cond" is the condensed
 * face) and gives it a colour.
 */
object TextStyler {
    fun apply(font: String, view: TextView, color: Int, fonts: FontsLoader) {
        val text = SpannableString(view.text)
        text.setSpan(fonts.createStyle(if (font == "cond") "condensed" else font), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        view.text = text
        view.setTextColor(color)
    }
}
