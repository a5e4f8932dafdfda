/*
 * Lobby screen built from a tabbed ViewPager, a tab strip, a top panel whose mode switcher toggles
 * play money, and a filter button. The current tab title is saved to the environment root under
 * KEY_TAB on pause and restored through selectTab on resume. onPageSelected tells the presenter
 * about the new tab and enables the filter button only for filterable tabs. It also sets the
 * switcher to mode 1 for MPS and to mode 0 for every other tab. A balance receiver listens for
 * "bal_ch" broadcasts while the fragment is resumed.
 */
package com.fenbeza.fragments.lobby;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.platform.R;
import com.fenbeza.ui.DeselectFilterRunnable;
import com.fenbeza.ui.LobbyBalanceReceiver;
import com.fenbeza.ui.LobbyBaseFragment;
import com.fenbeza.ui.LobbyPageListener;
import com.fenbeza.ui.LobbyPagerAdapter;
import com.fenbeza.ui.LobbyPresenter;
import com.fenbeza.ui.LobbyTopPanel;
import com.fenbeza.ui.ScreenEngine;
import com.fenbeza.view.pagertabs.PagerTabStrip;
import com.fenbeza.views.ReaderViewPagerTransformer;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.support.v4.content.LocalBroadcastManager;

public final class LobbyFragment extends LobbyBaseFragment {
    @BindView(R.id.lobby_show_filter_button)
    public ImageView showFilterButton;

    @BindView(R.id.lobby_pager)
    ViewPager pager;

    @BindView(R.id.lobby_root)
    FrameLayout rootView;

    private BroadcastReceiver balanceReceiver = new LobbyBalanceReceiver(this);

    public final LobbyPresenter filterState = new LobbyPresenter(this);

    /**
     * Titles of the tabs for which the filter button is enabled.
     */
    private static final String[] filterTabs = {"RING", "MTT", "MPS", "S'N'G"};

    public static void onPageSelected(LobbyFragment frag, int position, LobbyPagerAdapter adapter) {
        // Presenter updates go through dispatch, which receives a function over the current state.
        frag.filterState.dispatch(state -> LobbyPresenter.callSelectTab(position, state));
        frag.showFilterButton.setEnabled(Arrays.asList(filterTabs).contains(adapter.getPageTitle(position).toString()));

        if ("MPS".equals(adapter.getPageTitle(position))) {
            frag.navigator.getModeSwitcher().setMode((byte) 1, true);
        } else {
            frag.navigator.getModeSwitcher().setMode((byte) 0, true);
        }
    }

    /**
     * Stores the switch value, then sets KEY_TAB to "TWIST", so the next selectTab picks that
     * title, or index 0 when the adapter has no such tab.
     */
    public static void selectTwistTab(ScreenEngine engine, boolean showFilter) {
        saveLobbySwitch(engine, showFilter);
        engine.environment.getRoot().setString("KEY_TAB", "TWIST");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is created here, before onCreateView binds its views.
        this.navigator = new LobbyTopPanel(true, lobbySwitch);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_lobby, container, false);
        ButterKnife.bind(this, view);

        this.navigator.bindViews(view);
        this.navigator.onBind(getEngine(), false);
        boolean twist = getEngine().session.lobbyParams.flagged;

        LobbyPagerAdapter pagerAdapter = new LobbyPagerAdapter(getChildFragmentManager(), twist);
        pager.setAdapter(pagerAdapter);

        // The page transformer is set only on API 16 and above.
        if (Build.VERSION.SDK_INT >= 16) {
            pager.setPageTransformer(true, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.FLOW));
        }

        navigator.getModeSwitcher().setPlayMoney(lobbySwitch, false);
        // When the switcher changes, the new value is stored first and then passed to the
        // presenter as filter visibility.
        navigator.getModeSwitcher().getDelegate().attach((Function1<Boolean, Unit>) z -> {
            setLobbySwitch(z);

            boolean isChecked = lobbySwitch;
            filterState.dispatch(state -> LobbyPresenter.callSetFilterVisible(isChecked, state));

            return Unit.INSTANCE;
        });

        PagerTabStrip strip = (PagerTabStrip) ButterKnife.findById(view, R.id.lobby_tabstrip);
        strip.setViewPager(pager);
        // The tab strip's helper receives this fragment and the adapter, the same pair that
        // onPageSelected takes.
        strip.pagerHelper = new LobbyPageListener(this, pagerAdapter);

        return view;
    }

    @OnClick
    public final void onShowFilterButtonClick(View v) {
        v.setSelected(true);
        Runnable onReady = new DeselectFilterRunnable(this);
        // The button stays selected until DeselectFilterRunnable runs, which is handed to the
        // presenter as the on-ready action.
        this.filterState.dispatch(state -> LobbyPresenter.callRunOnReady(onReady, state));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With no saved tab, RING is selected.
        String tab = getEngine().environment.getRoot().getStringOrDefault("KEY_TAB", "RING");
        selectTab(tab);

        if (tab.equals("MPS")) {
            navigator.getModeSwitcher().setMode((byte) 1, false);
        }

        // Registered through the engine's broadcast manager and unregistered in onPause through
        // LocalBroadcastManager.
        getEngine().getBroadcastManager().registerReceiver(balanceReceiver, new IntentFilter("bal_ch"));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The title, not the index, is saved, so selectTab can find the tab even if the page order
        // differs.
        String title = pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
        getEngine().environment.getRoot().setString("KEY_TAB", title);

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(balanceReceiver);
    }

    public final LobbyPresenter getFilterState() {
        return this.filterState;
    }

    public final String getPageTitle(int position) {
        return pager.getAdapter().getPageTitle(position).toString();
    }

    public final String getCurrentPageTitle() {
        return getPageTitle(pager.getCurrentItem());
    }

    public final void selectTab(String title) {
        this.navigator.getModeSwitcher().setPlayMoney(getLobbySwitch(getEngine()), true);

        // An unknown title falls back to index 0, the first page.
        int index = 0;
        LobbyPagerAdapter adapter = (LobbyPagerAdapter) pager.getAdapter();

        for (int i = 0, len = adapter.titles.length; i < len; i++) {
            if (adapter.titles[i].equals(title)) {
                index = i;
                break;
            }
        }

        // setCurrentItem is called only when the page actually changes.
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
    }
}
