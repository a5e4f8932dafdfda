/*
 * Hosts the lobby's filter panel inside a dimmed overlay with a balloon mark. On its first resume
 * it picks a concrete filter fragment from the parent LobbyFragment's current title and installs
 * it in filters_content. Tapping the apply button or the root asks the parent to handle back,
 * which closes the panel. The initialized flag keeps the child filter from being replaced on later
 * resumes.
 */
package com.fenbeza.fragments.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.BaseFragment;
import com.fenbeza.ui.BaseFilterFragment;
import com.fenbeza.internal.MppFilterFragment;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.internal.BalloonMarkEffect;
import com.fenbeza.internal.DimColorFilter;
import com.fenbeza.platform.R;

public class FilterContainerFragment extends BaseFragment {
    
    /**
     * Tag under which the chosen filter is added to the child fragment manager.
     */
    private static final String FILTER_TAG = "filter";
    
    @BindView(R.id.filters_content) View contentView;
    @BindView(R.id.filters_baloon_mark) View markView;
    @BindView(R.id.filters_apply_filter_button) View okButton;

    private View rootView;
    /**
     * 0 until the first onResume installs the filter, then 1.
     */
    private int initialized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_lobby_filter, container, false);
        ButterKnife.bind(this, rootView);
        // The dim overlay is given 300L, while the edit note dialog uses the no-argument
        // DimColorFilter.
        DecorationLayout.attach(rootView, new DimColorFilter(300L));
        DecorationLayout.attach(markView, new BalloonMarkEffect(getResources()));
        return rootView;
    }
    
    /**
     * Both the apply button and the root view close the panel through the parent, so a tap
     * anywhere on the root acts as apply.
     */
    @OnClick({R.id.filters_apply_filter_button, R.id.filters_root})
    public void apply() {
        ((LobbyFragment) getParentFragment()).onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initialized == 0) {
            initialized = 1;
            BaseFilterFragment f;
            LobbyFragment parent = (LobbyFragment) getParentFragment();
            // Only the four titles shown are accepted; any other title throws, so the parent must
            // be on one of these tabs.
            switch (parent.getCurrentTitle()) {
                case "RING":
                    f = new RingGamesFilterFragment();
                    break;
                case "S'N'G":
                    f = new SngTournamentsFilterFragment();
                    break;
                case "MTT":
                    f = new MttTournamentsFilterFragment();
                    break;
                case "MPS":
                    f = new MppFilterFragment();
                    break;
                default:
                    throw new IllegalStateException("Invalid title");
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.filters_content, f, FILTER_TAG)
                    .commit();
            // Runs the replace immediately rather than leaving it queued for later.
            getChildFragmentManager().executePendingTransactions();
        }
    }
}
