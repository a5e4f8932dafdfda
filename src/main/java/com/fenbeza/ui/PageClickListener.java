/*
 * Click listener that asks the page to follow the link string captured when the view was built.
 */
package com.fenbeza.ui;

import android.view.View;

final class PageClickListener implements View.OnClickListener {
    private final Page page;
    private final String link;

    @Override
    public final void onClick(View view) {
        this.page.followLink(this.link);
    }

    PageClickListener(Page page, String link) {
        this.page = page;
        this.link = link;
    }
}
