/*
 * Mutable profile item holding three flags addressed by number, a set of integer ids, five
 * booleans and two long times. The friendsOnly constructor sets kind and code both to 0 or both to
 * 1, with version 2. The copy constructor takes kind, code and version from the source, then
 * copyFrom brings over all other state. equals and hashCode cover every mutable field but ignore
 * kind, code and version.
 */
package com.fenbeza.ui;

import java.util.HashSet;
import java.util.Set;

import proguard.annotation.Keep;

public final class Profile extends LobbyItem {
    /**
     * Backing fields for flag numbers 0, 2 and 3 in getFlag and setFlag; number 1 has no field.
     */
    private boolean flagZero;
    private boolean flagTwo;
    private boolean flagThree;
    /**
     * Starts with capacity 4. Because it is a set, adding the same id twice keeps one entry.
     */
    private final Set<Integer> ids = new HashSet<>(4);
    public boolean visible;
    public boolean online;
    public boolean blocked;
    public boolean friend;
    public boolean verified;
    public long lastSeen;
    public long joinedAt;

    @Keep
    public Profile(final Profile other) {
        // Taken from other up front, because these fields are final and copyFrom cannot assign
        // them.
        super(other.kind, other.code, other.version);

        copyFrom(other);
    }

    public Profile(final boolean friendsOnly) {
        super(friendsOnly ? 0 : 1, friendsOnly ? 0 : 1, 2);
    }

    @Override
    public final void copyFrom(final LobbyItem other) {
        // Throws IllegalArgumentException unless other has exactly this runtime class, which
        // guarantees the cast below succeeds. A null other throws from other.getClass().
        super.copyFrom(other);

        final Profile profile = (Profile) other;

        flagZero = profile.flagZero;
        flagTwo = profile.flagTwo;
        flagThree = profile.flagThree;

        // Clears first so that ids present here but absent from other are dropped, leaving an
        // exact copy of the set.
        ids.clear();
        ids.addAll(profile.ids);

        visible = profile.visible;
        online = profile.online;
        blocked = profile.blocked;
        friend = profile.friend;

        verified = profile.verified;

        lastSeen = profile.lastSeen;
        joinedAt = profile.joinedAt;
    }

    public final boolean getFlag(final byte flag) {
        final boolean result;
        // Only 0, 2 and 3 are valid. Any other number, 1 included, throws IllegalArgumentException
        // with the number as its message.
        switch (flag) {
            case 0:
                result = flagZero;
                break;
            case 2:
                result = flagTwo;
                break;
            case 3:
                result = flagThree;
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(flag));
        }
        return result;
    }

    public final void setFlag(final byte flag, final boolean value) {
        // Uses the same numbering as getFlag. An invalid number throws before any field changes.
        switch (flag) {
            case 0:
                flagZero = value;
                break;
            case 2:
                flagTwo = value;
                break;
            case 3:
                flagThree = value;
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(flag));
        }
    }

    public final boolean containsId(final int id) {
        // The int is boxed to Integer for the lookup.
        return ids.contains(id);
    }

    public final void setMembership(final int id, final boolean present) {
        // Adding an id already present, or removing one that is absent, leaves the set unchanged.
        if (present) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
    }

    public final long getLastSeen() {
        return lastSeen;
    }

    public final void setLastSeen(final long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public final long getJoinedAt() {
        return joinedAt;
    }

    public final void setJoinedAt(final long joinedAt) {
        this.joinedAt = joinedAt;
    }

    public final boolean isFriend() {
        return friend;
    }

    public final void setFriend(final boolean friend) {
        this.friend = friend;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final void setVerified(final boolean verified) {
        this.verified = verified;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public final boolean isOnline() {
        return online;
    }

    public final void setOnline(final boolean online) {
        this.online = online;
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public final void setBlocked(final boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Profile profile = (Profile) other;

        if (flagZero != profile.flagZero) {
            return false;
        }
        if (flagTwo != profile.flagTwo) {
            return false;
        }
        if (flagThree != profile.flagThree) {
            return false;
        }
        if (visible != profile.visible) {
            return false;
        }
        if (online != profile.online) {
            return false;
        }
        if (blocked != profile.blocked) {
            return false;
        }
        if (friend != profile.friend) {
            return false;
        }
        if (verified != profile.verified) {
            return false;
        }
        if (lastSeen != profile.lastSeen) {
            return false;
        }
        if (joinedAt != profile.joinedAt) {
            return false;
        }
        // The set is compared last, after the primitive checks. HashSet equality ignores order.
        return ids.equals(profile.ids);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals, so equal profiles hash alike. Booleans count as 1 or 0,
        // and each long is folded by XOR of its halves.
        int result = flagZero ? 1 : 0;
        result = 31 * result + (flagTwo ? 1 : 0);
        result = 31 * result + (flagThree ? 1 : 0);
        result = 31 * result + ids.hashCode();
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (online ? 1 : 0);
        result = 31 * result + (blocked ? 1 : 0);
        result = 31 * result + (friend ? 1 : 0);
        result = 31 * result + (verified ? 1 : 0);
        result = 31 * result + (int) (lastSeen ^ (lastSeen >>> 32));
        result = 31 * result + (int) (joinedAt ^ (joinedAt >>> 32));
        return result;
    }
}
