/*
 * Holds two lookup tables that turn the ordinals of the MaskAngle and MaskShape enums into fixed
 * case numbers starting at 1, so code can switch on stable ints.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ShimmerFrameLayout$MaskAngle;
import com.fenbeza.view.ShimmerFrameLayout$MaskShape;

public final class ShimmerSwitchMap
{
	/**
	 * Indexed by MaskAngle ordinal: CW_0 gives 1, CW_90 gives 2, CW_180 gives 3 and CW_270 gives
	 * 4. The array is sized from values(), so any other constant keeps the default 0.
	 */
	public static final int[] $SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskAngle = new int[ShimmerFrameLayout$MaskAngle.values().length];
	public static final int[] $SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskShape;

	// Enum constants missing at runtime are skipped
	static
	{
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskAngle[ShimmerFrameLayout$MaskAngle.CW_0.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskAngle[ShimmerFrameLayout$MaskAngle.CW_90.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskAngle[ShimmerFrameLayout$MaskAngle.CW_180.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskAngle[ShimmerFrameLayout$MaskAngle.CW_270.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
		// The shape table is sized from MaskShape.values() only here, after the angle table is
		// filled; LINEAR gives 1 and RADIAL gives 2.
		$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskShape = new int[ShimmerFrameLayout$MaskShape.values().length];
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskShape[ShimmerFrameLayout$MaskShape.LINEAR.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$fenbeza$view$ShimmerFrameLayout$MaskShape[ShimmerFrameLayout$MaskShape.RADIAL.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
	}
}
