/*
 * MTT filter form bound to the MPS lobby's filter; it uses the same layout and checkboxes, and
 * only the filter source differs.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MpsFilterFragment extends MttFilterFragment {
    @Override
    protected final Settings2 getLobbyFilter2(boolean playMoney) {
        Settings2 lobbyFilter = getEngine().session.mpsLobby.getFilter(playMoney);
        Intrinsics.checkExpressionValueIsNotNull(lobbyFilter, "engine.session.mpsLobby.getFilter(playMoney)");
        return lobbyFilter;
    }

}
