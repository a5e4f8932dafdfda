/*
 * The fragment and its pager adapter share one TableHands object, taken from the parent
 * TableFragment in onAttach, so hands merged in by onHandsLoaded show up once the adapter is
 * notified. The ButterKnife bind in onCreateView fills the view fields. onViewCreated then opens
 * the pager on the newest hand, and the unbind in onDestroyView clears the fields again. Previous
 * and next move the pager one page at a time. Refresh and share send queries whose callbacks come
 * back into this fragment.
 */
package com.fenbeza.fragments.table;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.Hand;
import com.fenbeza.ui.HandHistoryLoadCallback;
import com.fenbeza.ui.HandHistoryPageListener;
import com.fenbeza.ui.HandHistoryPagerAdapter;
import com.fenbeza.ui.HandHistoryQuery;
import com.fenbeza.ui.HandHistoryRefreshListener;
import com.fenbeza.ui.HandHistoryRequest;
import com.fenbeza.ui.HandHistoryShareCallback;
import com.fenbeza.ui.TableFragment;
import com.fenbeza.ui.TableHands;
import com.fenbeza.ui.TableStateQuery;
import com.fenbeza.ui.TableStatus;

import java.util.Collections;

import kotlin.Unit;

/**
 * Pages through the hands of a table that HandHistoryLoaderFragment loaded into the parent
 * TableFragment. Reaching either end loads more hands in that direction; share asks the server
 * for a link to the shown hand.
 */
public class HandHistoryFragment extends EngineFragment {
    /**
     * These view fields are filled by the binding in onCreateView and are null again after
     * onDestroyView's unbind.
     */
    public ViewPager viewPager;
    public TextView handId;
    public View showPreviousButton;
    public View showNextButton;
    public View shareButton;
    public View shareWaitView;
    private TableHands history;
    private Unbinder unbinder;

    /**
     * Gives other classes the private history, which is the same object as the parent's
     * handHistory.
     */
    public static TableHands getHistory(HandHistoryFragment fragment) {
        return fragment.history;
    }

    /**
     * setEnabled stops clicks, and the alpha of 0.3 also makes a disabled button look inactive.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.3f);
    }

    /**
     * Adds the loaded hands to the history, keeps it ordered by hand id and stays on the hand that
     * was shown.
     */
    public static Object onHandsLoaded(HandHistoryFragment fragment, TableHands hands, Exception error) {
        // Failed or empty loads change nothing, nor does a load that arrives after the view is
        // gone and viewPager has been nulled.
        if (error == null && hands != null && !hands.hands.isEmpty() && fragment.viewPager != null) {
            // The shown hand is captured before merging because sorting moves indices: if it sits
            // at index 0 and two older hands arrive, it ends at index 2.
            Hand shown = fragment.history.getHand(fragment.viewPager.getCurrentItem());
            for (Hand hand : hands.hands) {
                // contains relies on Hand's equals, so hands already held are not added twice.
                if (!fragment.history.hands.contains(hand)) {
                    fragment.history.hands.add(hand);
                }
            }
            Collections.sort(fragment.history.hands);
            fragment.viewPager.getAdapter().notifyDataSetChanged();
            // No animation, so the index shift after the merge does not show.
            fragment.viewPager.setCurrentItem(fragment.history.hands.indexOf(shown), false);
        }
        // Returns Unit.INSTANCE so it can serve as a Kotlin function's result.
        return Unit.INSTANCE;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent must be the TableFragment that the loader filled.
        history = ((TableFragment) getParentFragment()).handHistory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_hand_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.hand_history_refresh).setOnClickListener(new HandHistoryRefreshListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareWaitView.setVisibility(View.GONE);
        viewPager.setAdapter(new HandHistoryPagerAdapter(getEngine(), history));
        HandHistoryPageListener listener = new HandHistoryPageListener(this);
        viewPager.addOnPageChangeListener(listener);
        // The newest hand is the last one; it is shown first.
        int last = history.hands.size() - 1;
        viewPager.setCurrentItem(last, false);
        if (last >= 0) {
            // The listener is called directly, so the starting page's id and buttons are set up
            // without waiting for the pager to report a selection.
            listener.onPageSelected(last);
        } else {
            // With no hands, the id is blanked and every button is disabled.
            handId.setText("");
            setButtonEnabled(showPreviousButton, false);
            setButtonEnabled(showNextButton, false);
            setButtonEnabled(shareButton, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and listeners; a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Loads the newest hands of the table again.
     */
    public void reload() {
        // The reply goes to HandHistoryLoadCallback, which is bound to this fragment.
        new HandHistoryQuery(getEngine()).enqueue(new TableStatus(history.tableId, 0, -10), new HandHistoryLoadCallback(this));
    }

    public void onPreviousClick(View view) {
        // Animated, unlike the jumps in onViewCreated and onHandsLoaded.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    public void onNextClick(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    /**
     * Closing is left to the parent TableFragment, which receives this fragment.
     */
    public void onCloseClick(View view) {
        ((TableFragment) getParentFragment()).onHandHistoryClosed(this);
    }

    public void onHandHistoryShareClick(View view) {
        // With no hands, getHand has nothing to return, so share does nothing.
        if (history.hands.isEmpty()) {
            return;
        }
        // HandHistoryShareCallback shows the button again when the answer comes.
        shareButton.setVisibility(View.GONE);
        shareWaitView.setVisibility(View.VISIBLE);
        // The request names the table and the id of the hand on the current page.
        Hand hand = history.getHand(viewPager.getCurrentItem());
        new TableStateQuery(getEngine()).enqueue(new HandHistoryRequest(history.tableId, hand.id), new HandHistoryShareCallback(this));
    }
}
