/*
 * Binds the views of a quick-start layout into the fields of a QuickStartFragment and attaches
 * click listeners to its four play buttons. The constructor does all lookups in one pass against
 * the source view. It keeps its own references to the four button views so that unbind can detach
 * their listeners after the target's fields have been cleared. Unbind nulls every bound field,
 * removes the listeners and finally drops the target, so a second unbind fails fast instead of
 * touching a released fragment.
 */
package com.fenbeza.fragments.quickstart;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.MttButtonClickListener;
import com.fenbeza.internal.NextPlayClickListener;
import com.fenbeza.internal.RingPlayClickListener;
import com.fenbeza.internal.SngRegisterClickListener;
import com.fenbeza.platform.R;

/**
 * T lets one binding serve QuickStartFragment or any subclass of it. A null target marks the
 * binding as already unbound.
 */
public class QuickStartFragment_ViewBinding<T extends QuickStartFragment> implements Unbinder {
    protected T target;
    /**
     * These four fields hold the same views as the target's play-button fields, so unbind can
     * still reach them to clear their click listeners.
     */
    private View ringPlayButtonView;
    private View nextPlayButtonView;
    private View sngPlayButtonView;
    private View mttPlayButtonView;

    /**
     * Lookups run in order and stop at the first id missing from source, which raises an error
     * naming the quoted field; fields assigned before that point stay set on the target.
     */
    public QuickStartFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.lobbyBgStub = Utils.findRequiredView(source, R.id.quickstart_green_bg_stub, "field 'lobbyBgStub'");
        target.bottomPanelStub = Utils.findRequiredView(source, R.id.quickstart_bottom_stub, "field 'bottomPanelStub'");
        target.contentRoot = Utils.findRequiredView(source, R.id.quickstart_content_root, "field 'contentRoot'");
        target.ringRoot = Utils.findRequiredViewAsType(source, R.id.quickstart_ring_root, "field 'ringRoot'", FrameLayout.class);
        target.nextRoot = Utils.findRequiredViewAsType(source, R.id.quickstart_next_root, "field 'nextRoot'", FrameLayout.class);
        target.sngRoot = Utils.findRequiredViewAsType(source, R.id.quickstart_sng_root, "field 'sngRoot'", FrameLayout.class);
        target.mttRoot = Utils.findRequiredViewAsType(source, R.id.quickstart_mtt_root, "field 'mttRoot'", FrameLayout.class);
        target.ringDescViewSwitcher = Utils.findRequiredViewAsType(source, R.id.quickstart_ring_desc_root, "field 'ringDescViewSwitcher'", ViewSwitcher.class);
        target.nextDescViewSwitcher = Utils.findRequiredViewAsType(source, R.id.quickstart_next_desc_root, "field 'nextDescViewSwitcher'", ViewSwitcher.class);
        target.sngDescViewSwitcher = Utils.findRequiredViewAsType(source, R.id.quickstart_sng_desc_root, "field 'sngDescViewSwitcher'", ViewSwitcher.class);
        target.mttFilterDescSwitcher = Utils.findRequiredViewAsType(source, R.id.quickstart_mtt_desc_switcher, "field 'mttFilterDescSwitcher'", TextSwitcher.class);
        target.ringLoadingTextView = Utils.findRequiredView(source, R.id.quickstart_ring_loading, "field 'ringLoadingTextView'");
        target.ringErrorTextView = Utils.findRequiredView(source, R.id.quickstart_ring_error, "field 'ringErrorTextView'");
        target.sngLoadingTextView = Utils.findRequiredView(source, R.id.quickstart_sng_loading, "field 'sngLoadingTextView'");
        target.sngErrorTextView = Utils.findRequiredView(source, R.id.quickstart_sng_error, "field 'sngErrorTextView'");
        target.mttLoadingTextView = Utils.findRequiredView(source, R.id.quickstart_mtt_loading, "field 'mttLoadingTextView'");
        target.mttErrorTextView = Utils.findRequiredView(source, R.id.quickstart_mtt_error, "field 'mttErrorTextView'");
        target.nextLoadingTextView = Utils.findRequiredView(source, R.id.quickstart_next_loading, "field 'nextLoadingTextView'");
        target.nextErrorTextView = Utils.findRequiredView(source, R.id.quickstart_next_error, "field 'nextErrorTextView'");
        // The description names both the field and the click handler, so a missing view reports
        // which of the two would have been left unbound.
        View view = Utils.findRequiredView(source, R.id.quickstart_ring_play, "field 'ringPlayButton' and method 'onRingPlayNowClick'");
        target.ringPlayButton = view;
        ringPlayButtonView = view;
        // The listener holds both this binding and the target; unbind sets the view's listener
        // back to null so neither is kept alive by the view.
        view.setOnClickListener(new RingPlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.quickstart_next_play, "field 'nextPlayButton' and method 'onNextPlayNowClick'");
        target.nextPlayButton = view;
        nextPlayButtonView = view;
        view.setOnClickListener(new NextPlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.quickstart_sng_play, "field 'sngPlayButton' and method 'onSngRegisterClick'");
        target.sngPlayButton = view;
        sngPlayButtonView = view;
        view.setOnClickListener(new SngRegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.quickstart_mtt_play, "field 'mttPlayButton' and method 'onMttButtonClick'");
        // Only this button is cast to Button, and the cast fails if the view has another type; the
        // listener still goes on the uncast view kept in mttPlayButtonView.
        target.mttPlayButton = Utils.castView(view, R.id.quickstart_mtt_play, "field 'mttPlayButton'", Button.class);
        mttPlayButtonView = view;
        view.setOnClickListener(new MttButtonClickListener(this, target));
        target.ringProgress = Utils.findRequiredView(source, R.id.quickstart_ring_progress, "field 'ringProgress'");
        target.nextProgress = Utils.findRequiredView(source, R.id.quickstart_next_progress, "field 'nextProgress'");
        target.sngProgress = Utils.findRequiredView(source, R.id.quickstart_sng_progress, "field 'sngProgress'");
        target.mttProgress = Utils.findRequiredView(source, R.id.quickstart_mtt_progress, "field 'mttProgress'");
        target.filtersRoot = Utils.findRequiredView(source, R.id.quickstart_filters_root, "field 'filtersRoot'");
        target.vertAnchor = Utils.findRequiredView(source, R.id.quickstart_vert_anchor, "field 'vertAnchor'");
        target.horizAnchor = Utils.findRequiredView(source, R.id.quickstart_horiz_anchor, "field 'horizAnchor'");
        // The four roots are looked up again and listed in the order ring, sng, next, mtt, which
        // differs from the order of the single-root fields above; code indexing roots must follow
        // this order.
        target.roots = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.quickstart_ring_root, "field 'roots'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.quickstart_sng_root, "field 'roots'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.quickstart_next_root, "field 'roots'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.quickstart_mtt_root, "field 'roots'", FrameLayout.class));
    }

    @Override
    public void unbind() {
        // A local copy is checked, so a second call throws IllegalStateException before any field
        // is touched.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.lobbyBgStub = null;
        target.bottomPanelStub = null;
        target.contentRoot = null;
        target.ringRoot = null;
        target.nextRoot = null;
        target.sngRoot = null;
        target.mttRoot = null;
        target.ringDescViewSwitcher = null;
        target.nextDescViewSwitcher = null;
        target.sngDescViewSwitcher = null;
        target.mttFilterDescSwitcher = null;
        target.ringLoadingTextView = null;
        target.ringErrorTextView = null;
        target.sngLoadingTextView = null;
        target.sngErrorTextView = null;
        target.mttLoadingTextView = null;
        target.mttErrorTextView = null;
        target.nextLoadingTextView = null;
        target.nextErrorTextView = null;
        target.ringPlayButton = null;
        target.nextPlayButton = null;
        target.sngPlayButton = null;
        target.mttPlayButton = null;
        target.ringProgress = null;
        target.nextProgress = null;
        target.sngProgress = null;
        target.mttProgress = null;
        target.filtersRoot = null;
        target.vertAnchor = null;
        target.horizAnchor = null;
        target.roots = null;
        // Listeners are cleared through the binding's own view references because the target's
        // button fields were already nulled above.
        ringPlayButtonView.setOnClickListener(null);
        ringPlayButtonView = null;
        nextPlayButtonView.setOnClickListener(null);
        nextPlayButtonView = null;
        sngPlayButtonView.setOnClickListener(null);
        sngPlayButtonView = null;
        mttPlayButtonView.setOnClickListener(null);
        mttPlayButtonView = null;
        // Clearing target last is what makes the guard at the top reject any later unbind.
        this.target = null;
    }
}
