package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class EntityCallback implements ajx {
    private final RichTextParser parser;
    private final ParseState state;

    @Override
    public final void a(Object obj) {
        RichTextParser richTextParser = this.parser;
        ParseState parseState = this.state;
        String text = (String) obj;
        // Appends the resolved text, then moves the parse position past the closing ';'. This
        // keeps the raw entity from being copied into the output as well.
        richTextParser.output.appendText(text);
        ParseState.access$1200(parseState, ';').advance();
    }

    EntityCallback(RichTextParser richTextParser, ParseState parseState) {
        this.parser = richTextParser;
        this.state = parseState;
    }
}
