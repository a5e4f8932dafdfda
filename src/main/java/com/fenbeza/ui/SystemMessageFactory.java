/*
 * Creates chat messages with the author "@SYS", which ChatMessage.isFromSystem recognises.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SystemMessageFactory {
    private SystemMessageFactory() {
    }

    /**
     * The marker byte is ignored.
     */
    public SystemMessageFactory(byte marker) {
        this();
    }

    public static ChatMessage systemMessage(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new ChatMessage("@SYS", text);
    }
}
