/*
 * Base for a quick-start panel: subclasses supply view ids, description text, the filter fragment
 * and the play action, and this class finds the views, wires the play click and the filter toggle,
 * and runs the shared display states. showResult fades in the error view and, after a delay,
 * ShowPlayAnimation swaps back to the play button; showPlayButton returns to the idle state at
 * once.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenbeza.controller.quickstart.QuickStartPlayAnimationAction;
import kotlin.jvm.internal.Intrinsics;

public abstract class QuickStartDescription {
    public final ScreenEngine engine;
    private String lastText;
    public final Button playButton;
    public final TextView loadingView;
    public final FrameLayout root;
    public final ViewSwitcher switcher;
    private final QuickstartFilterSwitcher toggler;
    public final View progressView;
    final TextView errorView;
    public final QuickStartHost parent;

    public abstract Fragment createFragment(boolean z, Rect rect);

    public abstract CharSequence getDescription(boolean z);

    public abstract int getErrorId();

    public abstract int getLoadingId();

    public abstract int getPlayButtonId();

    public abstract int getProgressId();

    public abstract int getSwitcherId();

    public abstract void onPlay();

    public QuickStartDescription(ScreenEngine engine, FrameLayout root, QuickStartHost parent) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.engine = engine;
        this.root = root;
        this.parent = parent;
        this.lastText = "";
        // The abstract id getters are called here, before any subclass constructor body runs, so
        // their values must not depend on subclass fields.
        this.switcher = (ViewSwitcher) ViewUtils3.findById(this.root, getSwitcherId());
        this.playButton = (Button) ViewUtils3.findById(this.root, getPlayButtonId());
        this.loadingView = (TextView) ViewUtils3.findById(this.root, getLoadingId());
        this.errorView = (TextView) ViewUtils3.findById(this.root, getErrorId());
        this.progressView = ViewUtils3.findById(this.root, getProgressId());
        // The switcher is wrapped together with the listener that opens the filter panel.
        this.toggler = new QuickstartFilterSwitcher(this.switcher, new FilterClickListener(this));
        ViewUtils3.onClick(this.playButton, new QuickStartPlayAnimationAction(this));
    }

    public final void updateDescription(boolean byChanged) {
        // The same flag picks the description text and is passed to the toggler along with it.
        this.toggler.showDescription(getDescription(byChanged), byChanged);
    }

    public final void refreshDescription() {
        this.toggler.setDescription(getDescription(LobbyBaseFragment.isLobbySwitchOn()));
    }

    public final void showResult() {
        this.parent.resetPanel();
        this.switcher.setVisibility(0);
        this.loadingView.setVisibility(8);
        TextView errorView = this.errorView;
        errorView.setVisibility(0);
        // Starting transparent and one view height lower lets the animation slide the banner up
        // into place as it fades in.
        AlphaUtils.setAlpha(errorView, 0.0f);
        AlphaUtils.setTranslationY(errorView, (float) errorView.getHeight());
        ViewAnimator2.animate(this.errorView).setListener(null).alpha(1.0f).translationY(0.0f).setDuration(200L);
        // After the 3000 delay, ShowPlayAnimation hides the banner and brings the play button
        // back.
        this.engine.environment.postDelayed(new ShowPlayAnimation(this), 3000L);
    }

    public final void showPlayButton() {
        this.playButton.setVisibility(0);
        // Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE, so the progress view keeps its space
        // while the loading text gives its space up.
        this.progressView.setVisibility(4);
        this.switcher.setVisibility(0);
        this.loadingView.setVisibility(8);
    }

    public static byte getDefaultMode() {
        // The returned byte is the value NextQuickStartDescription.onPlay sends as its query.
        if (LobbyBaseFragment.isLobbySwitchOn()) {
            return 0;
        }
        return 1;
    }
}
