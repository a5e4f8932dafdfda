/*
 * Starts joining a satellite tournament when its grid row is clicked, showing the row's loading
 * view and setting the adapter's loading flag, which blocks further clicks while the request runs.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.platform.R;

final class SatelliteClickListener implements View.OnClickListener {
	final SatellitesListAdapter adapter;
	
	@Override public final void onClick(View v) {
		if (!adapter.loading) {
			GridRowHolder holder = (GridRowHolder) v.getTag();
			// The row holder comes from the view tag set in createRow; rows whose value is null
			// are ignored.
			TableId tableId = ((ValueEntry) holder.item).value;
			if (tableId != null) {
				adapter.loading = true;
				v.findViewById(R.id.row_loading).setVisibility(View.VISIBLE);
				adapter.host.session.services.tournaments.joinTourInSlot(tableId, -1, adapter.loadCallback);
			}
		}
	}
	
	SatelliteClickListener(SatellitesListAdapter adapter) {this.adapter = adapter;}
}
