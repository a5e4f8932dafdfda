package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public final class PageHistory {
    public final List<String> entries = new ArrayList<>();

    /**
     * Returns the second-to-last entry of the history.
     *
     * @return a string or {@code null} if there are fewer than two entries.
     */
    public final String getPreviousPage () {
        int size = this.entries.size();
        // e.g. pages [a, b, c] give "b"; one entry or none gives null.
        return size < 2 ? null : this.entries.get( size - 2 );
    }

    public static final UrlUtils COMPANION = UrlUtils.INSTANCE;

    @Override
    public final String toString () {
        return super.toString();
    }
}
