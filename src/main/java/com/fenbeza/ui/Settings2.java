/*
 * Mutable settings item with sixteen boolean options, all true on creation: three protected behind
 * accessors and thirteen public. The constructors fix kind and code. The protected no-arg form
 * gives kind 1 and code 6 and sets template. The int form gives kind equal to type, with code 4
 * for type 0 and 5 otherwise. copyFrom, equals and hashCode all walk the same sixteen flags, so
 * any new flag must be added to all three.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;

public class Settings2 extends LobbyItem {
    /**
     * Protected, so only subclasses, this package and the accessors below can reach these three.
     */
    protected boolean vibrationEnabled = true;
    protected boolean notificationsEnabled = true;
    protected boolean autoPlay = true;
    public boolean showChat = true;
    public boolean showTimer = true;
    public boolean fullscreen = true;
    public boolean muted = true;
    public boolean showHints = true;
    public boolean darkMode = true;
    public boolean animations = true;
    public boolean confirmExit = true;
    public boolean tutorialShown = true;
    public boolean rankedOnly = true;
    public boolean autoRefresh = true;
    public boolean showBalance = true;
    public boolean compact = true;
    /**
     * Set once by the constructors and true only for the no-arg form. It is neither copied by
     * copyFrom nor compared by equals.
     */
    private final boolean template;

    protected Settings2() {
        // Kind 1, code 6, version 2.
        super(1, 6, 2);
        template = true;
    }

    public Settings2(final int type) {
        // Any type other than 0 gets code 5. For example, type 1 gives kind 1, code 5, version 2.
        super(type, type == 0 ? 4 : 5, 2);
        template = false;
    }

    @Keep
    public Settings2(final Settings2 other) {
        // Kind is taken from other, but code is derived from it again. Copying an object made by
        // the no-arg constructor (code 6) therefore yields code 5.
        this(other.kind);
        // other must be exactly a Settings2. A subclass instance such as DefaultSettings fails the
        // class check in copyFrom with IllegalArgumentException.
        copyFrom(other);
    }

    @Override
    public final void copyFrom(final LobbyItem other) {
        // Rejects a different runtime class before the cast. A null other throws from
        // other.getClass().
        super.copyFrom(other);
        final Settings2 onlineSettings = (Settings2) other;
        // Only the sixteen flags are copied; kind, code and template stay as constructed.
        vibrationEnabled = onlineSettings.vibrationEnabled;
        notificationsEnabled = onlineSettings.notificationsEnabled;
        autoPlay = onlineSettings.autoPlay;
        showChat = onlineSettings.showChat;
        showTimer = onlineSettings.showTimer;
        fullscreen = onlineSettings.fullscreen;
        muted = onlineSettings.muted;
        showHints = onlineSettings.showHints;
        darkMode = onlineSettings.darkMode;
        animations = onlineSettings.animations;
        confirmExit = onlineSettings.confirmExit;
        tutorialShown = onlineSettings.tutorialShown;
        rankedOnly = onlineSettings.rankedOnly;
        autoRefresh = onlineSettings.autoRefresh;
        showBalance = onlineSettings.showBalance;
        compact = onlineSettings.compact;
    }

    @Override
    public boolean equals(final Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null || getClass() != other.getClass()) {
            result = false;
        } else {
            final Settings2 settings = (Settings2) other;

            // Kind and code are checked before the flags, so identical flags on different kinds
            // are unequal. template is not compared.
            if (kind != settings.kind) {
                result = false;
            } else if (code != settings.code) {
                result = false;
            } else if (vibrationEnabled != settings.vibrationEnabled) {
                result = false;
            } else if (notificationsEnabled != settings.notificationsEnabled) {
                result = false;
            } else if (autoPlay != settings.autoPlay) {
                result = false;
            } else if (showChat != settings.showChat) {
                result = false;
            } else if (showTimer != settings.showTimer) {
                result = false;
            } else if (fullscreen != settings.fullscreen) {
                result = false;
            } else if (muted != settings.muted) {
                result = false;
            } else if (showHints != settings.showHints) {
                result = false;
            } else if (darkMode != settings.darkMode) {
                result = false;
            } else if (animations != settings.animations) {
                result = false;
            } else if (confirmExit != settings.confirmExit) {
                result = false;
            } else if (tutorialShown != settings.tutorialShown) {
                result = false;
            } else if (rankedOnly != settings.rankedOnly) {
                result = false;
            } else if (autoRefresh != settings.autoRefresh) {
                result = false;
            } else if (showBalance != settings.showBalance) {
                result = false;
            } else {
                result = compact == settings.compact;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with code rather than kind; equal objects share a code, so they still
        // hash alike. Example: code 4 with vibrationEnabled false gives 4*31+0 = 124 after the
        // first step.
        int result = code;
        result = 31 * result + (vibrationEnabled ? 1 : 0);
        result = 31 * result + (notificationsEnabled ? 1 : 0);
        result = 31 * result + (autoPlay ? 1 : 0);
        result = 31 * result + (showChat ? 1 : 0);
        result = 31 * result + (showTimer ? 1 : 0);
        result = 31 * result + (fullscreen ? 1 : 0);
        result = 31 * result + (muted ? 1 : 0);
        result = 31 * result + (showHints ? 1 : 0);
        result = 31 * result + (darkMode ? 1 : 0);
        result = 31 * result + (animations ? 1 : 0);
        result = 31 * result + (confirmExit ? 1 : 0);
        result = 31 * result + (tutorialShown ? 1 : 0);
        result = 31 * result + (rankedOnly ? 1 : 0);
        result = 31 * result + (autoRefresh ? 1 : 0);
        result = 31 * result + (showBalance ? 1 : 0);
        result = 31 * result + (compact ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Accessors for the three protected flags; the public flags below have accessors that mirror
     * their fields directly.
     */
    public final boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public final void setVibrationEnabled(final boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    public final boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public final void setNotificationsEnabled(final boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public final boolean isAutoPlay() {
        return autoPlay;
    }

    public final void setAutoPlay(final boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final boolean isShowChat() {
        return showChat;
    }

    public final void setShowChat(final boolean showChat) {
        this.showChat = showChat;
    }

    public final boolean isShowTimer() {
        return showTimer;
    }

    public final void setShowTimer(final boolean showTimer) {
        this.showTimer = showTimer;
    }

    public final boolean isFullscreen() {
        return fullscreen;
    }

    public final void setFullscreen(final boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final boolean isMuted() {
        return muted;
    }

    public final void setMuted(final boolean muted) {
        this.muted = muted;
    }

    public final boolean isShowHints() {
        return showHints;
    }

    public final void setShowHints(final boolean showHints) {
        this.showHints = showHints;
    }

    public final boolean isDarkMode() {
        return darkMode;
    }

    public final void setDarkMode(final boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final boolean isAnimations() {
        return animations;
    }

    public final void setAnimations(final boolean animations) {
        this.animations = animations;
    }

    public final boolean isConfirmExit() {
        return confirmExit;
    }

    public final void setConfirmExit(final boolean confirmExit) {
        this.confirmExit = confirmExit;
    }

    public final boolean isTutorialShown() {
        return tutorialShown;
    }

    public final void setTutorialShown(final boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public final boolean isRankedOnly() {
        return rankedOnly;
    }

    public final void setRankedOnly(final boolean rankedOnly) {
        this.rankedOnly = rankedOnly;
    }

    public final boolean isAutoRefresh() {
        return autoRefresh;
    }

    public final void setAutoRefresh(final boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final boolean isShowBalance() {
        return showBalance;
    }

    public final void setShowBalance(final boolean showBalance) {
        this.showBalance = showBalance;
    }

    public final boolean isCompact() {
        return compact;
    }

    public final void setCompact(final boolean compact) {
        this.compact = compact;
    }
}
