package com.fenbeza.ui;

import com.fenbeza.ui.epy;

public final class MessengerHolder
{
    public final AppMessenger messenger;

    /**
     * The messenger is fixed at construction and is never replaced.
     */
    public MessengerHolder(AppMessenger appMessenger) {

        super();

        epy.b(appMessenger, "appMessenger");
        this.messenger = appMessenger;
    }
}
