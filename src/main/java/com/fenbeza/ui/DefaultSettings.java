/*
 * Settings subtype that exposes a shared DEFAULT instance with kind 0 and code 4. Its other two
 * constructors give kind 1 and code 6.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;

public final class DefaultSettings extends Settings2 {
    public static final DefaultSettings DEFAULT = new DefaultSettings((byte) 0);

    @Keep
    public DefaultSettings(final DefaultSettings other) {
        // Copies only the flags from other. The copy keeps kind 1 and code 6 even when other is
        // DEFAULT, so it differs from DEFAULT in kind and code.
        copyFrom(other);
    }

    public DefaultSettings() {
    }

    private DefaultSettings(final byte marker) {
        super(0);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
