/*
 * Overlay whose children go into a Slider view, which can show a chosen child first and advance on
 * its own. afterInflate points container at the slider so that children are added there. onTagEnd
 * selects the chosen child once the children exist. onViewReady sets the slider's auto-advance
 * interval.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Slider;
import android.support.v4.view.ViewCompat;

class SliderElement extends OverlayElement {
    int selected;
    int autoSwitchSeconds;
    private Slider sliderView;

    protected SliderElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_slider;

        putAttribute("selected", new SelectedSetter(this));
        putAttribute("autoswitch", new AutoSwitchSetter(this));
    }

    @Override
    final void afterInflate() {
        this.sliderView = (Slider) view.findViewById(ViewIds.portal_slider_container);
        this.container = this.sliderView;
    }

    @Override
    public final void onTagEnd() throws Throwable {
        super.onTagEnd();

        // Index 0 leaves the slider at its default child; other indices are applied only after
        // super.onTagEnd has run.
        if (this.selected != 0) {
            this.sliderView.setDisplayedChild(this.selected);
        }
    }

    @Override
    final void onViewReady() {
        // A value of zero or less leaves the slider's current auto-advance setting untouched.
        if (this.autoSwitchSeconds > 0) {
            Slider view = (Slider) this.container;
            int seconds = this.autoSwitchSeconds;

            // Any pending advance is cancelled before the interval changes, so only one runnable
            // stays queued; when the view is detached, only the interval is stored.
            if (ViewCompat.isAttachedToWindow(view)) {
                if (view.autoSlideInterval > 0) {
                    view.removeCallbacks(view.autoSlideRunnable);
                }
            }
            // Converts seconds to milliseconds, so 5 gives 5000.
            view.autoSlideInterval = seconds * 1000;
            if (ViewCompat.isAttachedToWindow(view)) {
                if (view.autoSlideInterval > 0) {
                    view.postDelayed(view.autoSlideRunnable, view.autoSlideInterval);
                }
            }
        }
    }
}
