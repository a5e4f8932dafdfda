/*
 * Supplier that builds an IllegalStateException whose message is the text of the first cell in the
 * fragment's screen info.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ChatErrorFactory implements Supplier<IllegalStateException> {
    final TableFragment fragment;

    @Override
    public final IllegalStateException get() {
        // Needs at least one cell; an empty cells array throws ArrayIndexOutOfBoundsException when
        // get is called, not when the factory is made.
        return new IllegalStateException(this.fragment.getScreenInfo().cells[0].toString());
    }

    ChatErrorFactory(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
