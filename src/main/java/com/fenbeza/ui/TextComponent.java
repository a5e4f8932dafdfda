/*
 * Collects text attributes through its handlers, then, once the view exists, renders the rich text
 * into an EllipsizedTextView in the combined color and opacity. Taps on links are routed to the
 * page's followLink.
 */
package com.fenbeza.ui;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;

import com.fenbeza.portal.view.EllipsizedTextView;

class TextComponent extends ViewTagBuilder
{
    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static final int DEFAULT_COLOR = ColorResolver.resolve("colPrimText");

    String textType = "RichText";
    String text = "";
    int gravity = Gravity.LEFT;
    int fontSize;
    int color = DEFAULT_COLOR;
    /**
     * Alpha from 0 to 255, combined with color only when the text is rendered.
     */
    int opacity = 222; // 87%


    TextComponent(TagBuilderContext context, ContainerWidget parent)
    {
        super(context, parent);

        this.layoutId = LayoutIds.portal_text;

        putAttribute("textAlign", new TextAlignAttr(this));
        putAttribute("text", new TextAttr(this));
        putAttribute("fgColor", new TextColorAttr(this));
        putAttribute("fgOpacity", new TextOpacityAttr(this));
        putAttribute("fontSize", new TextSizeAttr(this));
    }


    @Override
    final void onViewReady()
    {
        EllipsizedTextView label = (EllipsizedTextView) this.view;

        label.setGravity(this.gravity);

        Page page = this.context.page;
        label.setText(RichTextParser.toSpanned(this.text,
                                               ColorAlpha.withAlpha(this.color, this.opacity),
                                               this.context.fontsLoader, 
                                               link -> page.followLink(link)));

        // Link spans only respond to taps once the view has a LinkMovementMethod.
        if (RichTextParser.hasSpans(label.getText()))
        {
            label.setClickable(true);
            label.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Zero means no fontSize attribute was applied, so the layout's default size stays; set
        // values are in dp.
        if (this.fontSize != 0)
        {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fontSize);
        }

        // For wrapped width the line count comes from newlines: "a\nb\n" gives 2 lines, since
        // split drops trailing empty strings, and empty text gives 1.
        if (this.spacing.width == DimensionSpec.WRAP)
        {
            // One line per line of the text
            label.setLines(label.getText().toString().split("\\n").length);
        }
    }
}
