/*
 * Shows a read-only tour header. On attach it looks up the tour in the session by the screen
 * source's tour id, and onCreateView fills the name and state labels from it and hides the bottom
 * panel for finished tours. While resumed, a listener stays registered on the tour, so onAttach
 * must run before the view is built.
 */
package com.fenbeza.fragments.tour;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.FakeTourInfoListener;
import com.fenbeza.internal.MttInfo;
import com.fenbeza.internal.TourInfoListener;
import com.fenbeza.platform.R;

public final class FakeTourInfoFragment extends BaseFragment {
	@BindView(R.id.tour_name) TextView tourName;
	@BindView(R.id.tour_state) TextView tourState;
	@BindView(R.id.fake_tour_bottom_panel) public View bottomPanel;
	
	private MttInfo tourInfo;
	/**
	 * One instance is created per fragment and passed to both addListener and removeListener, so
	 * onPause removes the same object that onResume added.
	 */
	private TourInfoListener stateListener = new FakeTourInfoListener(this);

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		tourInfo = app.client.session.tours.get(screenInfo.source.getTourId());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tour_info_mockup, container, false);
		ButterKnife.bind(this, v);

		tourName.setText(tourInfo.name);
		tourState.setText(tourInfo.stateText);

		if (tourInfo.finished)
			bottomPanel.setVisibility(View.GONE);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		tourInfo.addListener(stateListener);
	}

	@Override
	public void onPause() {
		super.onPause();
		tourInfo.removeListener(stateListener);
	}
}
