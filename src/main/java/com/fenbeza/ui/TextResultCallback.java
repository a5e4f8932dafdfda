/*
 * Starts a link span only when the renderer has no link pending: it pushes style code 9 at the
 * current output length and stores the link string.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class TextResultCallback implements Consumer {
    private final RichTextParser target;

    @Override
    public final void accept(Object obj) {
        RichTextParser richTextParser = this.target;
        String link = (String) obj;
        MarkupRenderer markupRenderer = richTextParser.output;
        int length = richTextParser.output.length();
        // While pendingLink is set, further calls change nothing.
        if (markupRenderer.pendingLink == null) {
            markupRenderer.pushStyle(9, length);
            markupRenderer.pendingLink = link;
        }
    }

    TextResultCallback(RichTextParser richTextParser) {
        this.target = richTextParser;
    }
}
