package com.fenbeza.ui;

import java.util.Optional;

/**
 * Scan state: start is the first unread index, end the last delimiter found (-1 before any),
 * previous the end before the last move.
 */
final class Tokenizer {
	final RichTextParser owner;

	int start;
	int end;
	int mark;
	int previous;
	String text;

	// Returns the text between start and end (if any) and moves start past end.
	static Optional nextToken(Tokenizer tokenizer) {
		Optional token;
		if (tokenizer.end > tokenizer.start) {
			// For example "a[b" with start 0 and end 1 yields "a" and sets start to 2.
			String found = tokenizer.text.substring(tokenizer.start, tokenizer.end);
			tokenizer.advance();
			token = Optional.of(found);
		} else {
			token = Optional.empty();
		}
		return token;
	}

	/**
	 * Throws like String.charAt while end is still -1 or past the text.
	 */
	static boolean charAtEndIs(Tokenizer tokenizer, char c) {
		return tokenizer.matchesAt(tokenizer.end, c);
	}

	// Returns the unread text from start to the end of the input.
	static Optional remainder(Tokenizer tokenizer) {
		// Empty only when start is exactly the text length.
		return tokenizer.start != tokenizer.text.length() ? Optional.of(tokenizer.text.substring(tokenizer.start)) : Optional.empty();
	}

	// Moves end to the next occurrence of c, keeping the old end in previous; stays put if none is found.
	static Tokenizer skipTo(Tokenizer tokenizer, char c) {
		// The search includes index end itself, so a delimiter already at end is found again and
		// previous becomes end.
		int index = tokenizer.text.indexOf(c, tokenizer.end);
		if (index != -1) {
			tokenizer.previous = tokenizer.end;
			tokenizer.end = index;
		}
		return tokenizer;
	}

	final void saveMark() {
		mark = end;
	}

	final boolean matchesAt(int index, char expected) {
		char actual = text.charAt(index);
		return actual == expected;
	}

	final void advance() {
		// Starting with end -1, the first advance puts start at 0.
		start = end + 1;
	}

	Tokenizer(RichTextParser owner, String text) {
		this.owner = owner;
		start = 0;
		end = -1;
		mark = -1;
		previous = 0;
		this.text = text;
	}
}
