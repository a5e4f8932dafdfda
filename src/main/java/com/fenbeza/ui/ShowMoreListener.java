/*
 * Callback that receives the grid whose show-more button was clicked, together with its bound
 * block.
 */
package com.fenbeza.ui;

public interface ShowMoreListener {
    void onShowMore(GridView gridView, ListBlock listBlock);
}
