/*
 * Chat line with an author and text. The author "@SYS" marks system messages, such as those made
 * by SystemMessageFactory, and "DEALER" marks dealer messages.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
    /**
     * Shared factory instance; its systemMessage method is static, so it can also be called
     * through the class.
     */
    public static final SystemMessageFactory FACTORY = new SystemMessageFactory((byte) 0);
    public final String author;
    public final CharSequence text;

    public ChatMessage(String author, CharSequence text) {
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(text, "text");
        this.author = author;
        this.text = text;
    }

    public final boolean isFromSystem() {
        return Intrinsics.areEqual("@SYS", this.author);
    }

    public final boolean isFromDealer() {
        return Intrinsics.areEqual("DEALER", this.author);
    }
}
