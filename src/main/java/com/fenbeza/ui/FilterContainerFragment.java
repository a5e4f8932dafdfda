/*
 * Hosts one filter page as a child fragment, chosen by the tab title argument, and applies it at
 * most once per attachment. onAttach stores the title. The first onResume builds the matching
 * page, commits it into the content area and registers the engine listener. onDone and
 * requestApply both call applyFilters, which hands the page a CloseFragmentAction. onDetach clears
 * the applied flag and broadcasts that the filter was closed.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.lobby.filters.CloseFragmentAction;
import com.fenbeza.fragments.lobby.filters.ApplyFiltersAction;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterContainerFragment extends EngineFragment {
    /**
     * Set on the first onResume; applyFilters throws UninitializedPropertyAccessException if it
     * runs before then.
     */
    private BaseFilterFragment currentFilterFragment;
    /**
     * Set true on the first onResume, so the page is built and the engine listener registered only
     * once per instance, however often the fragment resumes.
     */
    private boolean playMoney;
    private String tabTitle;
    /**
     * Guards applyFilters so that repeated calls pass the page only one close action until
     * onDetach resets the flag.
     */
    private boolean applied;
    public static final FilterContainerCompanion Companion = new FilterContainerCompanion((byte) 0);
    /**
     * Always true from the constructor, and returned as is by needsEngineListener.
     */
    private final boolean retainable;

    public static final void requestApply(FilterContainerFragment fragment) {
        fragment.applyFilters();
    }

    // Removes the fragment without animation and runs the removal right away.
    public static final void removeImmediately(FilterContainerFragment fragment) {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        fragment.getFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove((Fragment) fragment)
                .commitAllowingStateLoss();
        fragment.getFragmentManager().executePendingTransactions();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_lobby_filter, container, false);
        ViewUtils3.onClick(view, new ApplyFiltersAction(this));
        FadeDrawable drawable = new FadeDrawable(300L);
        ViewCompat.setBackground(view, drawable);
        // The balloon mark gets its own triangle background, drawn with this fragment's resources.
        View markView = ViewUtils3.findView(view, R.id.filters_balloon_mark);
        TriangleDrawable triangleDrawable = new TriangleDrawable(getResources());
        ViewCompat.setBackground(markView, triangleDrawable);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
        // getArguments() must be non-null here. A missing title becomes an empty string, which
        // later fails the switch in onResume with IllegalStateException.
        String tabTitle = getArguments().getString("tab.title");
        if(tabTitle == null) {
            tabTitle = "";
        }

        this.tabTitle = tabTitle;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!this.playMoney) {
            this.playMoney = true;
            String title = this.tabTitle;
            if(title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabTitle");
            }

            BaseFilterFragment filterFragment;
            // String switch uses exact, case-sensitive matching: "MTT" gives MttFilterFragment,
            // while "mtt" or any other title throws.
            switch(title) {
            case "MPS":
                filterFragment = (new MpsFilterFragment());
                break;
            case "MTT":
                filterFragment = (new MttFilterFragment());
                break;
            case "S\'N\'G":
                filterFragment = (new SngFilterFragment());
                break;
            case "RING":
                filterFragment = (new RingGamesFilterPage());
                break;
            default:
                throw new IllegalStateException("Invalid title");
            }

            this.currentFilterFragment = filterFragment;
            FragmentTransaction trans = this.getChildFragmentManager().beginTransaction();
            BaseFilterFragment current = this.currentFilterFragment;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFilterFragment");
            }

            // The page is tagged "filter", and executePendingTransactions attaches it at once, so
            // it is in place before registerEngineListener runs and before any apply.
            trans.replace(R.id.filters_content, (Fragment) current, "filter").commit();
            this.getChildFragmentManager().executePendingTransactions();
            this.registerEngineListener();
        }
    }

    private final void applyFilters() {
        if(!this.applied) {
            this.applied = true;
            BaseFilterFragment current = this.currentFilterFragment;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFilterFragment");
            }

            // A second call before onDetach is stopped by the flag, so each attachment gives the
            // page one CloseFragmentAction bound to this container.
            current.applyFilters(new CloseFragmentAction(this));
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Reset before the broadcast, so a container that is attached again can apply once more.
        this.applied = false;
        // Sent on every detach, whether or not filters were applied.
        this.getEngine().getBroadcastManager().sendBroadcast(new Intent("action.filter.closed"));
    }

    @Override
    protected final boolean needsEngineListener() {
        return this.retainable;
    }

    @Override
    public final void onDone() {
        this.applyFilters();
    }



    public FilterContainerFragment() {
        super();

        this.retainable = true;
    }
}
