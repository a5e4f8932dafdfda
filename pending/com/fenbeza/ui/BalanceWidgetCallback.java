package com.fenbeza.ui;

/**
 * Passes the selected tab's title resource id to the portal's action dispatch.
 */
final class BalanceWidgetCallback implements PortalTabListener {
    final AbstractPortalFragment widget;

    BalanceWidgetCallback(AbstractPortalFragment widget) {
        this.widget = widget;
    }

    @Override
    public final void onTabSelected(int titleResId) {
        AbstractPortalFragment.dispatchPortalAction(this.widget, titleResId);
    }
}
