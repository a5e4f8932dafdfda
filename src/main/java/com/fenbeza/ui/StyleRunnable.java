/*
 * Pushes the style code for a parsed tag's name onto the renderer at its current output length, so
 * the style begins where the next text is appended.
 */
package com.fenbeza.ui;

final class StyleRunnable implements Runnable {
    private final RichTextParser parser;
    private final ParsedTag tag;

    @Override
    public final void run() {
        RichTextParser richTextParser = this.parser;
        ParsedTag parsedTag = this.tag;
        richTextParser.output.pushStyle(RichTextParser.styleFlag(parsedTag.name), richTextParser.output.length());
    }

    StyleRunnable(RichTextParser richTextParser, ParsedTag parsedTag) {
        this.parser = richTextParser;
        this.tag = parsedTag;
    }
}
