/*
 * Drives a quick-start lobby screen with four game panels (ring, sng, next, mtt), each holding a
 * description, play button, progress view, loading label and error label. The top panel's mode
 * switcher feeds updateFilterState, which rebuilds every description from the session's filters
 * for the chosen mode, while the mtt text also depends on filter sets delivered by a request
 * started in each onResume. A play click runs playWithAnimation and a panel-specific action, and
 * the static onXLoaded methods then either restore the panel on error, join or register on a found
 * listing, or call showResult. Filter editors are child fragments tracked through currentFilter
 * and the "fr" tag, opened by the static openXFilter methods and closed by dismissFilter.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.controller.LobbyTopPanelController;
import com.fenbeza.fragments.tour.TourInfoFragment;
import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.ConfirmDialog;
import com.fenbeza.internal.DescriptionSwitcher;
import com.fenbeza.internal.FilterLoaderHolder;
import com.fenbeza.ui.FilterLoadCallback;
import com.fenbeza.ui.FilterListener;
import com.fenbeza.internal.RequestRunner;
import com.fenbeza.internal.BaseFragment2;
import com.fenbeza.internal.ControllerFactory;
import com.fenbeza.internal.LayoutFilterPredicate;
import com.fenbeza.internal.OverlayClearAction;
import com.fenbeza.internal.AnchorHideAction;
import com.fenbeza.internal.RingPlayClickAction;
import com.fenbeza.internal.SngRegisterClickAction;
import com.fenbeza.internal.NextPlayClickAction;
import com.fenbeza.internal.MttPlayClickAction;
import com.fenbeza.internal.NextLoadedCallback;
import com.fenbeza.internal.SngLoadedCallback;
import com.fenbeza.internal.RingDescriptionProvider;
import com.fenbeza.internal.NextDescriptionProvider;
import com.fenbeza.internal.SngDescriptionProvider;
import com.fenbeza.internal.ReadyAnimationCallback;
import com.fenbeza.internal.RevealDelayAction;
import com.fenbeza.internal.ContentHideEndAction;
import com.fenbeza.internal.ContentShowEndAction;
import com.fenbeza.internal.Table;
import com.fenbeza.internal.BlindsFormatter;
import com.fenbeza.internal.FilterSet;
import com.fenbeza.internal.TableListing;
import com.fenbeza.internal.NextFilterInfo;
import com.fenbeza.internal.RingFilter;
import com.fenbeza.internal.SngFilterInfo;
import com.fenbeza.internal.MttInfo;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.internal.SpannableBuilder;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.DimColorFilter;
import com.fenbeza.internal.AnimationListener;
import com.fenbeza.internal.ViewAlphaHelper;
import com.fenbeza.internal.ViewAnimatorHelper;
import com.fenbeza.internal.ContextColors;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;

import java.util.List;
import com.fenbeza.ui.OptionalChain;

public class QuickStartFragment extends BaseFragment2 {
	/**
	 * Ordered ring, sng, next, mtt; resetOverlays and playWithAnimation walk this list to act on
	 * all panels or on all but the clicked one.
	 */
	@BindViews({R.id.quickstart_ring_root, R.id.quickstart_sng_root, R.id.quickstart_next_root, R.id.quickstart_mtt_root})
	List<FrameLayout> roots;

	@BindView(R.id.quickstart_content_root)
	View contentRoot;
	@BindView(R.id.quickstart_filters_root)
	View filtersRoot;
	@BindView(R.id.quickstart_horiz_anchor)
	View horizAnchor;
	@BindView(R.id.quickstart_vert_anchor)
	View vertAnchor;
	@BindView(R.id.quickstart_green_bg_stub)
	public View lobbyBgStub;
	@BindView(R.id.quickstart_bottom_stub)
	public View bottomPanelStub;

	/**
	 * The child filter fragment on screen, or null when none is open. It is cleared in onPause and
	 * found again by the "fr" tag in onResume. The openXFilter methods refuse to open while it is
	 * non-null, and dismissFilter throws if it is null while the fragment is visible.
	 */
	public Fragment currentFilter;

	@BindView(R.id.quickstart_ring_desc_root)
	ViewSwitcher ringDescViewSwitcher;
	@BindView(R.id.quickstart_ring_loading)
	View ringLoadingTextView;
	@BindView(R.id.quickstart_ring_play)
	View ringPlayButton;
	@BindView(R.id.quickstart_ring_progress)
	View ringProgress;
	@BindView(R.id.quickstart_ring_error)
	View ringErrorTextView;
	@BindView(R.id.quickstart_ring_root)
	FrameLayout ringRoot;

	@BindView(R.id.quickstart_sng_desc_root)
	ViewSwitcher sngDescViewSwitcher;
	@BindView(R.id.quickstart_sng_loading)
	View sngLoadingTextView;
	@BindView(R.id.quickstart_sng_play)
	View sngPlayButton;
	@BindView(R.id.quickstart_sng_progress)
	View sngProgress;
	@BindView(R.id.quickstart_sng_error)
	View sngErrorTextView;
	@BindView(R.id.quickstart_sng_root)
	FrameLayout sngRoot;

	@BindView(R.id.quickstart_next_desc_root)
	public ViewSwitcher nextDescViewSwitcher;
	@BindView(R.id.quickstart_next_loading)
	public View nextLoadingTextView;
	@BindView(R.id.quickstart_next_play)
	public View nextPlayButton;
	@BindView(R.id.quickstart_next_progress)
	public View nextProgress;
	@BindView(R.id.quickstart_next_error)
	public View nextErrorTextView;
	@BindView(R.id.quickstart_next_root)
	FrameLayout nextRoot;

	@BindView(R.id.quickstart_mtt_desc_switcher)
	TextSwitcher mttFilterDescSwitcher;
	@BindView(R.id.quickstart_mtt_loading)
	View mttLoadingTextView;
	@BindView(R.id.quickstart_mtt_progress)
	View mttProgress;
	@BindView(R.id.quickstart_mtt_error)
	View mttErrorTextView;
	@BindView(R.id.quickstart_mtt_play)
	Button mttPlayButton;
	@BindView(R.id.quickstart_mtt_root)
	FrameLayout mttRoot;

	/**
	 * Built in onCreateView around the bound ViewSwitchers; the mtt panel has no such wrapper and
	 * is updated directly in updateMttDescription.
	 */
	private DescriptionSwitcher ringSwitcher;
	private DescriptionSwitcher nextSwitcher;
	private DescriptionSwitcher sngSwitcher;

	/**
	 * Loaded in onAttach. Switching to quick-start mode uses slideFromLeft in and slideRight out;
	 * the other mode uses slideFromRight in and slideLeft out.
	 */
	private Animation slideFromLeft;
	private Animation slideRight;
	private Animation slideFromRight;
	private Animation slideLeft;

	/**
	 * Stays true until the first update that has a non-null filter set, so the first real mtt text
	 * is set without slide animations; a null filter set leaves it true.
	 */
	private boolean firstDescUpdate = true;

	/**
	 * Written by the FilterListener from onResume; updateMttDescription picks modeFilterSet in
	 * quick-start mode and otherModeFilterSet otherwise.
	 */
	public FilterSet modeFilterSet;
	public FilterSet otherModeFilterSet;

	/**
	 * Last mode passed to updateFilterState, so a late filter-set delivery redraws the mtt panel
	 * for the mode currently shown.
	 */
	private boolean shownForQuickStart;

	/**
	 * Returns the same topPanel field as getTopPanelRef.
	 */
	public static LobbyTopPanelController getTopPanel(QuickStartFragment fragment) {
		return fragment.topPanel;
	}

	public static LobbyTopPanelController getTopPanelRef(QuickStartFragment fragment) {
		return fragment.topPanel;
	}

	/**
	 * A null set hides the text and makes the button invisible. A found tour shows title, caption
	 * and detail on three lines, coloured blue-gray, gray-silver, blue-gray, and labels the button
	 * "info" when already registered or "register now" otherwise. A set without a found tour shows
	 * the not-found message and hides the button.
	 */
	private void updateMttDescription(boolean isForQuickStart) {
		FilterSet filterSet = isForQuickStart ? modeFilterSet : otherModeFilterSet;
		if (filterSet == null) {
			mttFilterDescSwitcher.setVisibility(View.GONE);
			mttPlayButton.setVisibility(View.INVISIBLE);
		} else {
			mttFilterDescSwitcher.setVisibility(View.VISIBLE);
			if (!firstDescUpdate) {
				mttFilterDescSwitcher.setInAnimation(isForQuickStart ? slideFromLeft : slideFromRight);
				mttFilterDescSwitcher.setOutAnimation(isForQuickStart ? slideRight : slideLeft);
			}
			firstDescUpdate = false;
			if (filterSet.tour.isFound()) {
				mttFilterDescSwitcher.setText(
					new SpannableBuilder().color(ContextColors.getColor(getContext(), R.color.blue_gray)).append(filterSet.title).newLine()
						.color(ContextColors.getColor(getContext(), R.color.gray_silver)).append(filterSet.caption).newLine()
						.color(ContextColors.getColor(getContext(), R.color.blue_gray)).append(filterSet.detail).text);
				mttPlayButton.setText(filterSet.registered ? R.string.sidebar_info : R.string.quicklobby_register_now);
				mttPlayButton.setVisibility(View.VISIBLE);
			} else {
				mttFilterDescSwitcher.setText(getResources().getString(R.string.quickstart_tour_not_found));
				mttPlayButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The controller is created here without views; onCreateView binds it to the inflated
		// layout and attaches it, so it must exist before onCreateView runs.
		topPanel = new LobbyTopPanelController(false, quickStart, ControllerFactory.create(this));
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);

		// Loaded when the fragment attaches so the animations exist before updateMttDescription
		// first runs from onCreateView.
		slideFromLeft = AnimationUtils.loadAnimation(context, R.anim.slide_from_left_q);
		slideRight = AnimationUtils.loadAnimation(context, R.anim.slide_right_q);

		slideFromRight = AnimationUtils.loadAnimation(context, R.anim.slide_from_right_q);
		slideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_left_q);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_quickstart, container, false);
		ButterKnife.bind(this, view);

		// These wrap views bound by ButterKnife above, so they must come after bind and before
		// updateFilterState, which calls switchText on each.
		ringSwitcher = new DescriptionSwitcher(ringDescViewSwitcher, RingDescriptionProvider.create(this));
		nextSwitcher = new DescriptionSwitcher(nextDescViewSwitcher, NextDescriptionProvider.create(this));
		sngSwitcher = new DescriptionSwitcher(sngDescViewSwitcher, SngDescriptionProvider.create(this));

		ButterKnife.bind(topPanel, view);

		// The "aniQS" extra requests the intro animation; it is removed after use so a later
		// recreation of the view skips it. Without it the lobby background and bottom stubs are
		// hidden at once.
		boolean animateIntro = appContext.session.extras.getBoolean("aniQS");
		topPanel.attach(appContext, animateIntro);

		if (animateIntro) {
			topPanel.transitioning = true;
			ViewUtils.runOnLayout(view, ReadyAnimationCallback.create(this));
			appContext.session.extras.remove("aniQS");
		} else {
			lobbyBgStub.setVisibility(View.GONE);
			bottomPanelStub.setVisibility(View.GONE);
		}

		// Draws the initial mode, then redraws on every mode change emitted by the top panel's
		// switcher.
		updateFilterState(quickStart);
		topPanel.modeSwitcher.changes.subscribe(mode -> updateFilterState(mode));
		return view;
	}

	/**
	 * Records the mode first so a filter-set delivery during or after this call uses it, then
	 * refreshes the ring, sng and next descriptions with the mode as the animation direction, and
	 * finally the mtt description.
	 */
	private void updateFilterState(boolean isForQuickStart) {
		shownForQuickStart = isForQuickStart;
		applyMode(isForQuickStart);
		ringSwitcher.switchText(ringFilterText(appContext.session.ringFilters.forMode(isForQuickStart), isForQuickStart), isForQuickStart);
		sngSwitcher.switchText(sngFilterText(appContext.session.sngFilters.forMode(isForQuickStart), isForQuickStart), isForQuickStart);
		nextSwitcher.switchText(nextFilterText(appContext.session.nextFilters.forMode(isForQuickStart), isForQuickStart), isForQuickStart);
		updateMttDescription(isForQuickStart);
	}

	@Override
	public void onResume() {
		super.onResume();

		// onPause dropped the reference, but a filter fragment added under "fr" may still be
		// attached, so it is looked up again here.
		currentFilter = getChildFragmentManager().findFragmentByTag("fr");

		// Always stores both sets; the mtt panel is redrawn only while visible, otherwise the
		// stored sets are used on the next updateFilterState.
		FilterListener filterListener = (modeFilterSet, otherModeFilterSet) -> {
			this.modeFilterSet = modeFilterSet;
			this.otherModeFilterSet = otherModeFilterSet;
			if (isVisible()) {
				updateMttDescription(shownForQuickStart);
			}
		};

		FilterLoaderHolder loaderHolder = new FilterLoaderHolder(appContext, filterListener);
		// Issues a fresh filter-set request on every resume, with the listener above receiving the
		// result.
		new RequestRunner(loaderHolder.request).execute((byte) 0, new FilterLoadCallback(loaderHolder), true);
	}

	@Override
	public void onPause() {
		super.onPause();
		currentFilter = null;
	}

	/**
	 * Uses the fragment's quickStart field as the mode; dismissFilter relies on these one-argument
	 * overloads.
	 */
	private CharSequence ringFilterText(RingFilter filter) {
		return ringFilterText(filter, quickStart);
	}

	/**
	 * Builds three lines: game name; blinds label with small and big blind; table-size label with
	 * the size. Labels are gray-silver and values blue-gray. With isForQuickStart false the blinds
	 * line reads label, "$", small, "/", "$", big; in quick-start mode both "$" signs are omitted.
	 */
	private CharSequence ringFilterText(RingFilter filter, boolean isForQuickStart) {
		SpannableBuilder result = new SpannableBuilder();
		Resources r = getResources();
		int grey = ContextColors.getColor(getContext(), R.color.gray_silver);
		int textBlue = ContextColors.getColor(getContext(), R.color.blue_gray);
		result.color(grey)
			.append(r.getString(BlindsFormatter.gameNameRes(filter.gameType))).newLine()
			.append(r.getString(R.string.lobby_filter_blinds));
		if (!isForQuickStart) {
			result.color(textBlue).append("$");
		}
		result.color(textBlue).append(ChipFormatter.format(filter.blinds.small)).color(grey).append("/");
		if (!isForQuickStart) {
			result.color(textBlue).append("$");
		}
		result.color(textBlue).append(ChipFormatter.format(filter.blinds.big))
			.newLine().color(grey).append(r.getString(R.string.options_table_size)).color(textBlue).append("" + filter.tableSize);
		return result.text;
	}

	private CharSequence nextFilterText(NextFilterInfo filter) {
		return nextFilterText(filter, quickStart);
	}

	/**
	 * Like the ring text, but the blinds line holds a single stake value and the size label comes
	 * from lobby_filter_table_size rather than options_table_size.
	 */
	private CharSequence nextFilterText(NextFilterInfo filter, boolean isForQuickStart) {
		SpannableBuilder result = new SpannableBuilder();
		Resources r = getResources();
		int grey = ContextColors.getColor(getContext(), R.color.gray_silver);
		int textBlue = ContextColors.getColor(getContext(), R.color.blue_gray);
		result.color(grey)
			.append(r.getString(BlindsFormatter.gameNameRes(filter.gameType))).newLine()
			.append(r.getString(R.string.lobby_filter_blinds));
		if (!isForQuickStart) {
			result.color(textBlue).append("$");
		}
		result.color(textBlue).append(ChipFormatter.format(filter.stake))
			.newLine().color(grey).append(r.getString(R.string.lobby_filter_table_size)).color(textBlue).append("" + filter.tableSize);
		return result.text;
	}

	private CharSequence sngFilterText(SngFilterInfo filter) {
		return sngFilterText(filter, quickStart);
	}

	/**
	 * The first line joins game name, speed and format with "/", all in gray-silver; the stake
	 * line gets a "$" prefix only outside quick-start mode.
	 */
	private CharSequence sngFilterText(SngFilterInfo filter, boolean isForQuickStart) {
		SpannableBuilder result = new SpannableBuilder();
		Resources r = getResources();
		int grey = ContextColors.getColor(getContext(), R.color.gray_silver);
		int textBlue = ContextColors.getColor(getContext(), R.color.blue_gray);
		result.color(grey)
			.append(r.getString(BlindsFormatter.gameNameRes(filter.gameType))).append("/");
		result.append(r.getString(SngFilterInfo.speedNameRes(filter.speed))).append("/")
			.append(r.getString(SngFilterInfo.formatNameRes(filter.format))).newLine()
			.append(r.getString(R.string.lobby_filter_blinds));
		if (!isForQuickStart) {
			result.color(textBlue).append("$");
		}
		result.color(textBlue).append(ChipFormatter.format(filter.stake));
		result.newLine().color(grey).append(r.getString(R.string.lobby_filter_table_size)).color(textBlue).append("" + filter.tableSize);
		return result.text;
	}

	/**
	 * Returns the view's bounds in window coordinates; a 100x50 view at window position (10, 20)
	 * gives Rect(10, 20, 110, 70).
	 */
	private static Rect getScreenRect(View v) {
		int[] coords = new int[2];
		v.getLocationInWindow(coords);
		return new Rect(coords[0], coords[1], coords[0] + v.getWidth(), coords[1] + v.getHeight());
	}

	/**
	 * Adds rather than replaces, with animations off; callers check currentFilter is null first so
	 * only one filter fragment is attached. The "fr" tag is what onResume searches for.
	 */
	private void showFilter(Fragment filter) {
		currentFilter = filter;
		getChildFragmentManager().beginTransaction()
			.setCustomAnimations(0, 0)
			.add(R.id.quickstart_filters_root, currentFilter, "fr")
			.commit();
	}

	/**
	 * Does nothing while not visible. Otherwise the description of whichever panel the closing
	 * filter belongs to is refreshed from the session before the fragment is removed and the
	 * reference cleared.
	 */
	public final void dismissFilter() {
		if (isVisible()) {
			if (currentFilter == null) {
				throw new IllegalStateException("cur f is null!");
			}
			if (currentFilter instanceof RingQuickFilterFragment) {
				ringSwitcher.setText(ringFilterText(appContext.session.ringFilters.forMode(quickStart)));
			}
			if (currentFilter instanceof SngQuickFilterFragment) {
				sngSwitcher.setText(sngFilterText(appContext.session.sngFilters.forMode(quickStart)));
			}
			if (currentFilter instanceof NextQuickFilterFragment) {
				nextSwitcher.setText(nextFilterText(appContext.session.nextFilters.forMode(quickStart)));
			}
			getChildFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(currentFilter).commit();
			currentFilter = null;
		}
	}

	/**
	 * 0 when the top panel's mode switcher is checked, 1 otherwise.
	 */
	public final byte getModeIndex() {
		return (byte) (topPanel.modeSwitcher.checked ? 0 : 1);
	}

	/**
	 * Shows the error view in place of the loading label.
	 */
	public final void showResult(View btn, View progress, View label, View errorView, View ds) {
		// Clears overlays and restores the anchors, then makes the description visible and swaps
		// the loading label for the error view, which fades in from alpha 0 while sliding up from
		// one view-height below over 200 ms. RevealDelayAction is posted to run 3000 ms later with
		// the button, progress and error views.
		resetOverlays();

		ds.setVisibility(View.VISIBLE);
		label.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		ViewAlphaHelper.setAlpha(errorView, 0);
		ViewAlphaHelper.setTranslationY(errorView, errorView.getHeight());
		ViewAnimatorHelper.animate(errorView).setListener((AnimationListener) null).alpha(1.0f).translationY(0).setDuration(200L);

		appContext.handler.postDelayed(RevealDelayAction.create(this, btn, progress, errorView), 3000L);
	}

	public static void dimLayout(FrameLayout layout) {
		// Alpha 76 of 255 gives a black overlay of about 30% opacity.
		PaintDrawable foregroundDrawable = new PaintDrawable(Color.argb(76, 0, 0, 0));
		layout.setForeground(new DimColorFilter(foregroundDrawable));
	}

	public static void undimLayout(FrameLayout layout) {
		layout.setForeground(null);
	}

	/**
	 * The play handlers and openXFilter methods use this same non-null foreground test to ignore
	 * input on a panel.
	 */
	public static boolean isDimmed(FrameLayout layout) {
		return layout.getForeground() != null;
	}

	/**
	 * Applies OverlayClearAction as a filter over all four panels and AnchorHideAction to those it
	 * passes, then shows both anchors that playWithAnimation hid.
	 */
	private void resetOverlays() {
		OptionalChain.of(roots).filter(OverlayClearAction.create())
			.forEach(AnchorHideAction.create());
		vertAnchor.setVisibility(View.VISIBLE);
		horizAnchor.setVisibility(View.VISIBLE);
	}

	/**
	 * Despite the ring-based parameter names, every play handler passes its own panel's views
	 * here. Panels other than the clicked one get LayoutFilterPredicate applied.
	 */
	private void playWithAnimation(FrameLayout ringRoot, View ringPlayButton, View ringDescViewSwitcher,
								   View ringLoadingTextView, Runnable onAnimationEnd) {
		OptionalChain.of(roots)
			.filter(child -> child != ringRoot).forEach(LayoutFilterPredicate.create());

		// Relies on the play button's parent holding the transition target at child index 1.
		View otherButton = ((ViewGroup) ringPlayButton.getParent()).getChildAt(1);

		// Animates the pressed button into its sibling (the progress view)
		ConfirmDialog transition = new ConfirmDialog();
		transition.fromView = ringPlayButton;
		transition.toView = otherButton;
		transition.endAction = onAnimationEnd;
		transition.crossFade = true;
		transition.duration = 150L;
		transition.start();

		// Hides the description and anchors and shows the loading label; an error path later
		// reverses this through resetOverlays.
		ringDescViewSwitcher.setVisibility(View.INVISIBLE);
		ringLoadingTextView.setVisibility(View.VISIBLE);

		vertAnchor.setVisibility(View.INVISIBLE);
		horizAnchor.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.quickstart_ring_play)
	public void onRingPlayNowClick(View view) {
		// Ignored while the panel has a foreground set, so a panel with an overlay cannot start
		// another play.
		if (ringRoot.getForeground() == null) {
			playWithAnimation(ringRoot, view, ringDescViewSwitcher, ringLoadingTextView, RingPlayClickAction.create(this));
		}
	}

	@OnClick(R.id.quickstart_sng_play)
	public void onSngRegisterClick(View view) {
		if (sngRoot.getForeground() == null) {
			playWithAnimation(sngRoot, view, sngDescViewSwitcher, sngLoadingTextView, SngRegisterClickAction.create(this));
		}
	}

	@OnClick(R.id.quickstart_next_play)
	public void onNextPlayNowClick(View view) {
		if (nextRoot.getForeground() == null) {
			playWithAnimation(nextRoot, view, nextDescViewSwitcher, nextLoadingTextView, NextPlayClickAction.create(this));
		}
	}

	@OnClick(R.id.quickstart_mtt_play)
	public void onMttButtonClick(View view) {
		if (mttRoot.getForeground() == null) {
			playWithAnimation(mttRoot, view, mttFilterDescSwitcher, mttLoadingTextView, MttPlayClickAction.create(this));
		}
	}

	@Override
	public void onBackPressed() {
		// The open filter fragment takes the back press and must implement BackPressHandler, or
		// this cast throws ClassCastException.
		if (currentFilter != null) {
			((BackPressHandler)currentFilter).onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Shows both stubs, sets the lobby switcher to the opposite of the top panel's quickStart with
	 * the second argument true, and slides the content up by its full height, with
	 * ContentShowEndAction running when the animation ends.
	 */
	public static void showLobbyPanel(QuickStartFragment fragment) {
		fragment.lobbyBgStub.setVisibility(View.VISIBLE);
		fragment.bottomPanelStub.setVisibility(View.VISIBLE);
		fragment.topPanel.lobbySwitcher.setChecked(!fragment.topPanel.quickStart, true);
		ViewAnimatorHelper.animate(fragment.contentRoot).translationY(-fragment.contentRoot.getHeight()).setListener(new ContentShowEndAction(fragment));
	}

	/**
	 * Opens only when the ring panel has no foreground and no filter is already open; the button's
	 * window rect is handed to the new filter fragment.
	 */
	public static void openRingFilter(QuickStartFragment fragment, View filterButton) {
		if (fragment.ringRoot.getForeground() == null && fragment.currentFilter == null) {
			fragment.showFilter(RingQuickFilterFragment.newInstance(fragment.quickStart, getScreenRect(filterButton)));
		}
	}

	public static void openNextFilter(QuickStartFragment fragment, View v) {
		if (fragment.nextRoot.getForeground() == null && fragment.currentFilter == null) {
			fragment.showFilter(NextQuickFilterFragment.newInstance(fragment.quickStart, getScreenRect(v)));
		}
	}

	public static void openSngFilter(QuickStartFragment f, View v) {
		if (f.sngRoot.getForeground() == null && f.currentFilter == null) {
			f.showFilter(SngQuickFilterFragment.newInstance(f.quickStart, getScreenRect(v)));
		}
	}

	/**
	 * Places the content one height above its position, then animates it back to 0; the null
	 * listener is replaced by ContentHideEndAction before the animation ends.
	 */
	public static void hideContent(QuickStartFragment fragment) {
		ViewAlphaHelper.setTranslationY(fragment.contentRoot, -fragment.contentRoot.getHeight());
		ViewAnimatorHelper.animate(fragment.contentRoot).setListener((AnimationListener) null).translationY(0f).setListener(new ContentHideEndAction(fragment));
	}

	/**
	 * On error the mtt button, description and overlays are restored and progress and loading
	 * label hidden; mttInfo is only read when there was no error. On success it opens a tour
	 * screen for the loaded tour id with auto-register arguments.
	 */
	public static void onMttInfoLoaded(QuickStartFragment f, MttInfo mttInfo, Exception e) {
		if (e != null) {
			f.mttPlayButton.setVisibility(View.VISIBLE);
			f.mttProgress.setVisibility(View.INVISIBLE);
			f.mttLoadingTextView.setVisibility(View.GONE);
			f.resetOverlays();
			f.mttFilterDescSwitcher.setVisibility(View.VISIBLE);
		} else {
			ScreenInfo tourScreen = new ScreenInfo(3, mttInfo.tourId);
			tourScreen.args = TourInfoFragment.createAutoRegisterArgs();
			f.appContext.showScreen(tourScreen);
		}
	}

	/**
	 * Error restores the panel; a found listing is joined with NextLoadedCallback handling the
	 * result; a listing not found shows the error view through showResult.
	 */
	public static void onNextLoaded(QuickStartFragment fragment, TableListing listing, Exception e) {
		if (e != null) {
			fragment.nextPlayButton.setVisibility(View.VISIBLE);
			fragment.nextProgress.setVisibility(View.INVISIBLE);
			fragment.nextLoadingTextView.setVisibility(View.GONE);
			fragment.nextDescViewSwitcher.setVisibility(View.VISIBLE);
			fragment.resetOverlays();
		} else {
			if (listing.isFound()) {
				fragment.appContext.session.services.tableManager.join(listing, new NextLoadedCallback(fragment));
			} else {
				fragment.showResult(fragment.nextPlayButton, fragment.nextProgress, fragment.nextLoadingTextView, fragment.nextErrorTextView, fragment.nextDescViewSwitcher);
			}
		}
	}

	/**
	 * Same three outcomes as onNextLoaded, except a found listing is registered through the sng
	 * manager with SngLoadedCallback.
	 */
	public static void onSngLoaded(QuickStartFragment fragment, TableListing listing, Exception e) {
		if (e != null) {
			fragment.sngPlayButton.setVisibility(View.VISIBLE);
			fragment.sngProgress.setVisibility(View.INVISIBLE);
			fragment.sngLoadingTextView.setVisibility(View.GONE);
			fragment.sngDescViewSwitcher.setVisibility(View.VISIBLE);
			fragment.resetOverlays();
		} else {
			if (listing.isFound()) {
				fragment.appContext.session.services.sngManager.register(listing, -1, new SngLoadedCallback(fragment));
			} else {
				fragment.showResult(fragment.sngPlayButton, fragment.sngProgress, fragment.sngLoadingTextView, fragment.sngErrorTextView, fragment.sngDescViewSwitcher);
			}
		}
	}

	public static void onRingLoaded(QuickStartFragment fragment, TableListing currentListing, Exception e) {
		if (e != null) {
			fragment.ringPlayButton.setVisibility(View.VISIBLE);
			fragment.ringProgress.setVisibility(View.INVISIBLE);
			fragment.ringDescViewSwitcher.setVisibility(View.VISIBLE);
			fragment.ringLoadingTextView.setVisibility(View.GONE);
			fragment.resetOverlays();
		} else {
			if (currentListing.isFound()) {
				// The seat is picked only when joining succeeded. For a table whose seats 0 and 1
				// are taken and seat 2 is empty, selectedSeat becomes 2; if every seat is taken,
				// selectedSeat is left unchanged.
				fragment.appContext.session.services.tableManager.join(currentListing, (ls, err) -> {
					if (err == null) {
						// Pick the first free seat
						Table t = fragment.appContext.getTable(ls);
						for (int i = 0; i < t.getSeatCount(); i++) {
							if (t.getPlayer(i) == null) {
								t.selectedSeat = i;
								break;
							}
						}
					}
				});
			} else {
				fragment.showResult(fragment.ringPlayButton, fragment.ringProgress, fragment.ringLoadingTextView, fragment.ringErrorTextView, fragment.ringDescViewSwitcher);
			}
		}
	}
}
