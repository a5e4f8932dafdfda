package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View lookups and listener binding for callers that hand over Kotlin functions.
 */
public final class ViewUtils3 {
    private ViewUtils3() {
    }

    /**
     * Throws IllegalStateException when root holds no view with this id.
     */
    public static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + id + " in " + root);
        }
        return view;
    }

    public static View findView(View root, int id) {
        return find(root, id);
    }

    public static View findById(View root, int id) {
        return find(root, id);
    }

    public static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void setImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void onClick(View view, final Function0<Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke();
            }
        });
    }

    public static void setOnClick(View view, Function0<Unit> action) {
        onClick(view, action);
    }

    public static void setOnClick(View view, Function1<View, Unit> action) {
        setOnViewClick(view, action);
    }

    public static void setOnViewClick(View view, final Function1<? super View, Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke(v);
            }
        });
    }

    public static void setOnLongClick(View view, final Function1<? super View, Boolean> action) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return action.invoke(v);
            }
        });
    }

    public static void setOnCheckedChange(CompoundButton button, final Function2<? super CompoundButton, ? super Boolean, Unit> listener) {
        button.setOnCheckedChangeListener(new CheckedChangeListener(listener));
    }

    /**
     * Every element must be a CompoundButton; each reports its changes to the same listener.
     */
    public static void setListener(List<?> buttons, Function2<? super CompoundButton, ? super Boolean, Unit> listener) {
        for (Object button : buttons) {
            setOnCheckedChange((CompoundButton) button, listener);
        }
    }

    public static void applyScaleListener(List<?> buttons, Function2<? super CompoundButton, ? super Boolean, Unit> listener) {
        setListener(buttons, listener);
    }

    /**
     * Runs the action once, after the next layout pass of the view.
     */
    public static void afterLayout(final View view, final Function0<Unit> action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewUtils.removeLayoutListener(view.getViewTreeObserver(), this);
                action.invoke();
            }
        });
    }

    /**
     * Runs the action at once on a view that has been laid out, otherwise after its first layout.
     */
    public static void whenReady(View view, Function0<Unit> action) {
        if (view.getWidth() > 0 || view.getHeight() > 0) {
            action.invoke();
        } else {
            afterLayout(view, action);
        }
    }

    public static void post(View view, final Function0<Unit> action) {
        view.post(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        });
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }

    /**
     * Sets translation and rotation, and the alpha as 0..255.
     */
    public static void setTransform(View view, float translationX, float translationY, float rotationX, float rotationY, int alpha) {
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setAlpha(alpha / 255.0f);
    }

    /**
     * Sets the left drawable. Each set bit of defaultsMask (2 top, 4 right, 8 bottom) clears that
     * side; the others keep their drawable.
     */
    public static void setCompoundDrawable(TextView view, Drawable left, int defaultsMask) {
        Drawable[] current = view.getCompoundDrawables();
        view.setCompoundDrawables(left,
                (defaultsMask & 2) != 0 ? null : current[1],
                (defaultsMask & 4) != 0 ? null : current[2],
                (defaultsMask & 8) != 0 ? null : current[3]);
    }

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    /**
     * Scale animations grow from the top edge; setPivotX chooses the side.
     */
    public static void prepareScaleAnimation(View view) {
        view.setPivotY(0.0f);
    }
}
