/*
 * Current style state of one StyledTextBuilder2. color starts at -1, opaque white, and every flag
 * starts false.
 */
package com.fenbeza.ui;

final class TextStyle
{
	final StyledTextBuilder2 owner;
	int color;
	boolean bold;
	boolean italic;
	boolean underline;
	boolean strikeThrough;
	boolean monospace;
	boolean small;
	boolean large;
	boolean link;

	TextStyle(StyledTextBuilder2 owner)
	{
		this.owner = owner;
		this.color = -1;
	}
}
