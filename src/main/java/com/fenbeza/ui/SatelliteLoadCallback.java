/*
 * Handles the join result: it clears the adapter's loading flag in every case and, only when no
 * exception came back, builds ScreenInfo(3, id) for the returned tournament and switches the host
 * to it.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class SatelliteLoadCallback implements Function3 {
	final SatellitesListAdapter adapter;
	
	@Override
	public final Object invoke(Object tt, Object tr, Object ex) {
		Tournament2 tr2 = (Tournament2) tr;
		Exception tex = (Exception) ex;
		adapter.loading = false;
		
		Unit result;
		if (tex != null) {
			result = Unit.INSTANCE;
		} else {
			ScreenInfo info = new ScreenInfo(3, tr2.id);
			
			adapter.host.switchScreen(info);
			result = Unit.INSTANCE;
		}
		return result;
	}
	
	SatelliteLoadCallback(SatellitesListAdapter adapter) {this.adapter = adapter;}
}
