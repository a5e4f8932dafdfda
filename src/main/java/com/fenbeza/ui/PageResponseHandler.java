/*
 * Handles one parsed tag. A closing tag applies the style mapped from its name. An opening tag
 * with a value goes to TextResultCallback, and one without a value goes to StyleRunnable.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;
import java.util.Optional;

final class PageResponseHandler implements Consumer {
	private final RichTextParser owner;

	@Override
	public final void accept(Object value) {
		RichTextParser parser = owner;
		ParsedTag tag = (ParsedTag) value;
		if (tag.closing) {
			parser.output.applyStyle(RichTextParser.styleFlag(tag.name));
		} else {
			Optional.ofNullable(tag.value).ifPresentOrElse(new TextResultCallback(parser), new StyleRunnable(parser, tag));
		}

	}

	PageResponseHandler(RichTextParser owner) {
		this.owner = owner;
	}
}
