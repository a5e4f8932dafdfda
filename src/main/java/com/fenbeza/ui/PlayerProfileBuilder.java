/*
 * Fields that PlayerProfile's constructor copies; PlayerProfile.builder() shares one instance.
 */
package com.fenbeza.ui;

public final class PlayerProfileBuilder {

    public byte rank;
    public String nickname;
    public String avatarUrl;
    public String country;

    PlayerProfileBuilder() {
    }
}
