/*
 * Copies a background attribute's raw value into the builder's background field, which build()
 * reads later.
 */
package com.fenbeza.ui;

final class BackgroundAttribute implements AttributeHandler {
	private final ViewTagBuilder builder;

	@Override
	public final void apply(String input) {
		builder.background = input;
	}

	BackgroundAttribute(ViewTagBuilder viewTagBuilder) {
		builder = viewTagBuilder;
	}
}
