/*
 * Applies a ViewSwitcher2 switch on the UI thread and runs its end action once.
 */
package com.fenbeza.ui;

final class ViewSwitchRunnable implements Runnable {
    private final ViewSwitcher2 switcher;

    ViewSwitchRunnable(ViewSwitcher2 switcher) {
        super();
        this.switcher = switcher;
    }

    @Override
    public final void run() {
        ViewSwitcher2 switcher = this.switcher;
        // These values are View.GONE and View.VISIBLE; endAction is cleared afterwards either way.
        switcher.hiddenView.setVisibility(8);
        switcher.shownView.setVisibility(0);
        if (switcher.endAction != null) {
            Runnable runnable = switcher.endAction;
            runnable.run();
        }
        switcher.endAction = null;
    }
}
