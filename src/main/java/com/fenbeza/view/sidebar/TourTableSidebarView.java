/*
 * Shows a tournament's name as up to three stacked text lines when no table is set, and animates
 * between those lines and the table frame. The animation is driven by scrollOffset, from 0 (name
 * lines only) to 100 (table frame only). The same value also blends the color of an arrow
 * drawable, which setSelected finds by reflection in the view's state-list background. Until that
 * lookup has succeeded, setScrollOffset only stores the value and redraws, and the arrow color is
 * not touched.
 */
package com.fenbeza.view.sidebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.fenbeza.platform.R;
import com.fenbeza.ui.DrawableGroup;
import com.fenbeza.ui.PlayerSession;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ArrowDrawable;
import com.fenbeza.ui.TableHelper;
import com.fenbeza.ui.TablePlayer;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.Tournament2;

import java.lang.reflect.Method;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;

public final class TourTableSidebarView extends TableSidebarView {

    /**
     * One drawable per name line, top to bottom; the array length sets both how many words can be
     * shown and how many rows onSizeChanged divides the height into.
     */
    private final TextDrawable[] triangles = {new TextDrawable(), new TextDrawable(), new TextDrawable()};

    private final int infoTriangleColor;
    private final int tableTriangleColor;
    private ArrowDrawable infoTriangleDrawable;
    /**
     * Runs from 0 to 100 and is read by drawFrameOpaque to choose between the name lines, the
     * table frame or a mix of both.
     */
    private int scrollOffset;

    public TourTableSidebarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.infoTriangleColor = ContextCompat.getColor(context, R.color.sb_tour_info_triangle);
        this.tableTriangleColor = ContextCompat.getColor(context, R.color.sb_table_triangle);

        final ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.sb_lobby_text);
        final int fontSize = context.getResources().getDimensionPixelSize(R.dimen.sidebar_tour_info_font_size);
        for (final TextDrawable t : this.triangles) {
            t.setTextColors(textColor);
            t.setTextSize(fontSize);
            // Registering this view as callback, together with verifyDrawable, lets a drawable's
            // invalidateSelf redraw this view.
            t.setCallback(this);
        }
    }

    @Override
    protected final boolean verifyDrawable(final Drawable who) {
        // Returning true for the text drawables makes the view accept their invalidation requests,
        // which it would otherwise ignore.
        for (final Drawable d : this.triangles)
            if (d == who)
                return true;

        return super.verifyDrawable(who);
    }

    @Override
    protected final void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes the view's state to each text drawable so its ColorStateList text color follows
        // states such as selected or pressed.
        for (final Drawable d : this.triangles)
            d.setState(getDrawableState());
    }

    public final void setInfoLines(final Tournament2 entity) {
        final List<String> words = TableHelper.INSTANCE.splitWords(entity.name2);

        // With more words than lines, the last shown word gets an ellipsis: for the five words A B
        // C D E the lines become "A", "B" and "C…", and D and E are dropped.
        if (this.triangles.length < words.size()) {
            final int index = this.triangles.length - 1;
            words.set(index, words.get(index) + '\u2026');
        }

        for (int i = 0; i < this.triangles.length; ++i) {
            if (i < words.size()) {
                final String word = words.get(i);
                this.triangles[i].setText(word);
            } else {
                // Lines without a word are cleared, so a shorter name does not leave text from the
                // previous one.
                this.triangles[i].setText("");
            }
        }

        invalidate();
    }

    @Override
    public final void setTable(TablePlayer entity) {
        super.setTable(entity);
        // A non-null entity is cast to PlayerSession, so it must be one, or a ClassCastException
        // is thrown.
        if (entity != null)
            setInfoLines(((PlayerSession) entity).entityDispatcher);
    }

    @Override
    protected final void animateSwitch(final TablePlayer currentTable, final TablePlayer newTable) {
        // Switching between two tables is left to the superclass; a table appearing runs the
        // offset 0 to 100, and a table going away runs it back from 100 to 0.
        if (currentTable != null && newTable != null) {
            super.animateSwitch(currentTable, newTable);
        } else if (newTable != null) {
            PropertyAnimator.ofInt(this, "scrollOffset", 0, 100).start();
        } else {
            PropertyAnimator.ofInt(this, "scrollOffset", 100, 0).start();
        }
    }

    /**
     * The animator finds this setter through the property name "scrollOffset", and these
     * annotations keep the method and its name from being removed or renamed by ProGuard.
     */
    @Keep
    @KeepName
    public final void setScrollOffset(final int value) {
        this.scrollOffset = value;
        if (this.infoTriangleDrawable != null) {
            // blend from the info triangle color towards the table triangle color
            final float fraction = value * 1.0F / 100.0F;
            final float inverse = 1.0F - fraction;
            final int color = Color.rgb(
                    (int) (Color.red(this.infoTriangleColor) * inverse + Color.red(this.tableTriangleColor) * fraction),
                    (int) (Color.green(this.infoTriangleColor) * inverse + Color.green(this.tableTriangleColor) * fraction),
                    (int) (Color.blue(this.infoTriangleColor) * inverse + Color.blue(this.tableTriangleColor) * fraction));
            this.infoTriangleDrawable.paint.setColor(color);
            this.infoTriangleDrawable.invalidateSelf();
        }

        this.invalidate();
    }

    @Override
    public final void setSelected(final boolean selected) {
        super.setSelected(selected);
        // the triangle drawable is looked up only once, on the first selection change
        if (this.infoTriangleDrawable == null) {
            // The hidden StateListDrawable methods are reached by reflection to get the child
            // drawable for the current state. If the lookup throws, the field stays null and the
            // next setSelected call tries again.
            final int[] drawableState = getDrawableState();
            final StateListDrawable background = (StateListDrawable) getBackground();
            try {
                final Method getStateDrawableIndex =
                        StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
                final Method getStateDrawable = StateListDrawable.class.getMethod("getStateDrawable", int.class);
                final int index = (int) getStateDrawableIndex.invoke(background, new Object[]{drawableState});
                final DrawableGroup drawable = (DrawableGroup) getStateDrawable.invoke(background, index);
                // The state drawable must be a DrawableGroup whose second element is an
                // ArrowDrawable, or the cast throws and is swallowed by the catch below.
                this.infoTriangleDrawable = (ArrowDrawable) drawable.drawables[1];
            } catch (final Throwable e) {
                // reflection failed; the triangle color is left unchanged
            }
        }

        if (!selected) {
            // Only the stored value is reset here; there is no redraw or recolor until the next
            // invalidate or setScrollOffset.
            this.scrollOffset = 0;
        }
    }

    @Override
    protected final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        final int offset = getResources().getDimensionPixelSize(R.dimen.sidebar_table_offset_width) / 2;
        // For a height of 300 and an offset dimension of 40, offset is 20 and each row is (300 −
        // 40) / 3 = 86, so the rows span 20–106, 106–192 and 192–278. Any remainder from the
        // division is left blank at the bottom.
        final int textHeight = ((height - offset * 2) / this.triangles.length);
        for (int i = 0; i < this.triangles.length; ++i) {
            final TextDrawable t = this.triangles[i];
            t.setBounds(offset, textHeight * i + offset, width - offset, (i + 1) * textHeight + offset);
        }
    }

    @Override
    protected final void drawFrameOpaque(final Canvas canvas) {
        // A table that is set, or a finished animation, draws the normal frame; an offset of 0
        // draws only the name lines, and any value in between blends the two.
        if (this.table != null || this.scrollOffset == 100) {
            super.drawFrameOpaque(canvas);
        } else if (this.scrollOffset == 0) {
            for (final TextDrawable t : this.triangles)
                t.draw(canvas);
        } else {
            // At offset 40 the frame is drawn with alpha 102, and the name lines are moved right
            // by 40% of the width and drawn with alpha 153. The save and restore pair undoes the
            // translation.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            super.drawFrame(canvas, 255 * this.scrollOffset / 100);
            canvas.translate(this.getWidth() * this.scrollOffset / 100, 0);
            for (final TextDrawable t : this.triangles)
                t.setAlpha(255 * (100 - this.scrollOffset) / 100);

            for (final TextDrawable t : this.triangles)
                t.draw(canvas);
            canvas.restore();
            // Alpha is set back to full so that the offset-0 path, which does not set alpha, draws
            // the lines opaque.
            for (final TextDrawable t : this.triangles)
                t.setAlpha(255);
        }
    }
}
