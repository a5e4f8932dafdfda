/*
 * Listener that clears the router's source reference, but only when the selected wrapper is that
 * same object; any other selection leaves it as is.
 */
package com.fenbeza.ui;

final class OwnerDetacher extends NoOpListener3 {
    final PacketRouter owner;

    OwnerDetacher(PacketRouter packetRouter) {
        super();
        this.owner = packetRouter;
    }

    @Override
    public final void onSelected(AnimationWrapper animationWrapper) {
        if (this.owner.source != animationWrapper) return;
        this.owner.source = null;
    }
}
