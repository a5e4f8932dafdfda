/*
 * Binds the tour lobby fragment's views and click handlers. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the fragment; for the four clickable
 * views it also keeps the view and installs a click listener built on this binding and the
 * fragment. unbind may run only once: it nulls the fragment's fields, then removes the listeners.
 */
package com.fenbeza.fragments.tour;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.ActionButtonClickListener;
import com.fenbeza.internal.BackButtonClickListener;
import com.fenbeza.internal.BreadcrumbButtonClickListener;
import com.fenbeza.internal.BreadcrumbClickListener;
import com.fenbeza.platform.R;
import com.fenbeza.view.pagertabs.PagerTabStrip;

public final class TourInfoFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind, which also uses it as the guard against a second unbind.
	 */
	private TourInfoFragment target;

	/**
	 * Kept only so unbind can clear the listeners set on these views, since the fragment's own
	 * fields are nulled first.
	 */
	private View actionButtonView;
	private View breadcrumbView;
	private View breadcrumbButtonView;
	private View backButtonView;

	public TourInfoFragment_ViewBinding(final TourInfoFragment target, View source) {
		this.target = target;

		target.tourName = Utils.findRequiredViewAsType(source, R.id.tour_name, "field 'tourName'", TextView.class);
		target.tourState = Utils.findRequiredViewAsType(source, R.id.tour_state, "field 'tourState'", TextView.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.tour_pager, "field 'viewPager'", ViewPager.class);
		// Looked up once as a plain view and then cast to Button, so the same instance fills
		// actionButton and holds the listener; the description names both the field and the click
		// method for the failure message.
		View actionClickable = Utils.findRequiredView(source, R.id.tour_register_button, "field 'actionButton' and method 'onActionButtonPressed'");
		target.actionButton = Utils.castView(actionClickable, R.id.tour_register_button, "field 'actionButton'", Button.class);
		actionButtonView = actionClickable;
		actionClickable.setOnClickListener(new ActionButtonClickListener(this, target));
		target.actionLoading = Utils.findRequiredView(source, R.id.tour_reg_in_progress, "field 'actionLoading'");
		target.actionGroup = Utils.findRequiredView(source, R.id.tour_register_cross, "field 'actionGroup'");
		target.breadcrumbContainer = Utils.findRequiredView(source, R.id.tour_breadcrumb_container, "field 'breadcrumbContainer'");
		// The breadcrumb and breadcrumb button follow the same find, cast, keep and listen steps
		// as the action button.
		View breadcrumbClickable = Utils.findRequiredView(source, R.id.tour_breadcrumb, "field 'breadcrumb' and method 'onBreadcumbClick'");
		target.breadcrumb = Utils.castView(breadcrumbClickable, R.id.tour_breadcrumb, "field 'breadcrumb'", TextView.class);
		breadcrumbView = breadcrumbClickable;
		breadcrumbClickable.setOnClickListener(new BreadcrumbClickListener(this, target));
		View breadcrumbButtonClickable = Utils.findRequiredView(source, R.id.tour_breadcrumb_button, "field 'breadcrumbButton' and method 'onBreadcumbButtonClick'");
		target.breadcrumbButton = Utils.castView(breadcrumbButtonClickable, R.id.tour_breadcrumb_button, "field 'breadcrumbButton'", Button.class);
		breadcrumbButtonView = breadcrumbButtonClickable;
		breadcrumbButtonClickable.setOnClickListener(new BreadcrumbButtonClickListener(this, target));
		target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tour_tabstrip, "field 'tabStrip'", PagerTabStrip.class);
		// The back button is wired the same way, and onBackPressed in the fragment calls the same
		// close handler directly.
		View backClickable = Utils.findRequiredView(source, R.id.tour_back_to_lobby_button, "field 'backButton' and method 'onCloseClick'");
		target.backButton = Utils.castView(backClickable, R.id.tour_back_to_lobby_button, "field 'backButton'", Button.class);
		backButtonView = backClickable;
		backClickable.setOnClickListener(new BackButtonClickListener(this, target));
	}

	@Override
	public void unbind() {
		TourInfoFragment target = this.target;
		// A second call fails here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tourName = null;
		target.tourState = null;
		target.viewPager = null;
		target.actionButton = null;
		target.actionLoading = null;
		target.actionGroup = null;
		target.breadcrumbContainer = null;
		target.breadcrumb = null;
		target.breadcrumbButton = null;
		target.tabStrip = null;
		target.backButton = null;

		// Each listener built on this binding and the fragment is removed before its kept view
		// reference is dropped.
		actionButtonView.setOnClickListener(null);
		actionButtonView = null;
		breadcrumbView.setOnClickListener(null);
		breadcrumbView = null;
		breadcrumbButtonView.setOnClickListener(null);
		breadcrumbButtonView = null;
		backButtonView.setOnClickListener(null);
		backButtonView = null;
	}
}
