package com.fenbeza.ui;

/**
 * The player's sound, vibration and four-colour-deck settings, as the server sends them at login
 * (packet 2) and on change (packet 49).
 */
public final class ConfigData {
    private final boolean soundOn;
    private final boolean vibroOn;
    private final boolean colorDeck;

    public ConfigData(boolean soundOn, boolean vibroOn, boolean colorDeck) {
        this.soundOn = soundOn;
        this.vibroOn = vibroOn;
        this.colorDeck = colorDeck;
    }

    public final boolean isSoundOn() {
        return this.soundOn;
    }

    public final boolean isVibroOn() {
        return this.vibroOn;
    }

    public final boolean isColorDeck() {
        return this.colorDeck;
    }
}
