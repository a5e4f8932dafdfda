/*
 * Base for the quick filter popups: subclasses supply the layout and two filter values, and this
 * class handles arguments, the apply button and the closing zoom. withArguments stores the mode,
 * target rect and tag, and onAttach reads them back. onApplyClick closes at once when both filters
 * are equal; otherwise it starts an apply-button shrink whose listener takes over. applyFilter
 * zooms the popup into filterRect and also runs through onDone.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.ui.ApplyAnimationStart;
import com.fenbeza.ui.ApplyResultCallback;
import com.fenbeza.ui.BlindLevelCommandType;
import com.fenbeza.ui.DoneListener;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.HideFiltersRunnable;
import com.fenbeza.ui.LobbyItem;
import com.fenbeza.ui.QuickFilterClickListener;
import com.fenbeza.ui.QuickFilterPostRunnable;
import com.fenbeza.ui.StyledTextBuilder2;
import com.fenbeza.ui.ViewAnimator2;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.ZoomTransition;
import com.fenbeza.platform.R;

public abstract class QuickFilterFragment extends EngineFragment implements DoneListener {
    @BindView(R.id.quick_filter_apply_btn)
    public TextView applyButton;
    @BindView(R.id.quick_filter_apply_loading)
    public View loadingView;
    @BindView(R.id.quick_filter_apply_ok)
    public View okView;
    public View rootView;
    public Rect filterRect;
    protected boolean pmMode;
    private String filterTag;

    protected QuickFilterFragment() {
    }

    /**
     * Sends the subclass's getInitialFilter through BlindLevelCommandType, and ApplyResultCallback
     * receives the outcome.
     */
    public static void applyFilterAndClose(QuickFilterFragment fragment) {
        new BlindLevelCommandType(fragment.getEngine()).apply(fragment.getInitialFilter(), new ApplyResultCallback(fragment));
    }

    public static <F extends QuickFilterFragment> F withArguments(F fragment, boolean pmMode, Rect filterRect, String filterTag) {
        Bundle args = new Bundle();
        args.putBoolean("pm", pmMode);
        args.putParcelable("filterRect", filterRect);
        args.putString("filterTag", filterTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A missing pm flag defaults to true.
        pmMode = getArguments().getBoolean("pm", true);
        filterRect = getArguments().getParcelable("filterRect");
        filterTag = getArguments().getString("filterTag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        // The apply label becomes the layout text, a space and the bold tag, so the spin popup
        // ends with " TWIST".
        SpannableStringBuilder sb = new StyledTextBuilder2()
                .appendText(applyButton.getText())
                .appendText(" ")
                .enableBold()
                .appendText(filterTag)
                .text;
        applyButton.setText(sb);
        if (rootView != null) {
            // QuickFilterPostRunnable runs only once the root view has been laid out and has a
            // size.
            ViewUtils2.runWhenLaidOut(rootView, new QuickFilterPostRunnable(this));
        }
        rootView.setOnClickListener(new QuickFilterClickListener(this));
        return rootView;
    }

    @OnClick
    public void onApplyClick(View view) {
        // Ignored until all three bound views exist.
        if (applyButton != null && loadingView != null && okView != null) {
            if (getCurrentFilter().equals(getInitialFilter())) {
                applyFilter();
            } else {
                int applyWidth = applyButton.getWidth();
                // Scales the button down to the loading view's width: 50 over 200 gives scaleX
                // 0.25.
                float scaleX = loadingView.getWidth() * 1.0F / applyWidth;
                ViewAnimator2.animate(applyButton).scaleX(scaleX).setListener(new ApplyAnimationStart(this));
            }
        }
    }

    public final void applyFilter() {
        // Zooms from the popup into filterRect over 200 ms, then runs HideFiltersRunnable. Skipped
        // when there is no view.
        if (rootView != null) {
            ZoomTransition transition = new ZoomTransition();
            transition.source = rootView;
            transition.targetRect = filterRect;
            transition.duration = 200;
            transition.endAction = new HideFiltersRunnable(this);
            transition.resetOnEnd = false;
            transition.animate();
        }
    }

    @Override
    public void onDone() {
        applyFilter();
    }

    protected abstract int getLayoutRes();

    protected abstract LobbyItem getCurrentFilter();

    protected abstract LobbyItem getInitialFilter();
}
