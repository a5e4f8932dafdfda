/*
 * Converts markup into styled text through a MarkupRenderer, or gives a TextView's whole text one
 * named style. render walks the string with a Tokenizer and flushes plain text before each special
 * sequence. Bracket tags are read only when a fonts loader was given, while backslash-n and '&'
 * are always handled. Callbacks such as EntityCallback, StyleRunnable and TextResultCallback write
 * into the shared output field.
 */
package com.fenbeza.ui;

import android.text.style.ClickableSpan;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import java.util.function.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class RichTextParser {
    static final String[] entityChars;
    static final String[] entities;
    static final Map<String, Integer> styleFlags = new HashMap();
    private final boolean hasFormatter;
    /**
     * Package-private so the callback classes can append text and push styles on the same renderer
     * while render runs.
     */
    final MarkupRenderer output;
    private final String text;

    private RichTextParser(String text, FontsLoader fontsLoader, Consumer<String> linkListener) {
        this.text = text;
        this.output = new MarkupRenderer(fontsLoader, linkListener);
        // A null fonts loader makes render treat '[' as ordinary text.
        this.hasFormatter = fontsLoader != null;
    }

    /**
     * Copies the input only to query it. Returns true if any link (ClickableSpan) covers any part of it.
     */
    public static boolean hasSpans(CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        return spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ClickableSpan.class).length != 0;
    }

    /**
     * Appends the view's full current text, then pushes the style at position 0 and applies it, so
     * the span covers all of it; style "b" gives code 1. A null color falls back to the view's
     * current text color.
     */
    public static void setRichText(String style, TextView textView, Integer color, FontsLoader fontsLoader) {
        RichTextParser richTextParser = new RichTextParser(textView.getText().toString(), fontsLoader, null);
        if (color == null) {
            color = Integer.valueOf(textView.getCurrentTextColor());
        }
        if (color == null) {
            color = -16777216;
        }
        richTextParser.output.setColor(color);
        richTextParser.output.appendText(richTextParser.text);
        richTextParser.output.pushStyle(styleFlag(style), 0);
        richTextParser.output.applyStyle(styleFlag(style));
        textView.setText(richTextParser.output.builder);
    }

    public static CharSequence toSpanned(String markup, Integer color, FontsLoader fontsLoader, Consumer<String> linkListener) {
        return new RichTextParser(markup, fontsLoader, linkListener).render(color);
    }

    /**
     * With no fonts loader, '[' tags stay as literal characters, backslash-n and entities are
     * still processed, and toString drops every span.
     */
    public static String toPlainText(String markup) {
        return new RichTextParser(markup, null, null).render((Integer) null).toString();
    }

    // Walks the markup: '[' starts a style tag (only with a fonts loader), "\n" becomes a line break, '&' starts an entity.
    private CharSequence render(Integer colour) {
        this.output.setColor(colour);
        Tokenizer state = new Tokenizer(this, this.text);
        while (true) {
            state.end++;
            state.saveMark();
            if (!(state.end < state.text.length())) {
                break;
            } else if (this.hasFormatter && Tokenizer.charAtEndIs(state, '[')) {
                Tokenizer.nextToken(state).ifPresent((Consumer<CharSequence>) chunk -> output.appendText(chunk));
                ((Optional) Tokenizer.nextToken(Tokenizer.skipTo(state, ']')).map(new TagLookup(this)).orElse(Optional.empty())).ifPresentOrElse(new PageResponseHandler(this), new PageFlushTask(this, state));
            } else if (Tokenizer.charAtEndIs(state, '\\') && ++state.mark < state.text.length() && state.matchesAt(state.mark, 'n')) {
                Tokenizer.nextToken(state).ifPresent((Consumer<CharSequence>) chunk -> output.appendText(chunk));
                this.output.builder.append("\n");
                Tokenizer.skipTo(state, 'n').advance();
            } else if (Tokenizer.charAtEndIs(state, '&')) {
                Tokenizer.nextToken(state).ifPresent((Consumer<CharSequence>) chunk -> output.appendText(chunk));
                Tokenizer.remainder(state).ifPresent(new RouteResolver(this, state));
            }
        }
        // Text after the last special sequence is flushed here.
        Tokenizer.remainder(state).ifPresent((Consumer<CharSequence>) chunk -> output.appendText(chunk));
        return this.output.builder;
    }

    /**
     * HashMap.get returns null for an unknown name, so unboxing it throws NullPointerException;
     * TagLookup passes on only known names.
     */
    static int styleFlag(String name) {
        return styleFlags.get(name).intValue();
    }

    static {
        styleFlags.put("hl", 8);
        styleFlags.put("black", 0);
        styleFlags.put("b", 1);
        styleFlags.put("medium", 4);
        styleFlags.put("light", 5);
        styleFlags.put("thin", 6);
        styleFlags.put("cond", 7);
        styleFlags.put("i", 3);
        styleFlags.put("u", 2);
        // Code 9 is the one TextResultCallback pushes when a link starts.
        styleFlags.put("link", 9);
        // These arrays are parallel: entities[i] renders as entityChars[i], for example index 2
        // turns "&amp;" into "&". Keep them the same length and order.
        entities = new String[]{"&lt;", "&gt;", "&amp;", "&slash;", "&quot;"};
        entityChars = new String[]{"<", ">", "&", "/", "\""};
    }
}
