/*
 * Horizontally scrolling row of avatar toggles with an animated underline below it. The
 * constructor inflates the layout and finds the container, underline and scroll view. It then
 * makes the underline the scroll view's listener, so scrolling moves the underline. An
 * AvatarLayoutTask runs once this view is laid out. selectAvatar checks the toggle at an index
 * and, when a previous selection exists, animates the underline to that index over 200 ms through
 * its animateMoveToPosition property.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenbeza.ui.AvatarLayoutTask;
import com.fenbeza.ui.AvatarToggle;
import com.fenbeza.ui.Animator2;
import com.fenbeza.ui.LayoutIds;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.SelectionAnimatorListener;
import com.fenbeza.ui.SelectionListener2;
import com.fenbeza.ui.ValueSink;
import com.fenbeza.ui.ViewIds;
import com.fenbeza.ui.ViewUtils2;

public class AvatarPicker extends FrameLayout {
    public LinearLayout avatarsContainer;
    public AvatarUnderline underline;
    public AvatarScrollView scrollView;
    public SelectionListener2 selectionListener;
    public int selectedIndex;

    public AvatarToggle selectedAvatar;
    public float avatarScale;

    public AvatarPicker(Context context) {
        this(context, null);
    }

    public AvatarPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.avatarScale = 1.0f;
        LayoutInflater.from(context).inflate(LayoutIds.portal_avatar_picker_layout, this);

        avatarsContainer = (LinearLayout) findViewById(ViewIds.avatars_container);
        underline = (AvatarUnderline) findViewById(ViewIds.avatar_underline);
        scrollView = (AvatarScrollView) findViewById(ViewIds.avatar_scroll_container);
        // AvatarScrollView calls this listener on every scroll change without a null check, so it
        // has to be set here before any scrolling.
        scrollView.scrollListener = underline;

        ViewUtils2.runWhenLaidOut(this, new AvatarLayoutTask(this));
    }

    /**
     * Does nothing when listener is null; the index is not handed to the listener.
     */
    public static final void notifyAvatarSelected(SelectionListener2 listener, Integer index) {
        if (listener != null) {
            index.intValue();
            listener.onSelectionChanged();
        }
    }

    public final void selectAvatar(final int index, ValueSink<Integer> callback)
    {
        // The first selection (selectedAvatar still null), or a call without callback, moves no
        // underline; later calls animate it.
        if ((this.selectedAvatar != null) && (callback != null))
        {
            AvatarUnderline underline = this.underline;
            // animating makes onIndexSelected skip repositioning while the animator runs;
            // animationStart is the offset the animation interpolates from.
            underline.animating = true;
            underline.animationStart = underline.currentOffset;
            underline.position = index;
            underline.computeTarget();
            // The property name pairs with AvatarUnderline.setAnimateMoveToPosition, which is
            // annotated to keep its name; the fraction runs from 0 to 1.
            Animator2 animator = PropertyAnimator.ofFloat(underline, "animateMoveToPosition", new float[]{0.0f, 1.0f});
            animator.setDuration(200L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animator.addListener(new SelectionAnimatorListener(underline,callback,index));

            animator.start();
        }
        // The toggle is checked whether or not an animation started; index must be a valid child
        // position of avatarsContainer.
        this.selectedAvatar = (AvatarToggle) this.avatarsContainer.getChildAt(index);
        this.selectedAvatar.setChecked(true);
    }
}
