/*
 * Sets up TournamentListFragment for the S'N'G tab: on attach it takes the session's sngLobby as
 * data holder, and it supplies the tab's layout and item layout ids.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class SngGamesFragment extends TournamentListFragment {

    @Override
    protected void initOnAttach() {
        adapterHolder = this.getEngine().session.sngLobby;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_lobby_sngs;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.lobby_sng_list_item;
    }

    @Override
    protected String getTabTitle() {
        return "S'N'G";
    }
}
