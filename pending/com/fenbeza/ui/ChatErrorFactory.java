package com.fenbeza.ui;

final class ChatErrorFactory<T> implements ExceptionSupplier {
    final TableFragment fragment;

    /**
     * The message is the first grid cell's text, so cells must not be empty.
     */
    @Override
    public final Object create() {
        return new IllegalStateException(this.fragment.getScreenInfo().cells[0].toString());
    }

    ChatErrorFactory(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
