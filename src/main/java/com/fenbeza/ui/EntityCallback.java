/*
 * Appends the string it receives to the parser's output, then moves the shared tokenizer to the
 * next ';' and advances it.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class EntityCallback implements Consumer {
    private final RichTextParser parser;
    private final Tokenizer state;

    @Override
    public final void accept(Object obj) {
        RichTextParser richTextParser = this.parser;
        Tokenizer parseState = this.state;
        // The cast throws ClassCastException if anything but a String is passed.
        String text = (String) obj;
        richTextParser.output.appendText(text);
        Tokenizer.skipTo(parseState, ';').advance();
    }

    EntityCallback(RichTextParser richTextParser, Tokenizer parseState) {
        this.parser = richTextParser;
        this.state = parseState;
    }
}
