package com.fenbeza.ui;

import kotlin.jvm.functions.Function3;
import com.fenbeza.model.CheckMessagesResultHandler;
import com.fenbeza.model.UpdateMetadataHandler;
import com.fenbeza.model.SupportMessageCheck;
import com.fenbeza.platform.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Per-login account state: current screen, pinned seats, balance and unread-support flag, plus
 * managers sharing one engine.
 */
public final class ClientSession {
  public String screen;
  public final OptionsManager options;
  public final int[] pinnedSeats;

  public final SettingsManager settings;
  public final TableManager tables;

  public final TourManager tours;
  public final BanList chat;
  public final SocialManager socialManager;

  @NotNull
  public final ScreenEngine engine;
  private final LobbyStateCommandType notifier;
  private boolean hasNewMessage;


  public String userLogin;
  public int balance;
  public PortalSession roster;
  /** The hero's avatar index, from the account metadata (AccountMetadataPacket). */
  public int avatarId;
  /** The table and tournament managers under the names the lobby and quick start use. */
  public final TableManager tableManager;
  public final TourManager tourManager;
  /*
   * The table manager under the name the tour pages use, the chat ban list's names (a banned
   * player's chat is not queued), and the handlers of the server's numbered actions.
   */
  public final TableManager tableRouter;
  public final TourManager tournaments, sngManager, joins;
  public final java.util.List<String> players;
  public final ActionHandlerRegistry registry = new ActionHandlerRegistry();
  public final ActionHandlerRegistry router = registry;

  public ClientSession(@NotNull ScreenEngine engine) {
    Intrinsics.checkParameterIsNotNull(engine, "engine");
    this.engine = engine;
    this.screen = "home";
    this.options = new OptionsManager(this.engine);
    this.pinnedSeats = new int[5];
    this.userLogin = "";
    this.settings = new SettingsManager(this.engine, this.options);
    this.tables = new TableManager(this.engine);
    this.tours = new TourManager(this.engine);
    this.tableManager = this.tables;
    this.tourManager = this.tours;
    this.chat = new BanList(this.engine);
    this.socialManager = new SocialManager(this.engine);
    this.tableRouter = this.tables;
    this.tournaments = this.sngManager = this.joins = this.tours;
    this.players = this.chat.bannedNames;
    // Every slot starts at -1, so reading a seat never pinned returns -1 rather than 0.
    Arrays.fill(this.pinnedSeats, -1);
    this.engine.eventBus.subscribe(BytesPacket.class, (Function1) (new CheckMessagesResultHandler(this)));
    this.engine.eventBus.subscribe(AccountMetadataPacket.class, (Function1) (new UpdateMetadataHandler(this)));
    KeepAliveTask keepAlive = new KeepAliveTask(this);
    this.engine.taskQueue.addLoopAction((Function0) (new SupportMessageCheck(keepAlive)));
    notifier = new LobbyStateCommandType(this.engine);
  }

  /**
   * A value a screen leaves for the next one, kept in the engine's session attributes.
   */
  public final Object get(@NotNull String key) {
    return this.engine.session.getAttribute(key);
  }

  public final void put(@NotNull String key, Object value) {
    this.engine.session.setAttribute(key, value);
  }

  public final void setScreen(@NotNull String data) {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.screen = data;
  }

  public final void runWithCallback(@NotNull Function3<? super Unit, ? super NetworkConfig, ? super Exception, Unit> callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    notifier.request(Unit.INSTANCE, callback);
  }

  /**
   * The tour id maps to one of five slots; an index outside 0..4 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final int getPinnedSeat(int tourId) {
    return this.pinnedSeats[SeatLayouts.toCountIndex(tourId)];
  }

  /**
   * Memory is keyed by slot index but preferences by raw tour id, e.g. "pin_seat_7".
   */
  public final void setPinnedSeat(int tourId, int data) {
    this.pinnedSeats[SeatLayouts.toCountIndex(tourId)] = data;
    engine.environment.getStore().setInt("pin_seat_" + tourId, data);
  }

  @NotNull
  public final PortalSession getRoster() {
    // Builds and stores a new PortalSession on every call; earlier holders keep their own
    // instance.
    return this.roster = new PortalSession(this.engine.activity.getContext(), (RequestSender) (new ProtocolRequestWorker(this.engine)));
  }

  public final void logout(boolean clearCredentials) {
    // The flag only controls dropping saved credentials; leaving tables and clearing state always
    // happen.
    if (clearCredentials) {
      PreferenceStore store = this.engine.environment.getRoot();
      // startBatch and endBatch bracket both removals as a single edit.
      store.startBatch();
      store.remove("last_login");
      store.remove("last_pass");
      store.endBatch();
    }

    this.tables.leaveTables(true);
    this.userLogin = "";
    this.hasNewMessage = false;
    // Runs after userLogin is cleared, so heroName becomes the empty string too.
    SeatTextFormatter.heroName = this.userLogin;
  }

  /*
   * The account under the names its readers use: the open portal, its page, the login (which is
   * the nickname shown at the tables), the options, the chat ban list.
   */
  public final PortalSession getPortalSession() {
    return this.roster;
  }

  @NotNull
  public final PortalSession createPortalSession() {
    return getRoster();
  }

  /** The hero's chips, as the seats of a spin lobby show them ({@code session.user.rank}). */
  public final int getRank() {
    return this.balance;
  }

  @NotNull
  public final String getPageId() {
    return this.screen;
  }

  @NotNull
  public final String getLogin() {
    return this.userLogin;
  }

  @NotNull
  public final String getNick() {
    return this.userLogin;
  }

  @NotNull
  public final String getNickname() {
    return this.userLogin;
  }

  @NotNull
  public final String getName() {
    return this.userLogin;
  }

  @NotNull
  public final OptionsManager getOptionsManager() {
    return this.options;
  }

  @NotNull
  public final BanList getBanlist() {
    return this.chat;
  }

  /** Asks for the account metadata; the callback gets it, or the error. */
  public final void addCallback(@NotNull Function2<? super NetworkConfig, ? super Exception, Unit> callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    runWithCallback((query, metadata, error) -> callback.invoke(metadata, error));
  }

  @NotNull
  @Override
  public final String toString() {
    return super.toString();
  }

  public static final ScreenEngine getEngine(ClientSession session) {
    return session.engine;
  }

  // Any byte equal to 1 marks an unread support message
  public static final void onMessageStatus(ClientSession session, BytesPacket packet) {
    // An empty array leaves the flag false; the scan stops at the first 1 byte.
    boolean found = false;
    byte[] data = packet.getData();
    for (int index = 0; index < data.length; index++) {
      if ((data[index] == 1 ? 1 : 0) != 0) {
        found = true;
        break;
      }
    }
    // Overwritten on every packet, so a packet with no 1 byte clears an earlier unread flag.
    session.hasNewMessage = found;
    if (session.hasNewMessage) {
      AppMessenger.showResource(session.engine.activity.getSettings(), R.string.support_new_message);
    }
  }

  public static final void onBalanceUpdate(ClientSession session, AccountMetadataPacket packet) {
    session.balance = packet.metadata.getBalance();
    session.avatarId = packet.metadata.getRetryCount();
  }

  public static final boolean hasNewMessage(ClientSession session) {
    return session.hasNewMessage;
  }

  public static final void sendStatusRequest(ClientSession session) {
    // Pings only while a login is set.
    if (ViewUtils.isNotEmpty(session.userLogin)) {
      session.engine.eventBus.queueCallback((OutgoingPacket) (new PingRequest2()));
    }
  }
}
