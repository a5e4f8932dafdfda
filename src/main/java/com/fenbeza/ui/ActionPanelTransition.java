/*
 * Drives one step of an ActionPanel's queue of transitions. When the animator set ends, both text
 * slot groups drop their animations, the set's listeners are cleared and the leaving group's root
 * is hidden. finishTransition is then posted to the entering group's root. That call must be made
 * for the transition at the head of panel.transitions. It removes it, makes the entering group
 * current, records the time it was shown and either plays the next transition or settles the small
 * chat.
 */
package com.fenbeza.ui;

import android.graphics.Typeface;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;

public final class ActionPanelTransition extends AnimatorListenerAdapter2 {
    final TextSlotGroup leavingGroup;
    final TextSlotGroup enteringGroup;
    final AnimatorSet animatorSet;
    @NotNull CharSequence[] textsToShow;
    @NotNull final Typeface[] typefaces;
    private final ActionPanel actionPanel;
    final boolean autoStart;

    @Override
    public void onAnimationEnd(@NotNull Animator2 animation) {
        this.leavingGroup.clearAnimations();
        this.enteringGroup.clearAnimations();
        Animator2 animator = this.animatorSet;
        // Clearing and nulling the listener list keeps the finished set from calling back into
        // this transition.
        if (animator.listeners != null) {
            animator.listeners.clear();
            animator.listeners = null;
        }
        // The leaving group is hidden only after the animation, so it stays on screen while it
        // animates out.
        this.leavingGroup.root.setVisibility(View.GONE);
        // Posted rather than called here, so the queue update runs after this animation callback
        // has returned.
        this.enteringGroup.root.post((Runnable)(new TransitionEndRunnable(this)));
    }

    final void finishTransition() {
        ActionPanel panel = this.actionPanel;
        // Transitions must finish in queue order; a transition that is not first throws
        // IllegalStateException.
        if (this != CollectionsKt.first(panel.transitions)) {
            throw new IllegalStateException();
        } else {
            panel.transitions.remove(0);
            panel.currentGroup = this.enteringGroup;
            panel.lastShownTime = System.currentTimeMillis();
            // Outside grid mode playNextTransition runs even when the queue is empty. In grid mode
            // with an empty queue, the pending small-chat hide is cancelled and the chat is
            // updated or hidden, depending on hideAnimated.
            if (!panel.gridMode || !panel.transitions.isEmpty()) {
                panel.playNextTransition();
            } else if(panel.currentGroup.hideAnimated) {
                panel.root.removeCallbacks(panel.hideSmallChatRunnable);
                panel.updateSmallChat();
            } else {
                panel.root.removeCallbacks(panel.hideSmallChatRunnable);
                panel.smallChat.setVisibility(View.GONE);
            }
            
        }
    }

    public ActionPanelTransition(@NotNull TextSlotGroup leavingGroup, @NotNull TextSlotGroup enteringGroup, @NotNull AnimatorSet animatorSet, @NotNull CharSequence[] textsToShow, @NotNull Typeface[] typefaces, @NotNull ActionPanel actionPanel) {
        this(leavingGroup, enteringGroup, animatorSet, textsToShow, typefaces, actionPanel, true);
    }

    public ActionPanelTransition(@NotNull TextSlotGroup leavingGroup, @NotNull TextSlotGroup enteringGroup, @NotNull AnimatorSet animatorSet, @NotNull CharSequence[] textsToShow, @NotNull Typeface[] typefaces, @NotNull ActionPanel actionPanel, boolean autoStart) {
        super();

        this.leavingGroup = leavingGroup;
        this.enteringGroup = enteringGroup;
        this.animatorSet = animatorSet;
        this.textsToShow = textsToShow;
        this.typefaces = typefaces;
        this.actionPanel = actionPanel;
        this.autoStart = autoStart;
        // With autoStart false no listener is added here, so onAnimationEnd runs only if the
        // caller attaches this object itself.
        if(this.autoStart) {
            this.animatorSet.addListener((AnimatorListener2)this);
        }
    }
}
