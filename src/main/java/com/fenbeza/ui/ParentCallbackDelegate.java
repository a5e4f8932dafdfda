/*
 * Adapts an EngineFragment to DoneListener by forwarding onDone to the wrapped fragment.
 */
package com.fenbeza.ui;

public final class ParentCallbackDelegate implements DoneListener {
    final EngineFragment delegate;

    ParentCallbackDelegate(EngineFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDone() {
        this.delegate.onDone();
    }
}
