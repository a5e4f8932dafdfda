/*
 * Key for the loader's maps, made of a name plus a persistent flag. Two keys are equal only when
 * both parts match, so one name is cached separately as persistent and as transient.
 */
package com.fenbeza.ui;

final class CardImageKey {
    final String name;
    final boolean persistent;

    CardImageKey(String name, boolean persistent) {
        this.name = name;
        this.persistent = persistent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardImageKey that = (CardImageKey) o;

        if (persistent != that.persistent) return false;
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Adds 0 or 1 to 31 times the name's hash. For "a", whose hash is 97, this gives 3007 when
        // transient and 3008 when persistent.
        result = 31 * result + (persistent ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's class-and-hash form, not the name.
        return super.toString();
    }

    static CardImageKey ofPersistent(final String name) {
        return new CardImageKey(name, true);
    }

    static CardImageKey ofTransient(final String name) {
        return new CardImageKey(name, false);
    }
}
