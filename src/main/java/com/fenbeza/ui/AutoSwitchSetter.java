/*
 * Attribute handler that parses the autoswitch value as whole seconds into its slider; when
 * BuildConfig.DEBUG is true the value is ignored.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.BuildConfig;

final class AutoSwitchSetter implements AttributeHandler {
    private final SliderElement owner;

    @Override
    public final void apply(String s) {
        if (!BuildConfig.DEBUG) {
            owner.autoSwitchSeconds = Integer.parseInt(s);
        }
    }

    AutoSwitchSetter(SliderElement owner) {
        this.owner = owner;
    }
}
