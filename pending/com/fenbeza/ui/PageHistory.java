package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public final class PageHistory {
    final List<String> pages = new ArrayList<>();

    /**
     * Returns the second-to-last entry of the history.
     *
     * @return a string or {@code null} if there are fewer than two entries.
     */
    public final String getPreviousPage () {
        int size = this.pages.size();
        // e.g. pages [a, b, c] give "b"; one entry or none gives null.
        return size < 2 ? null : this.pages.get( size - 2 );
    }

    public static final UrlUtils COMPANION = new UrlUtils( (byte) 0 );

    @Override
    public final String toString () {
        return super.toString();
    }
}
