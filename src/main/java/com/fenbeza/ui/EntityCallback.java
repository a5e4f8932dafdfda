package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class EntityCallback implements ajx {
    private final RichTextParser parser;
    private final Tokenizer state;

    @Override
    public final void a(Object obj) {
        RichTextParser richTextParser = this.parser;
        Tokenizer parseState = this.state;
        String text = (String) obj;
        // Appends the resolved text, then moves the parse position past the closing ';'. This
        // keeps the raw entity from being copied into the output as well.
        richTextParser.output.appendText(text);
        Tokenizer.skipTo(parseState, ';').advance();
    }

    EntityCallback(RichTextParser richTextParser, Tokenizer parseState) {
        this.parser = richTextParser;
        this.state = parseState;
    }
}
