/*
 * An MTT list reused for MPS: the layouts stay the same, but the adapter comes from the session's
 * MPS tournaments and the tab title is "MPS".
 */
package com.fenbeza.ui;

public final class MpsListFragment extends MttListFragment {

    @Override
    protected final void initOnAttach() {
        this.adapterHolder = this.getEngine().session.mpsTournaments;
    }

    @Override
    protected final String getTabTitle() {
        return "MPS";
    }
}
