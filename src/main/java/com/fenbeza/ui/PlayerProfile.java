package com.fenbeza.ui;

public class PlayerProfile {

    /**
     * Shared placeholder with rank 0 and empty strings; PlayerStateBuilder uses it as the default
     * profile.
     */
    public static final PlayerProfile EMPTY = new PlayerProfile();
    /**
     * One builder shared by all callers; its fields persist between uses.
     */
    private static final PlayerProfileBuilder defaultBuilder = new PlayerProfileBuilder();

    private final int rank;
    private final String nickname;
    private final String avatarUrl;
    private final String country;

    public static final PlayerProfileBuilder builder() {
        return PlayerProfile.defaultBuilder;
    }

    private PlayerProfile() {
        rank = 0;
        nickname = "";
        avatarUrl = "";
        country = "";
    }

    public PlayerProfile(final PlayerProfileBuilder builder) {
        // The builder's rank is a byte, so it arrives in the range -128 to 127.
        rank = builder.rank;
        nickname = builder.nickname;
        avatarUrl = builder.avatarUrl;
        country = builder.country;
    }

    /**
     * Copies the other profile's strings with a new rank; the source profile is left unchanged.
     */
    public PlayerProfile(final PlayerProfile profile, final int rank) {
        this.rank = rank;
        nickname = profile.nickname;
        avatarUrl = profile.avatarUrl;
        country = profile.country;
    }

    public final int getRank() {
        return rank;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final String getCountry() {
        return country;
    }

    // A tournament table's session info carries this as its rebuy and addon offer: the byte is the
    // offer's state (2 while an addon is offered), and the three texts label the rebuy, double
    // rebuy and addon buttons.

    public final int getState() {
        return rank;
    }

    public final String getRebuyText() {
        return nickname;
    }

    public final String getDoubleRebuyText() {
        return avatarUrl;
    }

    public final String getAddonText() {
        return country;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
