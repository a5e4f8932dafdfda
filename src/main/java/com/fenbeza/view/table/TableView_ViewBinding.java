/*
 * Fills five of TableView's view fields by id from a source view; it fails if a view is missing or
 * of the wrong type. unbind nulls those fields once.
 */
package com.fenbeza.view.table;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.view.ActionsOverlayLayout;
import butterknife.internal.Utils;

public class TableView_ViewBinding implements Unbinder {
	private TableView target;

	/**
	 * The source view must contain all five ids.
	 */
	public TableView_ViewBinding(TableView target, View source) {
		this.target = target;
		target.sectors = Utils.findRequiredViewAsType(source, R.id.table_sectors, "field 'sectors'", SectorsView.class);
		target.dealerView = Utils.findRequiredView(source, R.id.table_dealer, "field 'dealerView'");
		target.playersStub = Utils.findRequiredViewAsType(source, R.id.table_players_stub, "field 'playersStub'", ViewStub.class);
		target.tableWaitingView = Utils.findRequiredViewAsType(source, R.id.table_waiting_text, "field 'tableWaitingView'", TextView.class);
		target.actionsOverlayLayout = Utils.findRequiredViewAsType(source, R.id.table_actions_overlay, "field 'actionsOverlayLayout'", ActionsOverlayLayout.class);
	}

	@Override
	public void unbind() {
		TableView target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sectors = null;
		target.dealerView = null;
		target.playersStub = null;
		target.tableWaitingView = null;
		target.actionsOverlayLayout = null;
	}
}
