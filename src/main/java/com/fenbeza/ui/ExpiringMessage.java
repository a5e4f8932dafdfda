package com.fenbeza.ui;

public final class ExpiringMessage extends ByteDataPacket
{
    public final int info;
    public final long expiryTime;
    
    ExpiringMessage(final byte[] data) {
        super(109, data);
        this.info = this.data.readNumber().intValue();
        // The wire gives seconds from now, so 30 becomes now plus 30000 ms. The multiply is done
        // in long before adding to the current time.
        this.expiryTime = System.currentTimeMillis() + this.data.readNumber().intValue() * 1000L;
    }
    
    @Override
    public final void attach(final ScreenEngine screenEngine) {
        // Delivery happens later in the posted task, not during attach.
        screenEngine.environment.post(new ExpiryTask(this, screenEngine));
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
