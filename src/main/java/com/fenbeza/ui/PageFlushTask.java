/*
 * Writes a literal "[" to the output. It then moves end back to previous, restarts reading just
 * after that position, and saves that position as the mark.
 */
package com.fenbeza.ui;

final class PageFlushTask implements Runnable {
	private final RichTextParser owner;
	private final Tokenizer page;

	@Override
	public final void run() {
		RichTextParser parser = owner;
		Tokenizer tokenizer = page;
		parser.output.appendText("[");
		tokenizer.end = tokenizer.previous;
		tokenizer.advance();
		tokenizer.saveMark();
	}

	PageFlushTask(RichTextParser owner, Tokenizer page) {
		this.owner = owner;
		this.page = page;
	}
}
