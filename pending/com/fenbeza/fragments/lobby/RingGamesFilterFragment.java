/*
 * Builds and drives the ring-games lobby filter panel. onAttach takes the ring-game filter
 * settings and the blind-level repository from the host lobby; createFilterView then inflates the
 * layout, binds the views, copies the settings into the checkboxes and sets up the blinds interval
 * slider. Checkbox changes write straight back into the same settings object, and toggling a game
 * type rebuilds the selectable blind levels and resets the range. showBlindRange updates both the
 * from/to labels and the stored big-blind limits, while alignDecorations measures on-screen
 * positions to place decorations. onAttach must run before createFilterView, which reads both
 * fields it sets.
 */
package com.fenbeza.fragments.lobby;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.fenbeza.ui.BaseFilterFragment;
import com.fenbeza.internal.BaseFragment2;
import com.fenbeza.internal.BlindLevel;
import com.fenbeza.internal.BlindLevelRepository;
import com.fenbeza.internal.BlindsSliderChangeListener;
import com.fenbeza.internal.BlindsSliderListenerFactory;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.internal.DecorationOffsets;
import com.fenbeza.internal.FilterParams;
import com.fenbeza.internal.RingGamesFilterSettings;
import com.fenbeza.internal.ViewLayoutListeners;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.platform.R;
import com.fenbeza.view.IntervalSlider;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public final class RingGamesFilterFragment extends BaseFilterFragment {
	@BindView(R.id.game_type_caption) TextView gameTypeCaption;
	@BindView(R.id.game_type_limit) CheckBox gameTypeLimit;
	@BindView(R.id.game_type_no_limit) CheckBox gameTypeNoLimit;
	@BindView(R.id.game_type_omaha) CheckBox gameTypeOmaha;

	@BindView(R.id.blinds_caption) TextView blindsCaption;
	@BindView(R.id.blinds_from_caption) TextView blindsFromCaption;
	@BindView(R.id.blinds_from) TextView blindsFrom;
	@BindView(R.id.blinds_to_caption) TextView blindsToCaption;
	@BindView(R.id.blinds_to) TextView blindsTo;
	@BindView(R.id.blinds_interval_slider) public IntervalSlider blindsSlider;

	@BindView(R.id.buy_in_caption) TextView buyInCaption;
	@BindView(R.id.buy_in_short) CheckBox buyInShort;
	@BindView(R.id.buy_in_normal) CheckBox buyInNormal;
	@BindView(R.id.buy_in_deep) CheckBox buyInDeep;

	@BindView(R.id.tables_caption) TextView tablesCaption;
	@BindView(R.id.capacity_2) CheckBox capacity_2;
	@BindView(R.id.capacity_4) CheckBox capacity_4;
	@BindView(R.id.capacity_6) CheckBox capacity_6;
	@BindView(R.id.capacity_10) CheckBox capacity_10;

	@BindView(R.id.hide_caption) TextView hideCaption;
	@BindView(R.id.hide_empty) CheckBox hideEmpty;
	@BindView(R.id.hide_full) CheckBox hideFull;

	/**
	 * This is the object obtained from the lobby's filters. The fragment edits it in place, and
	 * getFilterParams returns this same reference.
	 */
	private RingGamesFilterSettings filterSettings;
	private BlindLevelRepository blindRepository;

	private View filterView;
	/**
	 * True while createFilterView sets the checkbox states, so the resulting onCheckedChanged
	 * callbacks return early instead of writing the values back or reloading blind levels.
	 */
	private boolean updatingFilter;
	/**
	 * Sorted, de-duplicated levels for the enabled game types. The start and end values handed to
	 * the slider and to showBlindRange are indices into this array.
	 */
	public BlindLevel[] blindLevels;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		blindRepository = host.lobby.blindRepository;
		filterSettings = host.lobby.filters.get(BaseFragment2.RING_GAMES);
	}

	@Override
	public final FilterParams getFilterParams() {
		return filterSettings;
	}

	@Override
	protected final void createFilterView() {
		// When the fragment is not visible, nothing is inflated and the bound view fields stay
		// unset.
		if (!isVisible()) return;

		filterView = LayoutInflater.from(getContext()).inflate(R.layout.filter_ring, container, false);
		container.addView(filterView);
		ButterKnife.bind(this, filterView);

		updatingFilter = true;
		gameTypeLimit.setChecked(filterSettings.isGameTypeEnabled((byte) 0));
		gameTypeNoLimit.setChecked(filterSettings.isGameTypeEnabled((byte) 2));
		gameTypeOmaha.setChecked(filterSettings.isGameTypeEnabled((byte) 3));
		buyInShort.setChecked(filterSettings.shortBuyIn);
		buyInNormal.setChecked(filterSettings.normalBuyIn);
		buyInDeep.setChecked(filterSettings.deepBuyIn);
		capacity_2.setChecked(filterSettings.isCapacityEnabled(2));
		capacity_4.setChecked(filterSettings.isCapacityEnabled(4));
		capacity_6.setChecked(filterSettings.isCapacityEnabled(6));
		capacity_10.setChecked(filterSettings.isCapacityEnabled(10));
		hideEmpty.setChecked(!filterSettings.showEmpty);
		hideFull.setChecked(!filterSettings.showFull);
		updatingFilter = false;

		blindLevels = collectBlindLevels();

		// startVal becomes the first level whose big blind reaches minBigBlind, and endVal the
		// last level whose big blind is not above maxBigBlind; both stay 0 when no level
		// qualifies. For example, big blinds [2, 4, 10, 20] with min 3 and max 15 give startVal 1
		// and endVal 2.
		int startVal = 0;
		for (int i = 0; i < blindLevels.length; ++i) {
			if (filterSettings.minBigBlind <= blindLevels[i].bigBlind) {
				startVal = i;
				break;
			}
		}

		int endVal = 0;
		for (int i = blindLevels.length - 1; i >= 0; --i) {
			if (filterSettings.maxBigBlind >= blindLevels[i].bigBlind) {
				endVal = i;
				break;
			}
		}

		// no game type selected: fall back to the levels of game type 2
		if (blindLevels.length == 0) {
			blindLevels = blindRepository.getLevels(filterSettings.currency, (byte) 2);
			// startVal is still 0 here, because both loops ran over an empty array, so the range
			// spans all the fallback levels.
			endVal = blindLevels.length - 1;
		}

		// Slider positioning is deferred until layout, while the labels and stored limits are
		// updated at once. The slider's change listener is attached only after that.
		ViewUtils.runOnLayout(blindsSlider, BlindsSliderListenerFactory.create(this, startVal, endVal));
		showBlindRange(blindLevels, startVal, endVal);
		blindsSlider.listener = new BlindsSliderChangeListener(this);
		ViewUtils.runOnLayout(filterView, ViewLayoutListeners.create(this));
	}

	/**
	 * Called when a game type is toggled. It rebuilds the levels and resets the slider and the
	 * stored min/max big blinds to the full range, which discards the previous selection.
	 */
	private void reloadBlindLevels() {
		blindLevels = collectBlindLevels();
		if (blindLevels.length == 0) {
			blindLevels = blindRepository.getLevels(filterSettings.currency, (byte) 2);
		}

		int endVal = blindLevels.length - 1;
		IntervalSlider slider = blindsSlider;
		slider.setup(blindLevels.length, 0, endVal);
		int oldStart = slider.start;
		int oldEnd = slider.end;
		slider.resize(slider.getWidth());
		slider.moveStart(oldStart, slider.start);
		slider.moveEnd(oldEnd, slider.end);

		showBlindRange(blindLevels, 0, endVal);
	}

	private BlindLevel[] collectBlindLevels() {
		// TreeSet orders the levels by BlindLevel's natural ordering and merges levels that
		// compare equal, so a level offered for several game types appears only once.
		Set<BlindLevel> blinds = new TreeSet<>();
		int currency = filterSettings.currency;

		if (filterSettings.isGameTypeEnabled((byte) 0)) Collections.addAll(blinds, blindRepository.getLevels(currency, (byte) 0));
		if (filterSettings.isGameTypeEnabled((byte) 2)) Collections.addAll(blinds, blindRepository.getLevels(currency, (byte) 2));
		if (filterSettings.isGameTypeEnabled((byte) 3)) Collections.addAll(blinds, blindRepository.getLevels(currency, (byte) 3));

		return blinds.toArray(new BlindLevel[blinds.size()]);
	}

	/**
	 * start and end must be valid indices into blindLevels. The method also overwrites the
	 * filter's min/max big blind, so calling it changes the filter, not just the labels.
	 */
	public final void showBlindRange(BlindLevel[] blindLevels, int start, int end) {
		filterSettings.minBigBlind = blindLevels[start].bigBlind;
		filterSettings.maxBigBlind = blindLevels[end].bigBlind;

		// Currency 1 gets a "$" prefix; any other currency shows bare amounts.
		boolean isUsdGame = filterSettings.currency == 1;

		StringBuilder sb = new StringBuilder();
		if (isUsdGame) sb.append("$");
		// Each label reads: formatted small blind, a slash, then formatted big blind.
		sb.append(ChipFormatter.format(blindLevels[start].smallBlind, false)).append("/").append(ChipFormatter.format(blindLevels[start].bigBlind, false));
		blindsFrom.setText(sb.toString());

		sb.setLength(0);
		if (isUsdGame) sb.append("$");
		sb.append(ChipFormatter.format(blindLevels[end].smallBlind, false)).append("/").append(ChipFormatter.format(blindLevels[end].bigBlind, false));
		blindsTo.setText(sb.toString());
	}

	@OnCheckedChanged({
		R.id.game_type_limit,
		R.id.game_type_no_limit,
		R.id.game_type_omaha,
		R.id.buy_in_short,
		R.id.buy_in_normal,
		R.id.buy_in_deep,
		R.id.capacity_2,
		R.id.capacity_4,
		R.id.capacity_6,
		R.id.capacity_10,
		R.id.hide_empty,
		R.id.hide_full
	})
	public final void onCheckedChanged(CompoundButton view, boolean checked) {
		if (updatingFilter) return;

		switch (view.getId()) {
			// Game-type changes alter which blind levels exist, so they also reset the blind range
			// through reloadBlindLevels; the other boxes only flip a single setting.
			case R.id.game_type_limit:
				filterSettings.setGameTypeEnabled((byte) 0, checked);
				reloadBlindLevels();
				break;

			case R.id.game_type_no_limit:
				filterSettings.setGameTypeEnabled((byte) 2, checked);
				reloadBlindLevels();
				break;

			case R.id.game_type_omaha:
				filterSettings.setGameTypeEnabled((byte) 3, checked);
				reloadBlindLevels();
				break;

			case R.id.buy_in_short:
				filterSettings.shortBuyIn = checked;
				break;

			case R.id.buy_in_normal:
				filterSettings.normalBuyIn = checked;
				break;

			case R.id.buy_in_deep:
				filterSettings.deepBuyIn = checked;
				break;

			case R.id.capacity_2:
				filterSettings.setCapacityEnabled(2, checked);
				break;

			case R.id.capacity_4:
				filterSettings.setCapacityEnabled(4, checked);
				break;

			case R.id.capacity_6:
				filterSettings.setCapacityEnabled(6, checked);
				break;

			case R.id.capacity_10:
				filterSettings.setCapacityEnabled(10, checked);
				break;

			// The hide checkboxes are stored inverted, as show flags: checking "hide empty" sets
			// showEmpty to false.
			case R.id.hide_empty:
				filterSettings.showEmpty = !checked;
				break;

			case R.id.hide_full:
				filterSettings.showFull = !checked;
				break;
		}
	}

	/**
	 * Measures positions relative to the container's on-screen origin: the Y of the blinds caption
	 * and of the hide-full checkbox, and the X of the buy-in and tables captions. It then passes
	 * these offsets, with the resources, to DecorationLayout for filterView. The views must
	 * already be laid out for these positions to mean anything.
	 */
	public static void alignDecorations(RingGamesFilterFragment fragment) {
		int[] mainPos = new int[2];
		fragment.container.getLocationOnScreen(mainPos);

		int[] pos = new int[2];
		fragment.blindsCaption.getLocationOnScreen(pos);
		int renderHintY = pos[1] - mainPos[1];

		fragment.hideFull.getLocationOnScreen(pos);
		int edgeCutY = pos[1] - mainPos[1];

		fragment.buyInCaption.getLocationOnScreen(pos);
		int verticalDecorOffset = pos[0] - mainPos[0];

		fragment.tablesCaption.getLocationOnScreen(pos);
		int horizontalDecorOffset = pos[0] - mainPos[0];

		DecorationLayout.apply(fragment.filterView, new DecorationOffsets(
			fragment.getContext().getResources(), renderHintY, edgeCutY, verticalDecorOffset, horizontalDecorOffset
		));
	}
}
