/*
 * Holds the layout numbers for a square item of a given size, centred in a w-by-h area.
 */
package com.fenbeza.ui;

public final class BubbleGeometry
{
	/**
	 * Ten values that rise from -0.9 to 0.9 and then fall back in the reverse order.
	 */
	public static final float[] WAVE_OFFSETS = new float[] 
	{
        -0.9F,
		-0.5F,
		0,
		0.5F,
		0.9F,
		
		0.9F,
		0.5F,
		0F,
		-0.5F,
		-0.9F,
	};

	public final int size;
	public final float offsetX;
	public final float offsetY;
	public final float centerX;
	public final float centerY;
	
	public BubbleGeometry(int w, int h, int size)
	{
		// Uses integer division before widening to float, so odd gaps truncate: w 101 with size 50
		// gives 25.0.
		this.offsetX = (w - size) / 2;
		this.offsetY = (h - size) / 2;
		
		this.centerX = w / 2;
		this.centerY = h / 2;
		
		this.size = size;
	}

}
