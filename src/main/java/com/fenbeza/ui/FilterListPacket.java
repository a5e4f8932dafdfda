/*
 * Decodes a type-88 payload into LobbyItem entries. For each of count entries it reads a value
 * byte, discards one more byte, and lets Filters.fromValue(value) choose the reader for the rest
 * of that entry. The reads must stay in this order to keep later entries aligned.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;

public final class FilterListPacket extends Packet {
    private final LobbyItem[] filters;

    public FilterListPacket(byte[] packet) {
        super((byte) 88, packet);
        int count = data.readNumber().intValue();
        filters = new LobbyItem[count];

        for (int i = 0; i < count; i++) {
            byte value = data.readNumber().byteValue();
            // skipped byte
            data.readNumber().byteValue();
            filters[i] = Filters.fromValue(value).read(data);
        }
    }

    public final LobbyItem[] getFilters() {
        return filters;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
