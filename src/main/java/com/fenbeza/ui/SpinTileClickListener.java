/*
 * Selects the tapped tile in a SpinTilesGridLayout by passing the child's index and true.
 * indexOfChild gives -1 for a view that is not a child.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.SpinTilesGridLayout;

public final class SpinTileClickListener implements View.OnClickListener
{
	private final SpinTilesGridLayout grid;

	@Override
	public final void onClick(View view)
	{
		int index = grid.indexOfChild(view);
	    grid.selectTile(index, true);	    
	}

	public SpinTileClickListener(SpinTilesGridLayout grid)
	{
		this.grid = grid;
	}

}
