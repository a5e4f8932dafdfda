/*
 * Shows a tour's lobby: its name, state, paged info tabs, a breadcrumb banner and one action
 * button that can register, register for a similar tour, unregister or continue to the table.
 * onAttach looks up the tour and builds the pager adapter, and onCreateView binds the views and
 * applies the auto-register arguments. onResume and onPause pair up the tour listener and the tour
 * event subscription. Tour updates flow through the listener into the state label, the tabs and
 * updateActionButton, and the actionPending flag stops an action in flight from having its button
 * state or the auto-continue overridden.
 */
package com.fenbeza.fragments.tour;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.ActionButtonController;
import com.fenbeza.ui.ActionCallback;
import com.fenbeza.internal.ActionCallbackImpl;
import com.fenbeza.internal.ActionRunnableFactory;
import com.fenbeza.internal.AppContext;
import com.fenbeza.internal.ApiService;
import com.fenbeza.internal.AutoRegisterRunnableFactory;
import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.BreadcrumbRequestCallback;
import com.fenbeza.internal.ContinueActionFactory;
import com.fenbeza.internal.HideBreadcrumbRunnable;
import com.fenbeza.internal.MttInfo;
import com.fenbeza.ui.PageChangeListener;
import com.fenbeza.internal.PageChangeListenerImpl;
import com.fenbeza.internal.RegisterActionFactory;
import com.fenbeza.internal.RegisterSimilarActionFactory;
import com.fenbeza.internal.ScreenStack;
import com.fenbeza.internal.SidebarOptionsFactory;
import com.fenbeza.internal.StatusRunnableFactory;
import com.fenbeza.internal.TableListing;
import com.fenbeza.internal.TourChangeRunnableFactory;
import com.fenbeza.internal.TourLoadErrorFactory;
import com.fenbeza.internal.TourParentFragment;
import com.fenbeza.ui.TourPagerAdapter;
import com.fenbeza.internal.TourRegistration;
import com.fenbeza.internal.TourRegistrationState;
import com.fenbeza.internal.TourRequestBuilder;
import com.fenbeza.internal.TourInfoListener;
import com.fenbeza.internal.UnregisterCallback;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;
import com.fenbeza.view.ReaderViewPagerTransformer;
import com.fenbeza.view.ReaderViewPagerTransformer.TransformType;
import com.fenbeza.view.TourTableSidebarView;
import com.fenbeza.view.pagertabs.PagerTabStrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TourInfoFragment extends BaseFragment implements BackPressHandler {
	@BindView(R.id.tour_name) TextView tourName;
	@BindView(R.id.tour_state) TextView tourState;
	@BindView(R.id.tour_pager) ViewPager viewPager;
	@BindView(R.id.tour_register_button) public Button actionButton;
	@BindView(R.id.tour_reg_in_progress) View actionLoading;
	@BindView(R.id.tour_register_cross) View actionGroup;
	@BindView(R.id.tour_breadcrumb_container) public View breadcrumbContainer;
	
	@BindView(R.id.tour_breadcrumb) public TextView breadcrumb;
	@BindView(R.id.tour_breadcrumb_button) public Button breadcrumbButton;
	@BindView(R.id.tour_tabstrip) PagerTabStrip tabStrip;
	@BindView(R.id.tour_back_to_lobby_button) Button backButton;
	
	// Set while a register, unregister or continue action is in progress.
	public boolean actionPending;

	/**
	 * Set in onPause and cleared at the end of onResume; showStatus drops results while it is
	 * true.
	 */
	public boolean paused;

	/**
	 * Records that a lobby update arrived while updating was set, so the tab refresh was skipped
	 * instead of run.
	 */
	private boolean updateDeferred;
	private boolean updating;

	public MttInfo tourInfo;
	private TourPagerAdapter pagerAdapter;
	private final PageChangeListener pageChangeListener;
	
	/**
	 * Sends an unregister request for this tour and the table id held in its registration; the
	 * reply goes to an UnregisterCallback built on this fragment.
	 */
	public void unregisterFromTour() {
		ApiService api = app.client.session.api;
		TourRequestBuilder builder = TableListing.builder();
		builder.tourId = tourInfo.request.tourId;
		builder.tableId = tourInfo.registration.tableId;
		api.unregister(builder.build(), new UnregisterCallback(this));
	}
	
	public final ActionCallback uiCallback = new ActionCallbackImpl(this);

	public void showStatus(String status, boolean animate) {
		// Ignore results that arrive after the fragment was paused.
		if (paused)
			return;

		// Clearing the flag lets updateActionButton and the auto-continue check in the tour
		// listener act again.
		actionPending = false;
		// Posted through runOnUiThread so the status runnable touches the views on the UI thread,
		// whichever thread delivered the result.
		getActivity().runOnUiThread(StatusRunnableFactory.create(this, status, animate));
	}

	public void showBreadcrumb(String text, int bgColour, boolean showButton) {
		breadcrumbContainer.setBackgroundColor(bgColour);
		// Cancels any hide still pending from an earlier breadcrumb so it cannot cut this text
		// short; without a button, hideBreadcrumbTask runs 7000 ms later.
		breadcrumb.removeCallbacks(hideBreadcrumbTask);
		breadcrumb.setText(text);
		breadcrumb.setVisibility(View.VISIBLE);
		breadcrumbButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
		breadcrumbContainer.setVisibility(View.VISIBLE);

		// No button -> hide automatically.
		if (!showButton)
			breadcrumb.postDelayed(hideBreadcrumbTask, 7000);
	}

	private void continueTour() {
		// Returns to the table through the parent only when this screen was opened from the very
		// table the player is registered at; otherwise the continue action runs through the action
		// controller.
		if (screenInfo.source.isFromTable() && screenInfo.source.tableId == tourInfo.registration.tableId) {
			// Already opened from the registered table: let the parent fragment handle it.
			((TourParentFragment)getParentFragment()).returnToTable();
		}
		else {
			ActionButtonController ac = this.actionController;
			ac.action = ContinueActionFactory.create(this);
			ac.execute();
		}
	}

	/**
	 * Needed before showing sit, unregister or similar-register text, because the register branch
	 * may have added a ticket icon and left padding.
	 */
	private void resetActionButtonStyle() {
		// Remove the ticket icon and its padding.
		actionButton.setPadding(0, 0, 0, 0);
		actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	// Updates this UI when the tour info changes.
	private TourInfoListener tourInfoListener = new TourInfoListener() {
		@Override
		public void onLobbyUpdate(MttInfo info) {
			// A finished tour shows an empty state label; otherwise the state text comes from the
			// update.
			if (tourInfo.finished)
				tourState.setText("");
			else
				tourState.setText(info.stateText);

			if (!updating)
				refreshTabs();
			else
				updateDeferred = true;

			updateActionButton();

			// Continue to the table once the registration allows it.
			if (!actionPending) {
				// Auto-continue needs a registration, an assigned table (tableId other than -1)
				// and canContinue, and is skipped while an action is pending so it cannot cut
				// across a register or unregister in progress.
				TourRegistration newReg = info.registration;
				if (info.registered && newReg.tableId != -1L && newReg.canContinue)
					continueTour();
			}
		}
	};

	/**
	 * Picks one button state, checked in order. A finished tour hides the whole group, and a
	 * pending action leaves the button untouched. A registered player with a table gets the sit
	 * text; one without a table who may unregister gets the unregister text; otherwise the group
	 * hides. An unregistered player gets register (with a ticket icon when hasTicket), then
	 * register-similar; otherwise the group hides.
	 */
	public void updateActionButton() {
		// A registration whose tableId equals this value gets no sit button; the listener and the
		// click handler test against the same -1.
		final long NO_REGS = -1;

		if (tourInfo.finished) {
			actionGroup.setVisibility(View.GONE);
			ActionButtonController ac = this.actionController;
			ac.hide();
		}
		else if (!actionPending) {
			if (tourInfo.registered) {
				// Player is already registered. Show the continue button (if possible) or the
				// unregister button.
				resetActionButtonStyle();
				TourRegistration reg = tourInfo.registration;
				if (reg.tableId != NO_REGS) {
					actionGroup.setVisibility(View.VISIBLE);
					actionButton.setText(R.string.tour_sit);
					ActionButtonController ac = this.actionController;
					ac.reset();
					actionButton.setEnabled(true);
				}
				else if (reg.canUnregister) {
					actionGroup.setVisibility(View.VISIBLE);
					actionButton.setText(R.string.tour_unreg);
					ActionButtonController ac = this.actionController;
					ac.reset();
					actionButton.setEnabled(true);
				}
				else {
					actionGroup.setVisibility(View.GONE);
					ActionButtonController ac = this.actionController;
					ac.hide();
				}
			}
			else {
				TourRegistrationState newReg = tourInfo.registrationOptions;
				if (newReg.canRegister) {
					actionGroup.setVisibility(View.VISIBLE);
					actionButton.setText(R.string.tour_register);
					actionButton.setEnabled(true);
					if (newReg.hasTicket) {
						// Add a ticket icon to the button.
						int padding = getActivity()
							.getResources()
							.getDimensionPixelSize(R.dimen.lobby_ticket_padding_left);
						actionButton.setPadding(padding, 0, 0, 0);
						actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ticket, 0, 0, 0);
					}

					ActionButtonController ac = this.actionController;
					ac.reset();
				}
				else if (newReg.canRegisterSimilar) {
					actionGroup.setVisibility(View.VISIBLE);
					actionButton.setText(R.string.tour_register_similar);
					actionButton.setEnabled(true);
					resetActionButtonStyle();

					ActionButtonController ac = this.actionController;
					ac.reset();
				}
				else {
					actionGroup.setVisibility(View.GONE);
					ActionButtonController ac = this.actionController;
					ac.hide();
				}
			}
		}
	}

	/**
	 * Runs on each lobby update while not updating, so the strip hides when the tour has one page
	 * and shows again when it has more; the adapter is notified before the strip refreshes.
	 */
	private void refreshTabs() {
		// Hide the tab strip when there is only one page.
		tabStrip.setVisibility(tourInfo.getPageCount() == 1 ? View.GONE : View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabStrip.refresh();
	}

	/**
	 * Subscribed to app.tourEvents in onResume and unsubscribed in onPause; the same instance must
	 * be used for both.
	 */
	private final Runnable tourChangeCallback = TourChangeRunnableFactory.create(this);

	/**
	 * Posted for 7000 ms by showBreadcrumb, run at once by onActionButtonPressed, and cancelled
	 * through removeCallbacks on the breadcrumb view.
	 */
	private final Runnable hideBreadcrumbTask = new HideBreadcrumbRunnable(this);

	/**
	 * Created in onCreateView from the action button and the loading view; every action is set on
	 * its action field and then started with execute.
	 */
	private ActionButtonController actionController;

	public TourInfoFragment() {
		pageChangeListener = new PageChangeListenerImpl(this);
	}

	/**
	 * Arguments for a screen that should register as soon as it opens; onCreateView reads and
	 * consumes the AUTOREG flag.
	 */
	public static Bundle createAutoRegisterArgs() {
		Bundle args = new Bundle(1);
		args.putBoolean("AUTOREG", true);
		return args;
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		// Must run before onCreateView, which reads tourInfo and sets pagerAdapter on the pager.
		tourInfo = app.client.session.tours.get(screenInfo.source.getTourId());
		pagerAdapter = new TourPagerAdapter(app, tourInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_tour_info, container, false);
		ButterKnife.bind(this, v);

		// Built after ButterKnife.bind because it needs the bound button and loading view.
		actionController = new ActionButtonController(actionButton, actionLoading);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ReaderViewPagerTransformer t = new ReaderViewPagerTransformer(TransformType.FLOW);
			viewPager.setPageTransformer(true, t);
		}
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);

		// Applies the same one-page rule as refreshTabs, once, for the first layout.
		if (tourInfo.getPageCount() == 1)
			tabStrip.setVisibility(View.GONE);
		tourName.setText(tourInfo.name.toUpperCase());
		tourState.setText(tourInfo.stateText);

		if (screenInfo.args != null)
			if (screenInfo.args.getBoolean("AUTOREG")) {
				// The flag is removed once it has been read, so recreating the view with the same
				// arguments does not register again; the auto-register runnable runs on layout
				// only for an unregistered player.
				screenInfo.args.remove("AUTOREG");
				if (!tourInfo.registered)
					ViewUtils.onLayout(v, AutoRegisterRunnableFactory.create(this));
			}

		// From a table, the button reads as back; INVISIBLE, unlike GONE, keeps its space in the
		// layout.
		if (screenInfo.source.isFromTable()) {
			backButton.setText(R.string.dialog_popup_back);

			// Back at main event -> hide back button.
			if (tourInfo.registered && tourInfo.registration.tableId == screenInfo.source.tableId)
				backButton.setVisibility(View.INVISIBLE);
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The button is brought up to date before the listener is added, since updates made while
		// paused were not delivered to it.
		updateActionButton();
		tourInfo.addListener(tourInfoListener);
		app.tourEvents.subscribe(tourChangeCallback);
		viewPager.a(pageChangeListener);

		// setup sidebar
		long currentTableId = app.screens.getStack().current().id;
		// Looks up the sidebar view of the table that is current on the screen stack, then fills
		// its lobby labels from the tour name.
		TourTableSidebarView side = (TourTableSidebarView) app.screens.getTables()
			.find(currentTableId)
			.ofType(TourTableSidebarView.class)
			.get(SidebarOptionsFactory.create());
		
		// Example: "Go Big Sunday" splits into Go, Big and Sunday; Go and Big join as "Go Big"
		// because 2 + 3 < 8, then "Go Big" and Sunday stay apart because 6 + 6 is not below 8,
		// which leaves two lines.
		String[] bits = tourInfo.name.split(" ");
		List<String> bitsList = new ArrayList<>();
		Collections.addAll(bitsList, bits);
		
		// i advances only when no join happens, so a merged entry is tested again against its new
		// neighbour.
		int i = 0;
		
		// Join neighbouring short words so that each line holds at most 7 characters.
		while (i != bitsList.size()) {
			String currentBit = bitsList.get(i);

			boolean shortEnough = currentBit.length() <= 7;
			// The sum leaves out the joining space, and the last entry never joins because it has
			// no neighbour.
			boolean tooShort = i < bitsList.size() - 1
				&& currentBit.length() + bitsList.get(i + 1).length() < 8;

			if (shortEnough && tooShort) {
				bitsList.set(i, currentBit + " " + bitsList.get(i + 1));
				bitsList.remove(i + 1);
			} else
				i++;
		}
		// Make sure that overflowing text has an ellipsis on its last one to display.
		if (side.lobbyLabels.length < bitsList.size()) {
			// Example: with 2 labels and 3 entries, entry 1 gets the ellipsis and entry 2 is never
			// shown by the loop below.
			String lastBit = bitsList.get(side.lobbyLabels.length - 1);
			bitsList.set(side.lobbyLabels.length - 1, lastBit + "\u2026");
		}
		
		// Stops at whichever runs out first, so with fewer entries than labels the remaining
		// labels keep their earlier text.
		for (int k = 0; k < side.lobbyLabels.length && k < bitsList.size(); k++) {
			String bit = bitsList.get(k);
			side.lobbyLabels[k].setLabel(bit);
		}
		
		side.invalidate();

		// Cleared last, so an action left pending before the pause no longer blocks button updates
		// or auto-continue.
		actionPending = false;
		paused = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Set first so that results from requests still in flight are ignored by showStatus.
		paused = true;
		ActionButtonController ac = this.actionController;
		ac.detached = true;
		// Undoes the tour listener and event subscription added in onResume and cancels any
		// pending breadcrumb hide.
		tourInfo.removeListener(tourInfoListener);
		breadcrumb.removeCallbacks(hideBreadcrumbTask);
		app.tourEvents.unsubscribe(tourChangeCallback);
		viewPager.b(pageChangeListener);
	}

	@Override
	public void onBackPressed() {
		// Back behaves exactly like pressing the back-to-lobby button.
		onCloseClick(backButton);
	}


	/* UI CALLBACKS */
	@OnClick(R.id.tour_back_to_lobby_button)
	public void onCloseClick(View view) {
		// When opened from a table, closing is handed to the parent fragment; otherwise the screen
		// removes itself from the stack, unless the app is locked.
		if (screenInfo.source.isFromTable())
			((TourParentFragment)getParentFragment()).onBackPressed();
		else {
			// Remove this screen from the screen stack.
			AppContext app = this.app;
			ScreenInfo screenInfo = this.screenInfo;
			if (!app.locked) {
				ScreenStack stack = app.screens.getStack();
				// A screen missing from the stack is an error, reported with its description.
				int indexOf = stack.screens.indexOf(screenInfo);
				if (indexOf == -1)
					throw new IllegalArgumentException(screenInfo.toString());
				if (screenInfo.source.isStored())
					stack.release(screenInfo);
				// Keeps currentIndex on the same screen: with screens A, B, C and C current at
				// index 2, removing A makes C index 1; removing the current screen calls
				// updateCurrent before it is taken out.
				if (indexOf < stack.currentIndex)
					stack.currentIndex--;
				else if (indexOf == stack.currentIndex)
					stack.updateCurrent();
				ScreenInfo removed = stack.screens.remove(indexOf);
				// The table entry stored under the removed screen's id is dropped along with it.
				stack.app.screens.getTables().remove(removed.id);
			}
		}
	}

	@OnClick(R.id.tour_breadcrumb)
	public void onBreadcumbClick() {
		// A tap on the text dismisses only a breadcrumb without a button; one with a button stays
		// until it is acted on.
		if (breadcrumbButton.getVisibility() == View.GONE) {
			breadcrumb.removeCallbacks(hideBreadcrumbTask);
			breadcrumb.setText("");
			breadcrumb.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.tour_breadcrumb_button)
	public void onBreadcumbButtonClick(View view) {
		// Disabled so repeated taps send no further requests; the request asks for the similar
		// tour named in the registration options.
		breadcrumbButton.setEnabled(false);
		TourRequestBuilder builder = TableListing.builder();
		builder.tourId = tourInfo.registrationOptions.similarTourId;
		TableListing request = builder.build();
		app.client.session.tours.request(request, -1, new BreadcrumbRequestCallback(this));
	}

	@OnClick(R.id.tour_register_button)
	public void onActionButtonPressed(View view) {
		// A visible breadcrumb has its delayed hide cancelled and is hidden at once by running the
		// task directly.
		if (breadcrumb.getVisibility() == View.VISIBLE) {
			breadcrumb.removeCallbacks(hideBreadcrumbTask);
			hideBreadcrumbTask.run();
		}

		// Mirrors updateActionButton: registered with no table and allowed to unregister runs the
		// unregister action, registered otherwise continues, unregistered with only the similar
		// option registers for the similar tour, and every other case registers.
		if (tourInfo.registered) {
			// Unregister if possible and no table is assigned, otherwise continue to the table.
			if (tourInfo.registration != null && tourInfo.registration.tableId == -1L
					&& tourInfo.registration.canUnregister) {
				// actionPending is set before execute so the listener cannot replace the button or
				// auto-continue while the request runs.
				actionPending = true;
				ActionButtonController ac = this.actionController;
				ac.action = ActionRunnableFactory.create(this);
				ac.execute();
			}
			else
				continueTour();
		}
		else if (!tourInfo.registrationOptions.canRegister && tourInfo.registrationOptions.canRegisterSimilar) {
			actionPending = true;
			ActionButtonController ac = this.actionController;
			ac.action = RegisterSimilarActionFactory.create(this);
			ac.execute();
		}
		else {
			actionPending = true;
			ActionButtonController ac = this.actionController;
			ac.action = RegisterActionFactory.create(this);
			ac.execute();
		}
	}

	// Re-requests the tour info when no action or page change is in progress.
	public static void refreshIfIdle(TourInfoFragment fragment) {
		// A request goes out only if the tour reports needsRefresh, is neither refreshing nor
		// finished, and neither an action nor updating is in progress; no callback is passed.
		if (!fragment.actionPending && fragment.tourInfo.needsRefresh() && !fragment.tourInfo.refreshing
				&& !fragment.tourInfo.finished && !fragment.updating) {
			fragment.app.client.session.tours.request(fragment.tourInfo.request, -1, null);
		}
	}

	// Opens the loaded tour, or posts the error handler if loading failed.
	public static void onTourLoaded(TourInfoFragment fragment, MttInfo info, Exception e) {
		// A failure posts the load-error runnable on the UI handler; success opens a new screen
		// built from the loaded tour's request.
		if (e != null) {
			fragment.app.uiHandler.post(TourLoadErrorFactory.create(fragment));
		} else {
			ScreenInfo screen = new ScreenInfo(3, info.request);
			fragment.app.open(screen);
		}
	}

	public static void requestUnregister(TourInfoFragment fragment) {
		fragment.unregisterFromTour();
	}

	public static void refreshActionButton(TourInfoFragment fragment) {
		fragment.updateActionButton();
	}
}
