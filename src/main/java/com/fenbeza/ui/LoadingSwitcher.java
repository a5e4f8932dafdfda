/*
 * Swaps a content view and a loading view, using horizontal scale animations from SDK 14 and
 * instant swaps before it, and runs a one-shot post action when a swap ends. showLoading and
 * showContent pass the views to animateSwap. Its ScaleOutListener shrinks the current view and
 * then grows the other, and ScaleInListener runs the post action. The static accessors let those
 * listeners read and clear this object's state, and the animating flag tells a new swap to cancel
 * the running one first.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.view.View;

import com.fenbeza.controller.animators.EmptyPostAction;
import com.fenbeza.platform.FenbeZa;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingSwitcher {
    public static final LoadingSwitcherFactory Companion = new LoadingSwitcherFactory((byte)0);
    public static final LoadingSwitcherFactory factory = Companion;
    private static final OnceAction EMPTY_ACTION;
    /**
     * While true, a finished scale-out does not grow the other view and the post action does not
     * run.
     */
    public boolean loadingFlag;
    private final View content;
    private final View loadingView;
    private OnceAction postAction;
    /**
     * True for switchers built by the constructor, so their first showContent snaps straight to
     * the content. LoadingSwitcherFactory.create clears it, so that call can animate instead.
     */
    private boolean firstShow;
    private boolean animating;

    public LoadingSwitcher(View content, View loadingView) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(loadingView, "loading");
        this.content = content;
        this.loadingView = loadingView;
        postAction = EMPTY_ACTION;
        firstShow = true;
    }

    public static final boolean isLoadingFlag(LoadingSwitcher switcher) {
        return switcher.loadingFlag;
    }

    public static final void clearAnimating(LoadingSwitcher switcher) {
        switcher.animating = false;
    }

    public static final OnceAction getPostAction(LoadingSwitcher switcher) {
        return switcher.postAction;
    }

    public static final void clearFirstShow(LoadingSwitcher switcher) {
        switcher.firstShow = false;
    }

    public final LoadingSwitcher setPostAction(Function0<Unit> postAction) {
        Intrinsics.checkNotNullParameter(postAction, "postAction");
        // A fresh OnceAction per call, so a new action runs even after the previous one has.
        this.postAction = new OnceAction(postAction);
        return this;
    }

    public final void hideLoading() {
        // Clears the flag, then runs showLoading, so the swap it starts also grows the loading
        // view and fires the post action.
        loadingFlag = false;
        showLoading();
    }

    public final void showContent() {
        if (Build.VERSION.SDK_INT < 14) {
            showContentNoAnim();
            content.setEnabled(true);
            postAction.runOnce();
            animating = false;
        } else {
            boolean flag = false;
            if (animating) {
                content.clearAnimation();
                loadingView.clearAnimation();
            }
            if (firstShow) {
                firstShow = false;
                showContentNoAnim();
            } else {
                // Swaps only when the content is not visible or its scaleX differs from 1. Content
                // already fully shown at scale 1 is left as it is, and no post action runs.
                if (content.getVisibility() != View.VISIBLE) {
                    flag = true;
                }
                if (!flag) {
                    flag = !ArrayUtils.floatEquals(AnimCompat.useCompat ? AnimCompat.wrap(content).scaleX : content.getScaleX(), 1.0f);
                }
                if (flag) {
                    animateSwap(content, loadingView);
                }
            }
        }
    }

    public final void showLoading() {
        // Content is disabled before the swap; from SDK 14 ScaleOutListener enables it again once
        // it has shrunk out of sight.
        content.setEnabled(false);
        if (Build.VERSION.SDK_INT < 14) {
            showLoadingNoAnim();
            postAction.runOnce();
            animating = false;
        } else {
            if (animating) {
                content.clearAnimation();
                loadingView.clearAnimation();
            }
            animateSwap(loadingView, content);
        }
    }

    /**
     * The action runs once the loading view has taken the content's place, as setPostAction.
     */
    public final LoadingSwitcher withAction(Runnable action) {
        return setPostAction(() -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    public final void start() {
        showLoading();
    }

    public final void stop() {
        showContent();
    }

    public final void hideAll() {
        content.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public final void showContentNoAnim() {
        content.setVisibility(View.VISIBLE);
        ViewProperties.setScaleX(content, 1.0f);
        ViewProperties.setAlpha(content, 1.0f);
        loadingView.setVisibility(View.INVISIBLE);
    }

    public final void showLoadingNoAnim() {
        content.setEnabled(true);
        if (Build.VERSION.SDK_INT < 14) {
            ViewProperties.setAlpha(content, 0.0f);
        }
        content.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        ViewProperties.setScaleX(loadingView, 1.0f);
    }

    // Scales the current view out horizontally; the listener then scales the target view in.
    private final void animateSwap(View targetView, View currentView) {
        animating = true;
        ViewProperties.setScaleX(currentView, 1.0f);
        currentView.setVisibility(View.VISIBLE);
        PropertyAnimator scaleOut = PropertyAnimator.ofFloat(currentView, "scaleX", 1.0f, 0.0f);
        scaleOut.addListener(new ScaleOutListener(this, currentView, targetView));
        // DEBUG builds use a zero duration, so the swap completes without visible motion.
        scaleOut.setDuration(FenbeZa.DEBUG ? 0L : 200L);
        scaleOut.start();
    }

    static {
        EMPTY_ACTION = new OnceAction((Function0)EmptyPostAction.INSTANCE);
    }
}
