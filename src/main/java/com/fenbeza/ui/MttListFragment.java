package com.fenbeza.ui;

import com.fenbeza.platform.R;

/**
 * The layouts are final. initOnAttach and getTabTitle stay overridable, which MpsListFragment uses.
 */
public class MttListFragment extends TournamentListFragment {

    @Override
    protected final int getItemLayoutId() {
        return R.layout.lobby_mtt_list_item;
    }

    @Override
    protected void initOnAttach() {
        this.adapterHolder = this.getEngine().session.mttTournaments;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_lobby_mtts;
    }

    @Override
    protected String getTabTitle() {
        return "MTT";
    }
}
