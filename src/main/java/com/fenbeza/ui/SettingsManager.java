/*
 * Holds the sound, vibration and avatar preferences and forwards the four-color deck choice
 * straight to the renderer instead of keeping it. Values come from three places: server packets
 * handled by onCommand, the option list loaded through OptionsManager and applied by applySetting,
 * and the avatar flag in the root preference store. The constructor waits for the options to load
 * before it applies any of them.
 */
package com.fenbeza.ui;

import com.fenbeza.model.OptionUpdateCallback;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SettingsManager {
  public boolean soundEnabled;
  public boolean vibroEnabled;

  public boolean avatarsDisabled;
  @NotNull
  public final ScreenEngine engine;

  public static final SettingsDefaults defaults;

  public final void onCommand(@NotNull Packet command) {
    Intrinsics.checkParameterIsNotNull(command, "command");
    // Type 2 carries the in-session settings and also rereads the stored avatar flag; type 49
    // carries a config without it, so avatarsDisabled keeps its value; every other type changes
    // nothing.
    switch ((byte) command.type) {
      case 2:
        InSessionPacket inSession = (InSessionPacket) command;

        this.soundEnabled = inSession.getSession().settings.isSoundOn();
        this.vibroEnabled = inSession.getSession().settings.isVibroOn();
        this.avatarsDisabled = this.engine.environment.getRoot().getBoolean("set-avatars_disabled", false);
        this.engine.activity.getRenderer(-1).setFourColorDeck(inSession.getSession().settings.isColorDeck());

        break;
      case 49:
        ConfigMessage configMessage = (ConfigMessage) command;

        this.soundEnabled = configMessage.getConfig().isSoundOn();
        this.vibroEnabled = configMessage.getConfig().isVibroOn();
        this.engine.activity.getRenderer(-1).setFourColorDeck(configMessage.getConfig().isColorDeck());

      default:
        ;
    }

  }

  public final void update(@NotNull Packet command) {
    onCommand(command);
  }

  /** The avatar preference under the name Kotlin readers use ({@code settings.hideAvatars}). */
  public final boolean getHideAvatars() {
    return this.avatarsDisabled;
  }

  @NotNull
  @Override
  public final String toString() {
    return super.toString();
  }

  public static final void applySetting(SettingsManager manager, RequestConfig setting) {
    boolean enabled = true;
    switch (setting.getHost()) {
      case "SOUND":
        // Any non-zero flags value turns a setting on and 0 turns it off, so flags of 3 count as
        // on.
        manager.soundEnabled = setting.getFlags() == 0 ? false : enabled;
        break;
      case "VIBRO":
        manager.vibroEnabled = setting.getFlags() == 0 ? false : enabled;
        break;
      case "COLOR_DECK": {
        final boolean fourSuits = setting.getFlags() == 0 ? false : enabled;
        manager.engine.activity.getRenderer(-1).setFourColorDeck(fourSuits);
        break;
      }
      // Unknown hosts are ignored, so options this class doesn't know leave its state untouched.
      default:
    }
  }

  public SettingsManager(@NotNull ScreenEngine engine, @NotNull OptionsManager optionsManager) {
    Intrinsics.checkParameterIsNotNull(engine, "engine");
    Intrinsics.checkParameterIsNotNull(optionsManager, "optionsManager");

    this.engine = engine;
    // Sound starts false and vibration true until options or packets say otherwise.
    this.vibroEnabled = true;
    // Read from the root preference store, defaulting to false when the key is unset.
    this.avatarsDisabled = this.engine.environment.getRoot().getBoolean("set-avatars_disabled", false);
    // Loaded options apply once; later changes reach applySetting through the listener.
    optionsManager.runWhenLoaded(() -> {
      OptionCategory[] categories = optionsManager.getOptions();
      if (categories != null) {
        for (OptionCategory category : categories) {
          for (RequestConfig option : category) {
            applySetting(this, option);
          }
        }
      }
      optionsManager.attach(new OptionUpdateCallback(this));
    });
  }

  static {
    defaults = new SettingsDefaults((byte) 0);
  }
}
