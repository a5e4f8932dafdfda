/*
 * Builds a portal button from tag attributes: handler objects registered in the constructor fill
 * the text, icon, alignment, enabled and margin fields, and onViewReady then applies them to the
 * CustomButton view, choosing font, padding, icon placement and a short or tall fixed height.
 * Static insets are measured once from a sample rendered button and shared by every instance and
 * by MarginSetter. The icon is requested from the image loader; until it arrives a transparent
 * placeholder of the same size holds its place in centred text, and applyIcon places a loaded
 * drawable.
 */
package com.fenbeza.ui;

import android.support.v4.graphics.ColorUtils;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.fenbeza.portal.view.AugmentedEditText;
import com.fenbeza.portal.view.CustomButton;
import android.support.v4.content.res.ResourcesCompat;

class ButtonWidget extends ViewTagBuilder {

    /**
     * Insets of the button's drawn background in pixels; they stay 0 until the first constructor
     * measures them, and MarginSetter subtracts them while applyIcon adds verticalInset.
     */
    static int verticalInset,
            horizontalInset;

    /**
     * Icon square side and the two fixed content heights, to which twice verticalInset is added in
     * onViewReady.
     */
    private static int iconSize = ViewUtils2.dpToPx(18),
            tallHeight = ViewUtils2.dpToPx(54),
            shortHeight = ViewUtils2.dpToPx(36);

    /**
     * Null means not yet measured; afterwards it holds dpToPx(2) or 0, so the sampling in the
     * constructor runs only once for all instances.
     */
    private static Integer textInsetFlag = null;
    /**
     * Left and right padding: 20dp reduced by the detected inset.
     */
    private static int horizontalPadding;

    CharSequence text = "";
    String icon;
    private int textAlign = Gravity.LEFT;
    boolean forceHighButton = false;
    boolean enabled = true;

    /**
     * Registers one handler per supported attribute; the values land in this object's fields and
     * take effect only in onViewReady.
     */
    ButtonWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_button;
        putAttribute("text", new ButtonTextSetter(this));
        putAttribute("icon", new ButtonIconSetter(this));
        putAttribute("iconAlign", this::setAlign);
        putAttribute("forceHighButton", new ForceHighButtonSetter(this));
        putAttribute("enabled", new EnabledSetter(this));
        putAttribute("margin", new MarginSetter(this));

        Context ctx = parent.view.getContext();
        // measure the button's drawn inset once by rendering a sample button
        if (textInsetFlag == null) {
            CustomButton b = new CustomButton(ctx);
            // The sample is measured with a 200px upper bound in both directions and drawn into a
            // bitmap of its measured size.
            final int size = 200;
            int w = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
            int h = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
            b.measure(w, h);
            int mw = b.getMeasuredWidth();
            int mh = b.getMeasuredHeight();
            b.layout(0,0, mw, mh);
            Bitmap bmp = Bitmap.createBitmap(mw,mh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            b.draw(canvas);
            // Samples the pixel 3dp across and 18dp down; a non-zero colour there sets the inset
            // to dpToPx(2), a fully zero pixel sets it to 0.
            int x = (int) (3 * Resources.getSystem().getDisplayMetrics().density);
            int y = (int) (18 * Resources.getSystem().getDisplayMetrics().density);
            int color = bmp.getPixel(x,y);
            textInsetFlag = color != 0 ? ViewUtils2.dpToPx(2) : 0;
            // Each derived value loses the inset, the vertical one twice for top and bottom; with
            // an inset, verticalInset is dpToPx(6) minus 2 * dpToPx(2).
            horizontalPadding = ViewUtils2.dpToPx(20) - textInsetFlag;
            verticalInset = ViewUtils2.dpToPx(6) - textInsetFlag *2;
            horizontalInset = ViewUtils2.dpToPx(4) - textInsetFlag;
        }
    }

    /**
     * Accepts only top or left, case-insensitive and trimmed, and throws on anything else; left
     * becomes TOP while forceHighButton is already set, so the order in which the two attributes
     * arrive changes the result.
     */
    final void setAlign(String value) {
        switch (value.toLowerCase().trim()) {
            case "top":
                textAlign = Gravity.TOP;
                break;
            case "left":
                textAlign = forceHighButton ? Gravity.TOP : Gravity.LEFT;
                break;
            default:
                throw new IllegalArgumentException("not supported align: " + value);
        }
    }

    /**
     * Applies the collected fields to the inflated CustomButton; the steps depend on each other,
     * since icon placement reads the text just set and the height choice reads the final
     * alignment.
     */
    @Override
    final void onViewReady() {
        CustomButton view1 = (CustomButton) view;

        // Top and bottom start at 0 here because setVerticalPadding later adds to the existing
        // values instead of replacing them.
        view1.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        view1.setText(text);

        if (!isCompact()) {
            FontsLoader fonts = context.fontsLoader;
            String fontTag = "medium";
            Typeface typeface;
            switch (fontTag) {
                case "black":
                    typeface = Build.VERSION.SDK_INT >= 21 ? Typeface.create(FontsLoader.familyName(fontTag), Typeface.NORMAL)
                            : Build.VERSION.SDK_INT >= 16 ? fonts.loadTypeface(FontsLoader.FONT_FILES[0]) : Typeface.DEFAULT_BOLD;
                    break;
                case "medium":
                    // API levels 16 to 20 load a font file through FontsLoader; other levels
                    // create the typeface from the family name.
                    typeface = Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16 ? fonts.loadTypeface(FontsLoader.FONT_FILES[1])
                            : Typeface.create(FontsLoader.familyName(fontTag), Typeface.NORMAL);
                    break;
                case "thin":
                    typeface = Build.VERSION.SDK_INT != 16 ? Typeface.create(FontsLoader.familyName(fontTag), Typeface.NORMAL)
                            : fonts.loadTypeface(FontsLoader.FONT_FILES[2]);
                    break;
                case "condensed":
                    typeface = Typeface.create(FontsLoader.familyName(fontTag), Typeface.NORMAL);
                    break;
                case "light":
                    typeface = Typeface.create(FontsLoader.familyName(fontTag), Typeface.NORMAL);
                    break;
                default:
                    throw new IllegalArgumentException(fontTag + " font TAG is not supported");
            }
            view1.setTypeface(typeface);
        }

        // setup text align
        if (text.equals("")) textAlign = Gravity.LEFT;

        // Empty text forced LEFT just above, so the icon counts as centred and, with no text, is
        // later placed as a left compound drawable.
        if (icon != null) {
            Resources resources = view1.getContext().getResources();

            // A disabled button tints its icon with colPrimText38 instead of colSecText.
            int col = ResourcesCompat.getColor(resources, enabled ? ColorRes.colSecText : ColorRes.colPrimText38, null);
            float translateY = resources.getDimension(DimenRes.portal_centered_image_span_translate_y);
            int paddingTop = resources.getDimensionPixelSize(DimenRes.portal_centered_image_padding_top);
            int paddingBot = resources.getDimensionPixelSize(DimenRes.portal_centered_image_padding_bottom);
            boolean center = textAlign == Gravity.LEFT;

            // Read after setText, so it is the label without any icon span; the callback later
            // rebuilds the text around this value.
            CharSequence currText = view1.getText();

            // reserve room for the icon with an invisible placeholder until it is loaded
            if (center && !currText.toString().isEmpty()) {
                // A fully transparent ShapeDrawable sized like the icon reserves its width, so the
                // text does not shift when the real icon replaces it.
                Drawable drawable = new ShapeDrawable();
                drawable.setBounds(0, 0, iconSize, iconSize);
                drawable.setAlpha(0);

                SpannableStringBuilder ssb = new SpannableStringBuilder("icon\t");
                ssb.append(currText);

                // The span covers the four characters of the word icon and draws the image in
                // their place, with the tab separating it from the label.
                ssb.setSpan(new CenteredImageSpan(drawable, translateY), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Clears the transformation method so the spanned text is shown as built.
                view1.setTransformationMethod(null);
                view1.setText(ssb);
                // Adds the image-span top and bottom padding on top of the current values.
                setVerticalPadding(view1, paddingTop, paddingBot);
            }

            // Requests the icon as an iconSize square; the callback receives the tint, centring
            // flag, original text, vertical offset and view, the same inputs applyIcon takes.
            context.imageLoader.onImageRequested(true, icon, new Point(iconSize, iconSize), new IconLoadedCallback(col, center, currText, translateY, view1));
        }

        // setup height
        int txtLines = isCompact() ? 1 : text.toString().split("\n").length;

        // Compact buttons count as one line; otherwise lines are counted by splitting on newlines,
        // so empty text counts as one. A tall height is chosen when forced, for one line with the
        // icon on top, or for multi-line text without an icon; e.g. no icon and text "A\nB" gives
        // two lines, a tall button and 0.95 line spacing.
        if (forceHighButton
                || (icon != null && textAlign == Gravity.TOP && txtLines == 1)
                || (icon == null && txtLines > 1)) {

            // Tall mode allows up to three lines and tightens line spacing for two or three lines.
            view1.fixedHeight = tallHeight + verticalInset * 2;
            view1.setHorizontallyScrolling(true);
            view1.setMaxLines(3);
            if (txtLines == 3) view1.setLineSpacing(0, 0.85f);
            if (txtLines == 2) view1.setLineSpacing(0, 0.95f);
        } else {
            // Short mode keeps one line and adds the text top padding unless compact.
            view1.fixedHeight = shortHeight + verticalInset * 2;
            view1.setMaxLines(1);
            final int topPadding = view1.getResources().getDimensionPixelSize(DimenRes.portal_button_text_padding_top);
            setVerticalPadding(view1, isCompact() ? 0 : topPadding, 0);
        }

        view1.setEllipsize(TextUtils.TruncateAt.END);

        view1.setEnabled(enabled);

        // A visible button becomes the action button of the pending edit text, and the pending
        // field is cleared so no later button takes it; an invisible button leaves it for the next
        // one.
        if (view1.getVisibility() == View.VISIBLE) {
            AugmentedEditText editText = context.editText;
            if (editText != null) {
                editText.actionButton = view1;
            }
            context.editText = null;
        }
    }

    /**
     * Tints with SRC_IN so only the icon's shape keeps the colour col. Centred with text, it
     * rebuilds the icon span in front of currText; centred without text, it sets a left compound
     * drawable; otherwise the icon goes on top and the top and bottom padding are replaced by 7dp
     * plus verticalInset.
     */
    static final void applyIcon(int col, boolean center, CharSequence currText, float translateY, Button view1, Drawable icon) {
        icon.setColorFilter(col, PorterDuff.Mode.SRC_IN);

        if (center) {
            if (!currText.toString().isEmpty()) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("icon\t");
                ssb.append(currText);
                ssb.setSpan(new CenteredImageSpan(icon, translateY), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view1.setText(ssb);
            } else view1.setCompoundDrawables(icon, null, null, null);
        } else {
            view1.setCompoundDrawables(null, icon, null, null);
            view1.setPadding(
                    view1.getPaddingLeft(),
                    ViewUtils2.dpToPx(7) + verticalInset, view1.getPaddingRight(),
                    ViewUtils2.dpToPx(7) + verticalInset);
        }
    }

    /**
     * Replaces the alpha of color with alpha and tints the view's existing background drawable
     * with the result, keeping the drawable's shape.
     */
    @Override
    final void applyBackground(int color, int alpha, int pageBg, int snackPadding) {
        color = ColorUtils.setAlphaComponent(color, alpha);
        view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Returns false here; a true result would skip the font setup, count the text as one line and
     * drop the short-mode top padding.
     */
    public boolean isCompact() {
        return false;
    }

    /**
     * Adds to the view's current top and bottom padding rather than setting it, so repeated calls
     * accumulate.
     */
    private static void setVerticalPadding(View view, int topPadding, int bottomPadding) {
        view.setPadding(view.getPaddingLeft() + 0, view.getPaddingTop() + topPadding, view.getPaddingRight() + 0, view.getPaddingBottom() + bottomPadding);
    }
}
