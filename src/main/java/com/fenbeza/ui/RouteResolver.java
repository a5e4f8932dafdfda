/*
 * Takes a text string and finds the first entity in RichTextParser.entities that the text starts
 * with. If one matches, the character at the same index in entityChars goes to an EntityCallback.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;
import java.util.Optional;

final class RouteResolver implements Consumer {
	private final RichTextParser owner;
	private final Tokenizer tokenizer;

	@Override
	public final void accept(Object value) {
		RichTextParser parser = owner;
		Tokenizer currentTokenizer = tokenizer;
		String text = (String) value;
		Optional entity = Optional.empty();

		// The first prefix match wins, so an entity listed earlier hides a longer one that starts
		// with it.
		for (int i = 0; i < RichTextParser.entities.length; i++) {
			if (text.startsWith(RichTextParser.entities[i])) {
				entity = Optional.of(RichTextParser.entityChars[i]);
				break;
			}
		}

		entity.ifPresent(new EntityCallback(parser, currentTokenizer));
	}

	RouteResolver(RichTextParser owner, Tokenizer tokenizer) {
		this.owner = owner;
		this.tokenizer = tokenizer;
	}
}
