package com.fenbeza.ui;

import com.fenbeza.ui.epy;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Owns the session and repositories for one engine; room, bonus and bank repositories share one
 * ItemQuery.
 */
public final class ClientContext {
  public UpdateInfo lastTableInfo;

  @NotNull
  public final ClientSession session;

  public final DataController ratingsModule;

  public final ServerDataState invites;

  public final TableFilterCache shopState;

  public final ChipFilterCache mailbox;
  public final Map<String, Object> attributes;


  public final SeatFilterCache rooms;

  public final BonusRepository bonusModule;

  public final BankRepository bankModule;

  /**
   * A null value removes the key, so a stored null and an absent key look the same.
   */
  public final void setAttribute(@NotNull String key, Object value) {
    epy.b(key, "key");
    if (value != null) {
      this.attributes.put(key, value);
    } else {
      this.attributes.remove(key);
    }
  }

  /** Same as {@link #setAttribute}: a screen leaves a value here for the next one to read. */
  public final void put(@NotNull String key, Object value) {
    setAttribute(key, value);
  }

  /**
   * The cast is unchecked: a wrong T fails where the caller uses the value, not here.
   */
  public final <T> T getAttribute(@NotNull String key) {
    epy.b(key, "key");
    return (T) this.attributes.get(key);
  }

  public ClientContext(@NotNull ScreenEngine engine) {
    epy.b(engine, "engine");
    this.session = new ClientSession(engine);
    this.ratingsModule = new DataController(engine);
    this.invites = new ServerDataState(engine);
    this.shopState = new TableFilterCache(engine);
    this.mailbox = new ChipFilterCache(engine);
    this.attributes = (Map) (new LinkedHashMap<>());
    // Created once and handed to all three repositories below.
    ItemQuery itemQuery = new ItemQuery(engine);
    this.rooms = new SeatFilterCache(engine, itemQuery);
    this.bonusModule = new BonusRepository(engine, itemQuery);
    this.bankModule = new BankRepository(engine, itemQuery);
  }
}
