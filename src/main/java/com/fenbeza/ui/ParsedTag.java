/*
 * Parses a raw tag such as "[/url=x]". One leading "[" and one trailing "]" are stripped, and a
 * leading "/" sets closing. Text before the first "=" becomes the name and the text after it the
 * value, giving "url" and "x".
 */
package com.fenbeza.ui;

final class ParsedTag {
	final RichTextParser owner;
	boolean closing;
	String name;
	String value;

	ParsedTag(RichTextParser owner, String raw) {
		this.owner = owner;
		String s = raw;
		if (s.startsWith("[")) {
			s = s.substring(1, s.length());
		}

		if (s.endsWith("]")) {
			s = s.substring(0, s.length() - 1);
		}

		closing = s.startsWith("/");
		s = closing ? s.substring(1, s.length()) : s;
		if (s.contains("=")) {
			name = s.substring(0, s.indexOf('='));
			value = s.substring(s.indexOf('=') + 1, s.length());
		} else {
			name = s;
		}

	}
}
