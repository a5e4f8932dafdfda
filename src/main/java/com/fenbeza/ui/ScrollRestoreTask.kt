/*
 * Hands the state the adapter saved under pageName to the view, cast to VerticalScrollview;
 * instantiateItem schedules it to run once the view is laid out.
 */
package com.fenbeza.ui

import android.os.Parcelable
import android.view.View
import com.fenbeza.view.VerticalScrollview

/**
 * Restores the saved scroll state of a tab page.
 */
internal class ScrollRestoreTask (
    private val adapter: TournamentPagerAdapter,
    private val v: View,
    private val pageName: String) : Runnable {

    override fun run() {
        val scrollview = v as VerticalScrollview
        scrollview.onRestoreInstanceState(adapter.getSavedState(pageName) as Parcelable?)
    }
}
