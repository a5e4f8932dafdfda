/*
 * Binds HandHistoryFragment to its inflated layout. It fills the fragment's view fields and
 * attaches click listeners for previous, next, share and two close targets. findRequiredView fails
 * when an id is missing from the layout, and the description string names the field or method in
 * that error. unbind undoes every assignment and listener, and it can run only once, since target
 * doubles as the marker for whether bindings are still live.
 */
package com.fenbeza.fragments.table;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;
import com.fenbeza.ui.AltCloseClickListener;
import com.fenbeza.ui.CloseClickListener3;
import com.fenbeza.ui.NextClickListener2;
import com.fenbeza.ui.PreviousClickListener;
import com.fenbeza.ui.ShareClickListener;

public class HandHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private HandHistoryFragment target;
    /**
     * The views are kept so unbind can remove their listeners; close and background have no field
     * on the fragment.
     */
    private View previousView;
    private View nextView;
    private View shareView;
    private View closeView;
    private View backgroundView;

    public HandHistoryFragment_ViewBinding(HandHistoryFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType also casts the view to the given class.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.hand_history_pager, "field 'viewPager'", ViewPager.class);
        target.handId = Utils.findRequiredViewAsType(source, R.id.hand_history_id, "field 'handId'", TextView.class);
        target.shareWaitView = Utils.findRequiredView(source, R.id.hand_history_share_wait, "field 'shareWaitView'");
        // One lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.hand_history_previous, "field 'showPreviousButton' and method 'onPreviousClick'");
        target.showPreviousButton = view;
        previousView = view;
        view.setOnClickListener(new PreviousClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.hand_history_next, "field 'showNextButton' and method 'onNextClick'");
        target.showNextButton = view;
        nextView = view;
        view.setOnClickListener(new NextClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.hand_history_share, "field 'shareButton' and method 'onHandHistoryShareClick'");
        target.shareButton = view;
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.hand_history_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener3(this, target));
        // The background also leads to onCloseClick, so tapping outside the panel closes it.
        view = Utils.findRequiredView(source, R.id.hand_history_background, "method 'onCloseClick'");
        backgroundView = view;
        view.setOnClickListener(new AltCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        HandHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.viewPager = null;
        target.handId = null;
        target.shareWaitView = null;
        target.showPreviousButton = null;
        target.showNextButton = null;
        target.shareButton = null;
        // Removing the listeners means the views stop reaching the fragment through them.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        // Clearing target marks this binding as spent.
        this.target = null;
    }
}
