/*
 * Shows the logo and a bottom connection bar while connecting, with its views bound by
 * ButterKnife. While the fragment is resumed, a HostTextCallback holding this fragment is
 * subscribed to NotePacket events on the engine event bus. The logo can be zoomed toward a target
 * view, and the bottom bar can be slid down and faded out. barHidden is set once the bar starts
 * hiding; after that, both further logo animations and repeated hiding are skipped.
 */
package com.fenbeza.fragments.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.HostTextCallback;
import com.fenbeza.ui.NotePacket;
import com.fenbeza.ui.ViewAnimator2;
import com.fenbeza.ui.ZoomTransition;

/**
 * A fragment showed when connecting/logging into the server.
 */
public class LoadingConnectFragment extends EngineFragment {

    @BindView(R.id.loading_center_logo)
    public View logo;

    @BindView(R.id.loading_bottom_connect_bar)
    public View bottomBar;

    @BindView(R.id.loading_bottom_connect_text)
    TextView connectText;

    @BindView(R.id.loading_bottom_connect_text_right)
    public TextView hostText;

    /**
     * Set once the bottom bar has been hidden; the logo is no longer animated after that.
     */
    public boolean barHidden;

    /**
     * One instance per fragment, so onPause unsubscribes exactly the object that onResume
     * subscribed.
     */
    private final HostTextCallback connectListener = new HostTextCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loading_connecting, container, false);
        // Fills the @BindView fields through LoadingConnectFragment_ViewBinding; the setters and
        // animations below need these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getEngine().eventBus.subscribe(NotePacket.class, connectListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        getEngine().eventBus.unsubscribe(connectListener);
    }

    public final void setConnectText(int textId) {
        connectText.setText(textId);
    }

    /**
     * Animates the logo towards the given target view.
     */
    public final void animateLogoTo(View target) {
        // Once the bar has been hidden, logo animation requests are dropped.
        if (!barHidden) {
            ZoomTransition animation = new ZoomTransition();
            animation.source = logo;
            animation.target = target;
            animation.scaleToFit = true;
            animation.animate();
        }
    }

    /**
     * Sends the logo towards the anchor, as animateLogoTo.
     */
    public final void setAnchor(View anchor) {
        animateLogoTo(anchor);
    }

    /**
     * Slides the bottom bar away, as hideBottomBar.
     */
    public final void startAnimation() {
        hideBottomBar();
    }

    public final void hideBottomBar() {
        if (!barHidden) {
            // Moving the bar down by its own height pushes it fully below its slot. For example, a
            // 120 px bar moves 120 px while fading to alpha 0. Before layout the height is 0, so
            // the bar only fades.
            ViewAnimator2.animate(bottomBar)
                    .translationY(bottomBar.getHeight())
                    .alpha(0);
            // Set as the animation starts, so a second call does not start it again.
            barHidden = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
