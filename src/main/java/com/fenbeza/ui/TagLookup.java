package com.fenbeza.ui;

import java.util.function.Function;

import java.util.Iterator;
import java.util.Optional;

final class TagLookup implements Function {
    private final RichTextParser parser;

    @Override
    public final Object apply(Object obj) {
        RichTextParser richTextParser = this.parser;
        String tagName = (String) obj;
        ParsedTag parsedTag = new ParsedTag(richTextParser, tagName);
        // A linear scan over the keys. Only a name equal to a styleFlags key is wrapped with its
        // ParsedTag. Any other name gets the no-argument Optional.empty(). The comparison uses
        // parsedTag.name, not the raw tagName.
        Iterator<String> it = RichTextParser.styleFlags.keySet().iterator();
        boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String key = it.next();
            if (parsedTag.name.equals(key)) {
                found = true;
                break;
            }
        }
        return found ? Optional.of(parsedTag) : Optional.empty();
    }

    TagLookup(RichTextParser richTextParser) {
        this.parser = richTextParser;
    }
}
