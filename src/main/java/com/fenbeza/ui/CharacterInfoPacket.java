/*
 * Decodes packet 98 into a CharacterInfo. A character id of -1 gives one over TableId.empty() and
 * nothing more is read. Any other id goes into a TableId with -1 as its second part, followed by
 * three strings and a boolean.
 */
package com.fenbeza.ui;

// id:98
public final class CharacterInfoPacket extends Packet {
    private final CharacterInfo info;

    CharacterInfoPacket(byte[] raw) {
        super((byte) 98, raw);
        long characterId = this.data.readNumber().longValue();
        if (characterId == -1L) {
            this.info = new CharacterInfo(TableId.empty());
        } else {
            this.info = new CharacterInfo(new TableId(characterId, -1L, false, false),
                    this.data.readString(), this.data.readString(),
                    this.data.readString(), this.data.readBoolean());
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
