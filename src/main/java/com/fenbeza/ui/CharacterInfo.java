package com.fenbeza.ui;

/**
 * The character of a CharacterInfoPacket: its id, then the three strings and the flag in wire
 * order. An empty id means no character, with no strings.
 */
public final class CharacterInfo {
    public final TableId id;
    public final String[] strings;
    public final boolean flag;

    public CharacterInfo(TableId id, String first, String second, String third, boolean flag) {
        this.id = id;
        this.strings = new String[]{first, second, third};
        this.flag = flag;
    }

    public CharacterInfo(TableId id) {
        this.id = id;
        this.strings = new String[0];
        this.flag = false;
    }
}
