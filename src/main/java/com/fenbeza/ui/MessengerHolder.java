/*
 * Holder for one AppMessenger, null-checked in the constructor.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MessengerHolder
{
    public final AppMessenger messenger;

    public MessengerHolder(AppMessenger appMessenger) {

        super();

        Intrinsics.checkParameterIsNotNull(appMessenger, "appMessenger");
        this.messenger = appMessenger;
    }
}
