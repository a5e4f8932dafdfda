/*
 * Settings for building a SeatMapView: an icon set, sizes, up to four icon actions and an optional
 * text tail. SeatMapView reads width as its mode and strokeColor as its stroke width.
 */
package com.fenbeza.ui;

public final class SeatMapOptions
{
	/**
	 * Must be set before iconId is called with 1 to 4, or that lookup fails.
	 */
	public ActionsOverlayMetrics iconSet;
	
	public int width;
	public int radius;
	
	public int strokeColor;
	
	/**
	 * 0 leaves out this spoke. Any other value is both the action number reported on touch and the
	 * key passed to iconId. The same holds for the right, top and bottom icon fields below.
	 */
	public int leftIcon = 0;
	
	public int rightIcon = 0;
	
	public int topIcon = 0;
	
	public int bottomIcon = 0;
	
	public boolean hasTail;
	public boolean tailOnLeft;
	
	public String tailText;

	@Override
	public final String toString()
	{
		// Defers to Object.toString, so no option values appear in the result.
		return super.toString();
	}
	
	// Maps an action number to the drawable resource of the icon set; 0 if unknown
	int iconId(int action)
	{
		int icon = 0;
		switch (action)
		{
			case 1: 
				icon = iconSet.pinIcon; break;
			case 2: 
				icon = iconSet.unpinIcon; break;
			case 3: 
				icon = iconSet.pencilIcon; break;
			case 4: 
				icon = iconSet.moveHereIcon; break;
		}
		return icon;
	}

}
