/*
 * Packet of type code 255, built without a payload or fields.
 */
package com.fenbeza.ui;

public class ResetPacket extends Packet {
    public ResetPacket() {
        super((byte) 255);
    }
    
    @Override 
    public String toString() {
        return super.toString();
    }
}
