/*
 * Lays out ten seat markers on an oval around a ring outline and lets the user pick one, marked by
 * a pin drawable. setLayout chooses which seats are shown and fills selectedSeats in layout order.
 * selectedIndex and the index the listener receives are therefore positions in that list, not in
 * seatDrawables. A touch picks a seat, and setSelectedIndex moves the pin with scale animations.
 * onSizeChanged recomputes every seat's bounds and snaps the pin to the selected seat. The pin,
 * ring and seats all draw through this view, which accepts them in verifyDrawable.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.AnimatorSet;
import com.fenbeza.ui.Animator2;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.BubbleGeometry;
import com.fenbeza.ui.CircleLevelDrawable;
import com.fenbeza.ui.SeatLayouts;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ScaledDrawable2;
import com.fenbeza.ui.ScreenHost;
import com.fenbeza.ui.SeatAnimationEndListener;
import com.fenbeza.ui.SeatScaler;
import com.fenbeza.ui.SizeChangeListener;
import com.fenbeza.ui.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.content.ContextCompat;

public final class SeatSchemeView extends View
{
    /**
     * The running pin animation, ended by setSelectedIndex before a new one starts, so two never
     * drive the pin at once.
     */
    private Animator2 animation;
    private final Drawable[] seatDrawables;
    private final List<Drawable> selectedSeats;
    private final ShapeDrawable ring;
    private final int strokeSize;
    private SizeChangeListener listener;
    private int layout;
    /**
     * -1 means no seat is selected.
     */
    private int selectedIndex;
    private final Drawable pin;

    // Gives the animation helpers access to the pin drawable
    public static Drawable getPin(SeatSchemeView view)
    {
        return view.pin;
    }

    public SeatSchemeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.seatDrawables = new Drawable[10];
        this.selectedSeats = new ArrayList<>();
        this.selectedIndex = -1;
        this.strokeSize = this.getResources().getDimensionPixelSize(R.dimen.player_avatar_stroke_size);

        if (this.isInEditMode())
        {
            // In the layout editor the application context is not cast to ScreenHost and the pin
            // stays unscaled; mutate gives this view its own copy of the drawable's state, so
            // alpha changes do not reach other users of the resource.
            this.pin = ContextCompat.getDrawable(context, R.drawable.player_pin).mutate();
        }
        else
        {
            float scale = ((ScreenHost) context.getApplicationContext()).getScale();
            Drawable drawablePin = ContextCompat.getDrawable(context, R.drawable.player_pin).mutate();

            // Only a scale above 1 wraps the pin; at or below 1 it keeps its intrinsic size.
            if (scale > 1f)
            {
                this.pin = new ScaledDrawable2(drawablePin, scale);
            }
            else
            {
                this.pin = drawablePin;
            }
        }

        // The pin starts hidden at its intrinsic size, with this view as its callback, so its
        // invalidations redraw the view.
        this.pin.setBounds(0, 0, this.pin.getIntrinsicWidth(), this.pin.getIntrinsicHeight());
        this.pin.setVisible(false, false);
        this.pin.setCallback(this);
        this.pin.setAlpha(255);

        for (int i = 0; i < 10; i++)
        {
            CircleLevelDrawable levelDrawable = new CircleLevelDrawable(
                    this.pin.getIntrinsicWidth(), this.strokeSize);
            // Placeholder bounds, one pin width each, placed side by side; onSizeChanged replaces
            // them once the view has a size.
            levelDrawable.setBounds(
                    this.pin.getIntrinsicWidth() * i,
                    0,
                    (i + 1) * this.pin.getIntrinsicWidth(),
                    this.pin.getIntrinsicWidth());

            levelDrawable.setCallback(this);
            this.seatDrawables[i] = levelDrawable;
        }

        this.ring = new ShapeDrawable(new OvalShape());
        this.ring.getPaint().setStyle(Paint.Style.STROKE);
        this.ring.getPaint().setColor(Color.GRAY);
        this.ring.getPaint().setStrokeWidth(this.strokeSize);

        // Clickable, so super.onTouchEvent also runs the press and click handling.
        this.setClickable(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            for (int i = 0; i < this.selectedSeats.size(); i++)
            {
                Drawable seatDrawable = this.selectedSeats.get(i);

                // Seats are tested in list order, and the first one containing the touch point
                // wins.
                if (seatDrawable.getBounds().contains((int) event.getX(), (int) event.getY()))
                {
                    if (this.selectedIndex == i)
                    {
                        // Touching the seat that is already selected clears the selection, and the
                        // listener then receives -1.
                        i = -1;
                    }
                    setSelectedIndex(i);

                    if (this.listener != null)
                    {
                        this.listener.onSizeChanged(this.layout, i);
                    }

                    // super still sees the down event, so press and click handling go on, and
                    // returning true consumes the gesture.
                    super.onTouchEvent(event);
                    return true;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public final void setListener(SizeChangeListener listener)
    {
        this.listener = listener;
    }

    public final void setLayout(int layout)
    {
        if (this.layout != layout)
        {
            // Seats named by the layout are shown and collected in that order, and all others are
            // hidden. selectedIndex is kept if it still falls within the new list, else cleared.
            int[] indexes = SeatLayouts.getSeatIndices(layout);
            this.selectedSeats.clear();

            for (int index : indexes)
            {
                this.seatDrawables[index].setVisible(true, true);
                this.selectedSeats.add(this.seatDrawables[index]);
            }

            for (int i = 0; i < this.seatDrawables.length; i++)
            {
                if (ArrayUtils.indexOf(indexes, i) == -1)
                {
                    this.seatDrawables[i].setVisible(false, true);
                }
            }

            if (this.selectedIndex >= this.selectedSeats.size())
            {
                this.selectedIndex = -1;
                this.pin.setVisible(false, false);
            }

            this.layout = layout;
        }
    }

    public final void setSelectedIndex(int index)
    {
        if (this.selectedIndex != index)
        {
            if (this.animation != null)
            {
                this.animation.notifyEnd();
                this.animation = null;
            }

            if (index == -1)
            {
                // Deselecting shrinks the pin from scale 1 to 0 about its current center over 150
                // ms.
                PropertyAnimator animator = PropertyAnimator.ofFloat
                        (new SeatScaler(this, this.pin.getBounds().centerX(), this.pin.getBounds().centerY()),
                         "scale",
                         new float[]{1f, 0f});

                animator.setDuration(150L);
                animator.addListener(new SeatAnimationEndListener(this));
                this.animation = animator;

                animator.start();
            }
            else
            {
                // index must be below selectedSeats.size(), or the get calls below throw
                // IndexOutOfBoundsException.
                this.pin.setVisible(true, false);

                // Comparing top-left corners skips any movement when the pin already sits on the
                // target seat.
                if (this.pin.getBounds().left != this.selectedSeats.get(index).getBounds().left ||
                    this.pin.getBounds().top != this.selectedSeats.get(index).getBounds().top)
                {
                    if (this.selectedIndex != -1)
                    {
                        // Moving between seats runs two 100 ms animations together: one shrinks
                        // about the old seat's center and one grows about the new seat's center.
                        PropertyAnimator animator1 = PropertyAnimator.ofFloat
                                (new SeatScaler(this, this.pin.getBounds().centerX(), this.pin.getBounds().centerY()),
                                 "scale",
                                 new float[]{1f, 0f});

                        animator1.setDuration(100L);

                        PropertyAnimator animator2 = PropertyAnimator.ofFloat
                                (new SeatScaler(this, this.selectedSeats.get(index).getBounds().centerX(), this.selectedSeats.get(index).getBounds().centerY()),
                                 "scale",
                                 new float[]{0f, 1f});

                        animator2.setDuration(100L);
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.playTogether(animator1, animator2);
                        this.animation = animSet;

                        animSet.start();
                    }
                    else
                    {
                        // With nothing selected before, the pin appears on the seat directly, with
                        // no animation.
                        this.pin.setBounds(this.selectedSeats.get(index).getBounds());
                    }
                }
            }

            // Updated last because the branch above needs the previous value to tell a move from a
            // first selection.
            this.selectedIndex = index;
            this.pin.invalidateSelf();
        }
    }

    @Override
    protected final boolean verifyDrawable(Drawable drawable)
    {
        // Accepting the pin, the ring and every seat drawable lets their invalidation callbacks
        // redraw this view.
        return drawable == this.pin
                || drawable == this.ring
                || ArrayUtils.indexOf(this.seatDrawables, drawable) != -1
                || super.verifyDrawable(drawable);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero width or height leaves the previous bounds in place.
        if (w != 0 && h != 0)
        {
            int pinSize = this.pin.getIntrinsicWidth();
            BubbleGeometry geometry = new BubbleGeometry(w, h, pinSize);

            // The stroke straddles the oval's bounds, so insetting by half the pin and half the
            // stroke keeps the whole line inside a half-pin margin.
            this.ring.setBounds
                    (pinSize / 2 + this.strokeSize / 2,
                            pinSize / 2 + this.strokeSize / 2,
                            w - pinSize / 2 - this.strokeSize / 2,
                            h - pinSize / 2 - this.strokeSize / 2);

            for (int i = 0; i < this.seatDrawables.length; i++)
            {
                Drawable drawableData = this.seatDrawables[i];
                // rx ends up equal to the WAVE_OFFSETS entry, and offsetY follows the unit ellipse
                // scaled by the geometry offsets: an entry of 0.6 gives a vertical offset of 0.8
                // times geometry.offsetY.
                float offsetX = BubbleGeometry.WAVE_OFFSETS[i] * geometry.offsetX;
                float rx = offsetX / geometry.offsetX;
                float offsetY = (float) (Math.sqrt(1.0F - rx * rx) * geometry.offsetY);
                // Seats 0 to 4 sit above the center and seats 5 to 9 below it, because offsetY is
                // subtracted from centerY.
                if (i > 4)
                {
                    offsetY = -offsetY;
                }

                // Each seat is a square of geometry.size whose center lies at centerX plus offsetX
                // and centerY minus offsetY.
                float drawableX = offsetX + (geometry.centerX - geometry.size / 2);
                float drawableY = geometry.centerY - geometry.size / 2 - offsetY;
                ViewUtils2.setDrawableBounds
                        (drawableData,
                        drawableX,
                        drawableY,
                        drawableX + geometry.size,
                        drawableY + geometry.size);
            }

            // The seats have moved, so the pin is snapped to the selected seat's new bounds with
            // no animation.
            if (this.selectedIndex != -1)
            {
                Drawable drawableData = this.selectedSeats.get(this.selectedIndex);
                this.pin.setBounds(drawableData.getBounds());
                this.pin.setVisible(true, false);
            }
            else
            {
                this.pin.setVisible(false, false);
            }
        }
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        // The ring is drawn first, then the seats, then the pin, so the pin sits on top.
        this.ring.draw(canvas);

        for (Drawable seatDrawable : this.seatDrawables)
        {
            seatDrawable.draw(canvas);
        }

        if (this.pin.isVisible())
        {
            this.pin.draw(canvas);
        }
    }
}
