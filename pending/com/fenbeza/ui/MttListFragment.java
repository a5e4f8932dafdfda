package com.fenbeza.ui;

import com.fenbeza.platform.R;

/**
 * The layouts are final. bindData and getTabTitle stay overridable, which MpsListFragment uses.
 */
public class MttListFragment extends TournamentListFragment {

    @Override
    protected final int getItemLayout() {
        return R.layout.lobby_mtt_list_item;
    }

    @Override
    protected void bindData() {
        this.adapterHolder = this.getEngine().session.mttTournaments;
    }

    @Override
    protected final int getLayout() {
        return R.layout.frag_lobby_mtts;
    }

    @Override
    protected String getTabTitle() {
        return "MTT";
    }
}
