/*
 * Sends a username and a password as two strings, username first. The body holds nothing else, and
 * both values are stored as given.
 */
package com.fenbeza.ui;

public final class LoginRequest extends OutgoingPacket
{
    private final String username;
    private final String password;
    
    public LoginRequest(final String username, final String password) {
        super((byte)2, 48);
        this.username = username;
        this.password = password;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.username);
        writer.writeString(this.password);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
