/*
 * Static helpers that hide Android API level differences for views, drawables, typefaces and
 * storage queries, plus thin forwards to ViewUtils2 and ViewUtils3. Shared static state is set up
 * once: the typefaces in the static initializer, the layout-transition holder on first use, and a
 * flag that requireSoftwareLayer turns on for every later enableSoftwareLayer call.
 */
package com.fenbeza.ui;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.StatFs;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@TargetApi(21)
public final class ViewUtils {
    /**
     * Created on first use and shared by every view group the two layout-animation helpers touch.
     */
    private static NoAnimationTransitions layoutTransitions;
    private static boolean softwareLayerNeeded;
    private static Typeface lightTypeface;
    private static Typeface thinTypeface;

    static {
        // From API 16 both typefaces come from platform font families; below it only lightTypeface
        // is set, to plain sans serif, and thinTypeface stays null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            thinTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
            lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        } else {
            lightTypeface = Typeface.SANS_SERIF;
        }//end if
    }

    public static void dimImage(ImageView imageView) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Both calls take 0 to 255, so 128 is about half opacity.
            imageView.setAlpha(128);
        } else {
            imageView.setImageAlpha(128);
        }
    }

    static String getUnknownSourcesSetting() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? "install_non_market_apps" : "install_non_market_apps";
    }

    public static String getExternalAppsAvailableAction() {
        return Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE;
    }

    public static void requireSoftwareLayer() {
        softwareLayerNeeded = true;
    }

    public static void enableSoftwareLayer(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces a software layer on API 11 to 17, on API 24, or at any level once
            // requireSoftwareLayer has run.
            if( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                    || softwareLayerNeeded) {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }//end if
        }//end if
    }//end enableSoftwareLayer

    public static void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            // The pre-API-16 name of the same removal call.
            observer.removeGlobalOnLayoutListener(listener);
        }//end if
    }//end removeLayoutListener

    public static void enableLayoutAnimations(ViewGroup viewGroup) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below API 16 the view group's transition is left as it is.
            if(layoutTransitions == null) {
                layoutTransitions = new NoAnimationTransitions();
            }//end if
            viewGroup.setLayoutTransition(layoutTransitions.transitions);
        }//end if
    }//end enableLayoutAnimations

    public static void enableAltLayoutAnimations(ViewGroup viewGroup) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if(layoutTransitions == null) {
                layoutTransitions = new NoAnimationTransitions();
            }
            // Same shared holder as enableLayoutAnimations, but hands over its disabledTransitions
            // instead of its transitions.
            viewGroup.setLayoutTransition(layoutTransitions.disabledTransitions);
        }
    }

    public static void setDefaultFade(StateListDrawable drawable) {
        // 100 ms for both fading in and fading out.
        setFadeDurations(drawable, 100, 100);
    }

    public static void setFadeDurations(StateListDrawable drawable, int enterFade, int exitFade) {
        // Below API 11 the drawable is left unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            drawable.setEnterFadeDuration(enterFade);
            drawable.setExitFadeDuration(exitFade);
        }//end if
    }//end setFadeDurations

    static double getAvailableStorageBytes(String path) {
        double availableBytes;
        StatFs statFs = new StatFs(path);
        if(Build.VERSION.SDK_INT < 18) {
            // The int counts are widened to double before multiplying, so 2,000,000 blocks of 4096
            // bytes give 8,192,000,000 instead of an int overflow.
            availableBytes = (double) statFs.getAvailableBlocks() * statFs.getBlockSize();
        } else {
            // The product is computed in long and then widened to double.
            availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        }//end if
        return availableBytes;
    }//end getAvailableStorageBytes

    /** The view's layout params as margins; its parent must give it margin params. */
    public static ViewGroup.MarginLayoutParams marginParams(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    /** Runs the action on every click of the view (see ViewUtils3.onClick). */
    public static void setOnClick(View view, Function0<Unit> action) {
        ViewUtils3.onClick(view, action);
    }

    public static boolean isNotEmpty(String name) {
        // name must not be null, since isEmpty is called on it directly.
        return !name.isEmpty();
    }

    public static void revealView(View contentView, boolean expand, final Runnable onDisclose) {
        int cx = contentView.getLeft();
        int cy = contentView.getBottom();
        int width = contentView.getWidth();
        int height = contentView.getHeight();

        // The diagonal: a 300 by 400 view gives a radius of 500, so expanding grows 0 to 500 and
        // collapsing shrinks 500 to 0.
        int radius = (int) Math.sqrt((width * width) + (height * height));

        int start = expand ? 0 : radius;
        int end = expand ? radius : 0;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The circle's center uses the view's left and bottom positions.
            Animator anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, start, end);
            anim.addListener(new RevealEndListener(onDisclose));
            anim.start();
        } else {
            // Without the animation the action runs at once; it must not be null here, while the
            // animated path tolerates null through RevealEndListener.
            onDisclose.run();
        }//end if
    }//end revealView

    public static void applyThinTypeface(TextView... view) {
        // thinTypeface is null below API 16, so the views keep their current typeface there.
        if (thinTypeface != null) {
            for(TextView field : view) {
                field.setTypeface(thinTypeface);
            }//end for
        }//end if
    }//end applyThinTypeface

    public static void applyLightTypeface(TextView... view) {
        for(int i=0;i<view.length;i++) {
            // lightTypeface is set on every API level, so each view is always updated.
            view[i].setTypeface(lightTypeface);
        }//end for
    }//end applyLightTypeface

    public static void setBackgroundTint(View view, int color) {
        ViewUtils2.setBackgroundTint(view, color);
    }//end setBackgroundTint

    public static void runWhenLaidOut(View view, Runnable runnable) {
        ViewUtils2.runWhenLaidOut(view, runnable);
    }//end runWhenLaidOut

    public static String getTextString(TextView textView) {
        return ViewUtils2.getTextString(textView);
    }//end getTextString

    /** The size a view takes for this measure spec and the size it wants (View.resolveSize). */
    public static int resolveSize(int measureSpec, int size) {
        // The parameters come in the opposite order to View.resolveSize: EXACTLY 200 with size 150
        // gives 200, AT_MOST 200 gives 150, and UNSPECIFIED gives 150.
        return View.resolveSize(size, measureSpec);
    }
}//end class
