/*
 * Sends portal state: the portal URL, the current URL, then the portal width and height, each
 * converted from pixels to dp by DensityUtils.
 */
package com.fenbeza.ui;

public final class PortalRequest extends OutgoingPacket
{
    private final PortalState request;
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.request.portalUrl).writeString(this.request.currentUrl).writeInt(DensityUtils.pxToDp(this.request.portalSize.x)).writeInt(DensityUtils.pxToDp(this.request.portalSize.y));
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
    
    public PortalRequest(final PortalState request) {
        super((byte)99, 128);
        this.request = request;
    }
}
