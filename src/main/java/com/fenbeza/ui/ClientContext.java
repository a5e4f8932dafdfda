package com.fenbeza.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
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

  /*
   * The lobby screens, the quick start and the filters reply reach the holders above under these
   * names too: each is the same object.
   */
  public final TableFilterCache ringFilters, ringGames, ringRankings, ringLobby;
  public final SeatFilterCache sngFilters, sngLobby;
  public final BonusRepository mttFilters, mttLobby, mttTournaments;
  public final BankRepository mpsFilters, mpsLobby, mpsTournaments;
  public final DataController nextFilters, nextLobby, rewardSource;
  public final ChipFilterCache spinFilters, spinCountdowns;
  public final ServerDataState lobbyParams, serverState, serverData;
  /** The session's managers, as the lists and the quick start reach them. */
  public final ClientSession client, services, state;
  /** Values one screen leaves for the next, such as a list's scroll position. */
  public final Map<String, Object> uiState;
  /** The same session under the names the tables, tour pages and spin lobby use. */
  public final ClientSession host, sessionState, spinLobby, user, roster;
  /** The sng, spin and next quick filters' holders, as the quick start reaches them. */
  public final SeatFilterCache filters;
  public final ChipFilterCache countdowns;
  public final DataController rewards;

  public final SeatRequests requests;

  /**
   * A null value removes the key, so a stored null and an absent key look the same.
   */
  public final void setAttribute(@NotNull String key, Object value) {
    Intrinsics.checkParameterIsNotNull(key, "key");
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
    Intrinsics.checkParameterIsNotNull(key, "key");
    return (T) this.attributes.get(key);
  }

  /** The get of {@link #put}: the value stored under key, or null. */
  public final Object get(@NotNull String key) {
    return this.attributes.get(key);
  }

  /** The same as {@link #setAttribute}, as the ip lookup records the app's address ("app-ip"). */
  public final void setProperty(@NotNull String key, Object value) {
    setAttribute(key, value);
  }

  /** The same as {@link #get} and {@link #put}, as the banner cache reads and writes them. */
  public final Object getValue(@NotNull String key) {
    return get(key);
  }

  public final void setValue(@NotNull String key, Object value) {
    put(key, value);
  }

  /** The attributes as a map, under the name portal screens read them ({@code session.storage}). */
  @NotNull
  public final Map<String, Object> getStorage() {
    return this.attributes;
  }

  /** The account, under the names its readers use: {@code session.account}, {@code .data}, {@code .userInfo}. */
  @NotNull
  public final ClientSession getAccount() {
    return this.session;
  }

  @NotNull
  public final ClientSession getData() {
    return this.session;
  }

  @NotNull
  public final ClientSession getUserInfo() {
    return this.session;
  }

  public ClientContext(@NotNull ScreenEngine engine) {
    Intrinsics.checkParameterIsNotNull(engine, "engine");
    this.session = new ClientSession(engine);
    this.requests = new SeatRequests(engine);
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
    this.ringFilters = this.ringGames = this.ringRankings = this.ringLobby = this.shopState;
    this.sngFilters = this.sngLobby = this.rooms;
    this.mttFilters = this.mttLobby = this.mttTournaments = this.bonusModule;
    this.mpsFilters = this.mpsLobby = this.mpsTournaments = this.bankModule;
    this.nextFilters = this.nextLobby = this.rewardSource = this.ratingsModule;
    this.spinFilters = this.spinCountdowns = this.mailbox;
    this.lobbyParams = this.serverState = this.serverData = this.invites;
    this.client = this.services = this.state = this.session;
    this.uiState = this.attributes;
    this.host = this.sessionState = this.spinLobby = this.user = this.roster = this.session;
    this.filters = this.sngFilters;
    this.countdowns = this.spinCountdowns;
    this.rewards = this.rewardSource;
  }
}
