/*
 * Immutable note about a player, holding a name, a flag, an integer color and the note text, that
 * can travel in a Parcel. New notes come from a PlayerNoteBuilder: either the one shared builder
 * that obtainBuilder resets and hands out, or a fresh one as in withNote. equals and hashCode
 * cover all four fields, so two notes built from the same values compare equal.
 */
package com.fenbeza.protocol.data.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.ui.PlayerNoteBuilder;
import com.fenbeza.ui.PlayerNoteCreator;

public final class PlayerNote implements Parcelable {
    /**
     * One builder instance shared by every obtainBuilder caller; each call wipes whatever the
     * previous caller left in it.
     */
    private static final PlayerNoteBuilder sBuilder = new PlayerNoteBuilder((byte) 0);
    /**
     * Name and text are both empty, so EMPTY.getHasText() returns false.
     */
    public static final PlayerNote EMPTY = new PlayerNote();
    public static final Creator<PlayerNote> CREATOR = new PlayerNoteCreator();
    public final String name;
    private final boolean flagged;
    public final int color;
    public final String text;

    public PlayerNote(PlayerNoteBuilder builder, byte unused) {
        this(builder);
    }

    private PlayerNote() {
        this.name = "";
        this.flagged = false;
        this.color = 0;
        this.text = "";
    }

    private PlayerNote(PlayerNoteBuilder builder) {
        this.name = builder.name;
        this.flagged = builder.levelSet;
        this.color = builder.level;
        this.text = builder.note;
    }

    /**
     * Returns this unchanged when the text and category already match, which avoids an allocation.
     * Otherwise it builds a new note that copies only the name from this one and takes category as
     * its level and note as its text.
     */
    public final PlayerNote withNote(String note, int category) {
        if (this.text.equals(note) && this.color == category) {
            return this;
        }
        PlayerNoteBuilder builder = new PlayerNoteBuilder((byte) 0);
        builder.name = this.name;
        return builder.setLevel(category).setNote(note).build();
    }

    public final String getName() {
        return this.name;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getHasText() {
        return this.text.length() > 0;
    }

    /** The same as getHasText: whether the note holds any text. */
    public final boolean hasText() {
        return getHasText();
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerNote)) {
            return false;
        }
        PlayerNote that = (PlayerNote) other;
        if (this.flagged != that.flagged || this.color != that.color) {
            return false;
        }
        if (!this.name.equals(that.name)) {
            return false;
        }
        return this.text.equals(that.text);
    }

    @Override
    public final int hashCode() {
        int _h = this.name.hashCode() * 31;
        return (((((_h + (this.flagged ? 1 : 0)) * 31) + this.color) * 31) + this.text.hashCode());
    }

    public static PlayerNoteBuilder obtainBuilder() {
        sBuilder.name = null;
        sBuilder.levelSet = false;
        sBuilder.level = 0;
        sBuilder.note = "";
        return sBuilder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The fields are written in the same order the Parcel constructor reads them back in, and
        // the two must stay matched; the flag travels as one byte, 1 or 0.
        out.writeString(this.name);
        out.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        out.writeInt(this.color);
        out.writeString(this.text);
    }

    public PlayerNote(Parcel in) {
        this.name = in.readString();
        this.flagged = in.readByte() != 0;
        this.color = in.readInt();
        this.text = in.readString();
    }

}
