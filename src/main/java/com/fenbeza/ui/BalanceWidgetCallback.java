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

    /**
     * Shows or hides the page-info views (layer count and page time) of the portal title.
     */
    @Override
    public final void setVisibility(int visibility) {
        this.widget.getLayerCountView().setVisibility(visibility);
        this.widget.getPageTimeView().setVisibility(visibility);
    }
}
