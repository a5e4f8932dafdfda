/*
 * Shows a player avatar picked by variant from resource arrays that are cached per size key,
 * optionally layered with a circle drawable and a level frame, plus a badge. The view moves
 * between states 0, 1 and 2; state 1 replaces the avatar with a timer background and a red
 * pie-slice countdown. Some transitions are animated with a Y-axis flip, and the transitioning
 * flag rejects a new transition while one is running. setAvatarData must run before anything reads
 * the caches, such as setAvatarState in state 0 or any switch back to the avatar image. The caches
 * and avatarIds are static and shared by every instance.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.fenbeza.platform.R;
import com.fenbeza.ui.AlphaUtils;
import com.fenbeza.ui.AnimatorSet;
import com.fenbeza.ui.AvatarAnimateTask;
import com.fenbeza.ui.AvatarClickAction;
import com.fenbeza.ui.AvatarMoveCallbackTask;
import com.fenbeza.ui.AvatarMoveTask;
import com.fenbeza.ui.AvatarPressAction;
import com.fenbeza.ui.AvatarRefreshTask;
import com.fenbeza.ui.AvatarViewMetrics;
import com.fenbeza.ui.CircleDrawable;
import com.fenbeza.ui.MetricsCache;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.view.ImageView;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;

public final class AvatarView extends ImageView {

    /**
     * Keyed by size index; each entry holds one avatar resource id per avatar, filled once per key
     * and never replaced.
     */
    private static final MetricsCache<Integer, Integer[]> frontIdsCache = new MetricsCache<>();
    private static final MetricsCache<Integer, Integer[]> backIdsCache = new MetricsCache<>();
    private static final MetricsCache<Integer, Drawable> timerDrawableCache = new MetricsCache<>();
    /**
     * Read from resources on the first non-edit-mode construction; it sets the length of every
     * array built by loadResourceIds.
     */
    private static int avatarCount = 0;
    private static int[] avatarIds;
    private final Paint timerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF timerBounds = new RectF();

    private int avatarKey;
    int avatarHeight;
    int avatarWidth;
    private int variant;
    private int level;
    private int badgeIconRes;
    private boolean hasBadge;

    /**
     * The current state, 0, 1 or 2, which drives onDraw and onStateChanged; it is changed only
     * through changeState and transitionToState.
     */
    public int transitionState = 0;
    public boolean transitioning;

    private PropertyAnimator timerAnimator;
    private float timerAngle;
    static final ColorFilter overlayFilter = ViewUtils2.grayscaleFilter();

    public AvatarView(final Context context) {
        this(context, null, 0);
    }

    public AvatarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The avatar ids are loaded once per process. In edit mode a single placeholder is used
        // instead, and the constructor returns early, before the timer paint color is set.
        if (avatarIds == null) {
            if (isInEditMode()) {
                avatarIds = new int[1];
                avatarIds[0] = R.drawable.player_avatar_0;
                return;
            } else {
                loadAvatarIds(getResources());
            }
        }

        this.timerPaint.setColor(Color.argb(160, 255, 0, 0));
    }

    private static void loadAvatarIds(final Resources res) {
        avatarCount = res.getInteger(R.integer.avatars_count);
        final TypedArray ta = res.obtainTypedArray(R.array.avatars);
        avatarIds = new int[avatarCount];
        for (int i = 0; i < avatarIds.length; ++i)
            avatarIds[i] = ta.getResourceId(i, 0);

        ta.recycle();
    }

    public static int getAvatarResource(final int avatarId) {
        // avatarId must lie in 0 to avatarCount − 1, or an ArrayIndexOutOfBoundsException is
        // thrown.
        return avatarIds[avatarId];
    }

    private Integer[] loadResourceIds(final int resourceId) {
        final TypedArray ta = getResources().obtainTypedArray(resourceId);
        final Integer[] ids = new Integer[avatarCount];
        for (int i = 0; i < ids.length; ++i)
            ids[i] = ta.getResourceId(i, 0);

        ta.recycle();
        return ids;
    }

    public final void setAvatarData(final AvatarViewMetrics metrics) {
        this.avatarKey = metrics.size.index;
        final int key = this.avatarKey;
        // An existing entry for the key is kept, so later metrics with the same size index but
        // other arrays have no effect.
        if (!frontIdsCache.containsKey(key))
            frontIdsCache.put(key, loadResourceIds(metrics.avatars));
        if (!backIdsCache.containsKey(key))
            backIdsCache.put(key, loadResourceIds(metrics.icons));

        this.avatarHeight = metrics.diameter;
        this.avatarWidth = metrics.stroke;
        this.badgeIconRes = metrics.note;
    }

    public final void changeState(final Runnable callback, final boolean animated) {
        // The callback is run synchronously on the non-animated path and must not be null.
        if (this.transitioning)
            throw new IllegalStateException("previous transition is in progress");

        if (animated) {
            // The animated path goes through transitionToState with zero times, which only matter
            // when the target state is 1.
            transitionToState(0, callback, 0L, 0L);
        } else {
            if (this.transitionState == 1)
                cancelTimerAnimation();
            AlphaUtils.setAlpha(this, 0);
            onStateChanged(this.transitionState, 0);
            this.transitionState = 0;
            callback.run();
        }
    }

    public final void transitionToState(final int newState, final Runnable callback, final long startMsc,
                                        final long endMsc) {

        if (this.transitioning)
            throw new IllegalStateException("previous transition in progress");

        this.transitioning = true;
        // From state 1 the timer is cancelled first. Going 1 to 1 simply restarts the timer with
        // the new times and leaves the state unchanged, while any other target flips the view.
        if (this.transitionState == 1) {
            cancelTimerAnimation();
            if (newState == 1) {
                startTimer(startMsc, endMsc);
                this.transitioning = false;
                callback.run();
            }
            else {
                // In both flip branches transitioning is left true here; this method does not
                // clear it or update transitionState.
                flipAnimation(
                        new AvatarMoveTask(AvatarView.this, newState),
                        new AvatarMoveCallbackTask(AvatarView.this, newState, callback)
                );
            }
        } else if (newState == 1) {
            // From state 2 the timer starts at once, without a flip; from state 0 the view flips
            // to the timer face.
            if (this.transitionState == 2) {
                onStateChanged(this.transitionState, newState);
                this.transitionState = newState;
                startTimer(startMsc, endMsc);
                this.transitioning = false;
                callback.run();
            }
            else {
                flipAnimation(
                        new AvatarRefreshTask(AvatarView.this, newState),
                        new AvatarAnimateTask(AvatarView.this, newState, startMsc, endMsc, callback)
                );
            }
        }
        else {
            // Targets other than 1, reached from a state other than 1, switch immediately, with no
            // animation.
            onStateChanged(this.transitionState, newState);
            this.transitionState = newState;
            this.transitioning = false;
            callback.run();
        }
    }

    /**
     * The "timerAngle" animator finds this setter by name, which these annotations keep under
     * ProGuard.
     */
    @Keep
    @KeepName
    public final void setTimerAngle(final float angle) {
        this.timerAngle = angle;
        invalidate();
    }

    public final void setAvatarState(final int newVariant, final int newLevel, final boolean newHasBadge) {
        // An unchanged variant, level and badge does nothing, which avoids reloading drawables on
        // repeated updates.
        if (this.variant == newVariant && this.level == newLevel && this.hasBadge == newHasBadge)
            return;

        this.variant = newVariant;
        this.level = newLevel;
        this.hasBadge = newHasBadge;

        // Outside state 0 the image is not touched; leaving state 1, or going from state 2 to 0,
        // refreshes it through onStateChanged.
        if (this.transitionState == 0)
            refreshImage();
    }

    private void refreshImage() {
        // Level 0 shows the plain avatar. Any other level stacks the avatar, the circle drawable
        // and the frame for that level, from bottom to top; the level must be a valid index into
        // that size's frame array.
        if (this.level == 0) {
            setImageResource(getCurrentResource());
            return;
        }

        final Drawable avatar = ContextCompat.getDrawable(getContext(), getCurrentResource());
        final Drawable frame = ContextCompat.getDrawable(getContext(), AvatarView.backIdsCache.get(avatarKey)[this.level]);
        if (!timerDrawableCache.containsKey(avatarKey)) {
            // A single CircleDrawable is created per size key and then shared by every view using
            // that key.
            timerDrawableCache.put(avatarKey, new CircleDrawable(avatarHeight, avatarWidth));
        }

        final Drawable background = timerDrawableCache.get(avatarKey);
        final Drawable[] layers = {avatar, background, frame};
        final Drawable d = new LayerDrawable(layers);
        setImageDrawable(d);
    }

    @Override
    protected final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            final int pad = getResources().getDimensionPixelSize(R.dimen.table_rebuy_timer_inset);
            // The arc bounds are a square built from the height alone, for example h = 120 with an
            // inset of 6 gives (6, 6, 114, 114).
            this.timerBounds.set(pad, pad, h - pad, h - pad);
        }
    }

    public final void startTimer(final long startMsc, final long endMsc) {
        // starting timer animation
        final long currentTime = System.currentTimeMillis();
        // With start 1000, end 11000 and a current time of 6000, the duration is 5000 and progress
        // is 360 × 5000 / 10000 = 180, so the angle animates from 180 to 360 over 5 s. Nothing
        // starts once the end time has passed. A current time before start gives a negative angle,
        // which onDraw does not draw until it passes 0.
        if (currentTime < endMsc) {
            final long duration = (endMsc - currentTime);
            final int progress = (int) (360 * (currentTime - startMsc) / (endMsc - startMsc));
            if (progress < 360) {
                this.timerAnimator = PropertyAnimator.ofFloat(this, "timerAngle", progress, 360);
                this.timerAnimator.setDuration(duration);
                this.timerAnimator.start();
            }
        }
    }

    private void cancelTimerAnimation() {
        // clearing rebuy timer
        if (this.timerAnimator != null) {
            // Resetting the angle to 0 stops onDraw drawing the arc.
            this.timerAnimator.cancel();
            this.timerAnimator = null;
            this.timerAngle = 0F;
        }
    }

    private void flipAnimation(final Runnable doOnMiddle, final Runnable doOnEnd) {
        // rotate out to 90 degrees, then back in from 270 to 360 degrees
        final PropertyAnimator anim1 = PropertyAnimator.ofFloat(this, "rotationY", 0, 90);
        // doOnMiddle is attached to the first half's listener and doOnEnd to the whole sequence.
        anim1.addListener(new AvatarClickAction(this, doOnMiddle));
        // Both 90 and 270 degrees show the view edge-on, so the jump between them is not visible,
        // and ending at 360 shows the face unmirrored, unlike ending at 180.
        final PropertyAnimator anim2 = PropertyAnimator.ofFloat(this, "rotationY", 270, 360);
        final AnimatorSet flipAnim = new AnimatorSet();
        flipAnim.playSequentially(anim1, anim2);
        flipAnim.addListener(new AvatarPressAction(this, doOnEnd));
        flipAnim.start();
    }

    public final void onStateChanged(final int oldState, final int newState) {
        // Entering state 1 shows the timer background, and leaving it or going from state 2 to 0
        // restores the avatar; 1 to 1 changes nothing.
        if (oldState == 1) {
            if (newState != 1) {
                refreshImage();
            }
        } else if (newState == 1) {
            setImageResource(R.drawable.player_avatar_timer_bg);
        } else if (newState == 0 && oldState != 0) {
            refreshImage();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.transitionState == 1 && this.timerAngle > 0) {
            // Starting at −90 degrees puts the start of the sweep at 12 o'clock, and useCenter set
            // to true draws a filled wedge rather than an arc line.
            canvas.drawArc(
                    this.timerBounds, -90.0F, this.timerAngle, true, this.timerPaint
            );
        }

        if (this.transitionState == 0 && this.hasBadge) {
            // The badge is loaded on every draw and placed at the left edge, with its bottom on
            // avatarHeight.
            final Drawable drawable = ResourcesCompat.getDrawable(
                    this.getResources(), this.badgeIconRes, null
            );
            if (drawable != null) {
                final int w = drawable.getIntrinsicWidth();
                final int h = drawable.getIntrinsicHeight();
                drawable.setBounds(0, this.avatarHeight - h, w, this.avatarHeight);
                drawable.draw(canvas);
            }
        }
    }

    private int getCurrentResource() {
        // A variant past the end of the array falls back to the first avatar: with 10 ids, variant
        // 12 uses index 0.
        return this.variant < AvatarView.frontIdsCache
                .get(this.avatarKey).length ? AvatarView.frontIdsCache
                .get(this.avatarKey)[this.variant] : AvatarView.frontIdsCache.get(this.avatarKey)[0];
    }
}
