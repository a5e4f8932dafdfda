/*
 * Finds each required view by id in the inflated layout and stores it in the fragment's fields,
 * and unbind clears those fields again.
 */
package com.fenbeza.fragments.tour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.platform.R;

public final class FakeTourInfoFragment_ViewBinding implements Unbinder {
	private FakeTourInfoFragment target;

	public FakeTourInfoFragment_ViewBinding(FakeTourInfoFragment target, View source) {
		this.target = target;

		target.tourName = Utils.findRequiredViewAsType(source, R.id.tour_name, "field 'tourName'", TextView.class);
		target.tourState = Utils.findRequiredViewAsType(source, R.id.tour_state, "field 'tourState'", TextView.class);
		target.bottomPanel = Utils.findRequiredView(source, R.id.fake_tour_bottom_panel, "field 'bottomPanel'");
	}

	@Override
	public void unbind() {
		FakeTourInfoFragment target = this.target;
		// The first unbind sets target to null, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tourName = null;
		target.tourState = null;
		target.bottomPanel = null;
	}
}
