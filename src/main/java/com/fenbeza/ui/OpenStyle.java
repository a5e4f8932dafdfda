/*
 * One entry on the renderer's style stack. The field end holds the offset where its span will
 * start.
 */
package com.fenbeza.ui;

final class OpenStyle {
	final MarkupRenderer owner;

	final int type;

	int end;

	OpenStyle(MarkupRenderer owner, int type, int end) {
		this.owner = owner;
		this.type = type;
		this.end = end;
	}
}
