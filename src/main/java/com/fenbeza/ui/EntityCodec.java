/*
 * Serializes lobby items through pairs of static write and read methods over ProtocolWriter and
 * ProtocolReader. Each writer begins with writeBase, emitting the item's code and version as
 * varints, while each reader starts directly at the type-specific fields and takes no code or
 * version. A writer's field order must match its reader exactly, because nothing on the wire marks
 * field boundaries. Readers store the constant argument in a type-specific form, and readTyped and
 * readRange throw when decoded values fall outside fixed ranges.
 */
package com.fenbeza.ui;

public final class EntityCodec {

  /**
   * Shared prefix of every writer here: code, then version, both as varints.
   */
  private static void writeBase(ProtocolWriter ws, LobbyItem itm) {
    ws.writeVarint(itm.code).writeVarint(itm.version);
  }

  /**
   * Writes 14 fields after the prefix: getFlag bits 0, 2 and 3, membership for ids 2, 4, 6 and 10,
   * five booleans, then lastSeen and joinedAt as varints.
   */
  public static void writeEntity(ProtocolWriter ws, Profile item) {
    writeBase(ws, item);
    ws.writeBool(item.getFlag((byte) 0)).writeBool(item.getFlag((byte) 2)).writeBool(item.getFlag(
      (byte) 3));
    ws.writeBool(item.containsId(2)).writeBool(item.containsId(4)).writeBool(item.containsId(6))
      .writeBool(item.containsId(10));
    ws.writeBool(item.visible).writeBool(item.online).writeBool(item.blocked)
      .writeBool(item.friend).writeBool(item.verified).writeVarint(item.lastSeen)
      .writeVarint(item.joinedAt);
  }

  /**
   * Mirrors writeEntity field by field; reordering either side shifts every later value.
   */
  public static LobbyItem readEntity(ProtocolReader ps, boolean constant) {
    Profile item = new Profile(constant);
    item.setFlag((byte) 0, ps.readBoolean());
    item.setFlag((byte) 2, ps.readBoolean());
    item.setFlag((byte) 3, ps.readBoolean());
    item.setMembership(2, ps.readBoolean());
    item.setMembership(4, ps.readBoolean());
    item.setMembership(6, ps.readBoolean());
    item.setMembership(10, ps.readBoolean());
    item.visible = ps.readBoolean();
    item.online = ps.readBoolean();
    item.blocked = ps.readBoolean();
    item.friend = ps.readBoolean();
    item.verified = ps.readBoolean();
    item.lastSeen = ps.readNumber().longValue();
    item.joinedAt = ps.readNumber().longValue();
    return item;
  }

  /**
   * Writes 22 booleans, flagD through flagY in letter order, which readExtended reads back in the
   * same order.
   */
  public static void writeExtended(ProtocolWriter w, TableOptions2 item) {
    writeBase(w, item);
    w.writeBool(item.flagD).writeBool(item.flagE).writeBool(item.flagF).writeBool(item.flagG);
    w.writeBool(item.flagH).writeBool(item.flagI).writeBool(item.flagJ).writeBool(item.flagK);
    w.writeBool(item.flagL).writeBool(item.flagM).writeBool(item.flagN).writeBool(item.flagO);
    w.writeBool(item.flagP).writeBool(item.flagQ).writeBool(item.flagR).writeBool(item.flagS);
    w.writeBool(item.flagT).writeBool(item.flagU).writeBool(item.flagV).writeBool(item.flagW);
    w.writeBool(item.flagX).writeBool(item.flagY);
  }

  public static LobbyItem readExtended(ProtocolReader ps, boolean constant) {
    // constant true becomes byte 0 and false becomes byte 1.
    TableOptions2 item = new TableOptions2((byte) (constant ? 0 : 1));
    item.flagD = ps.readBoolean();
    item.flagE = ps.readBoolean();
    item.flagF = ps.readBoolean();
    item.flagG = ps.readBoolean();
    item.flagH = ps.readBoolean();
    item.flagI = ps.readBoolean();
    item.flagJ = ps.readBoolean();
    item.flagK = ps.readBoolean();
    item.flagL = ps.readBoolean();
    item.flagM = ps.readBoolean();
    item.flagN = ps.readBoolean();
    item.flagO = ps.readBoolean();
    item.flagP = ps.readBoolean();
    item.flagQ = ps.readBoolean();
    item.flagR = ps.readBoolean();
    item.flagS = ps.readBoolean();
    item.flagT = ps.readBoolean();
    item.flagU = ps.readBoolean();
    item.flagV = ps.readBoolean();
    item.flagW = ps.readBoolean();
    item.flagX = ps.readBoolean();
    item.flagY = ps.readBoolean();
    return item;
  }

  /**
   * Writes 16 booleans, three through accessors and then thirteen public fields, in readGroup's
   * order.
   */
  public static void writeGroup(ProtocolWriter ws, Settings2 itm) {
    writeBase(ws, itm);
    ws.writeBool(itm.isVibrationEnabled()).writeBool(itm.isNotificationsEnabled());
    ws.writeBool(itm.isAutoPlay());
    ws.writeBool(itm.showChat).writeBool(itm.showTimer).writeBool(itm.fullscreen);
    ws.writeBool(itm.muted).writeBool(itm.showHints).writeBool(itm.darkMode);
    ws.writeBool(itm.animations).writeBool(itm.confirmExit).writeBool(itm.tutorialShown);
    ws.writeBool(itm.rankedOnly).writeBool(itm.autoRefresh).writeBool(itm.showBalance);
    ws.writeBool(itm.compact);
  }

  /** The MPS filter: written as a group, the same way readGroup reads it back. */
  public static void writeDefaults(ProtocolWriter ws, DefaultSettings itm) {
    writeGroup(ws, itm);
  }

  public static LobbyItem readGroup(ProtocolReader ps, boolean constant, boolean local) {
    // local takes precedence: when true a DefaultSettings is built whatever constant is; otherwise
    // constant selects Settings2(0) and its absence Settings2(1).
    Settings2 itm = local ? new DefaultSettings()
      : (constant ? new Settings2(0) : new Settings2(1));
    itm.setVibrationEnabled(ps.readBoolean());
    itm.setNotificationsEnabled(ps.readBoolean());
    itm.setAutoPlay(ps.readBoolean());
    itm.showChat = ps.readBoolean();
    itm.showTimer = ps.readBoolean();
    itm.fullscreen = ps.readBoolean();
    itm.muted = ps.readBoolean();
    itm.showHints = ps.readBoolean();
    itm.darkMode = ps.readBoolean();
    itm.animations = ps.readBoolean();
    itm.confirmExit = ps.readBoolean();
    itm.tutorialShown = ps.readBoolean();
    itm.rankedOnly = ps.readBoolean();
    itm.autoRefresh = ps.readBoolean();
    itm.showBalance = ps.readBoolean();
    itm.compact = ps.readBoolean();
    return itm;
  }

  /**
   * Reads rank, seat, score, playerId and teamId, then rejects the record unless rank is 0 to 3,
   * seat is 2, 4, 6 or 10, score is positive, playerId is positive and teamId is at least
   * playerId. For example rank 1, seat 8, score 500, player 7, team 7 fails on the seat, with the
   * message "1 8 500 7 7".
   */
  public static LobbyItem readTyped(ProtocolReader ps, boolean constant) {
    RankingBuilder builder = Ranking.builder();
    builder.finished = constant;
    builder.rank = ps.readNumber().byteValue();
    builder.seat = ps.readNumber().intValue();
    builder.score = ps.readNumber().longValue();
    builder.playerId = ps.readNumber().longValue();
    builder.teamId = ps.readNumber().longValue();
    // The non-short-circuit & evaluates every condition, giving the same result as &&.
    final boolean check = (builder.rank == 0 || builder.rank == 2 || builder.rank == 1
      || builder.rank == 3)
      & (builder.seat == 2 || builder.seat == 4 || builder.seat == 6 || builder.seat == 10)
      & (builder.score > 0L)
      & (builder.playerId > 0L && builder.teamId >= builder.playerId);
    if (!check) {
      throw new IllegalStateException(
        builder.rank + " " + builder.seat + " " + builder.score + " " + builder.playerId + " "
          + builder.teamId);
    }
    return new Ranking(builder, (byte) 0);
  }

  /**
   * Writes the five values in the order readTyped reads them, so a written Ranking passes
   * readTyped's checks only if its own values do.
   */
  public static void writeTyped(ProtocolWriter ws, Ranking itm) {
    writeBase(ws, itm);
    // player.small and player.big are what readTyped reads back as playerId and teamId.
    ws.writeVarint(itm.rank).writeVarint(itm.seat).writeVarint(itm.score)
      .writeVarint(itm.player.small).writeVarint(itm.player.big);
  }

  /**
   * Reads level, count, limit, filter and variant with no range checks, narrowing them to byte,
   * int, long, byte and int.
   */
  public static LobbyItem readItem(ProtocolReader ps, boolean constant) {
    LobbyFilterBuilder builder = LobbyFilter.builder();
    builder.positive = constant;
    builder.level = ps.readNumber().byteValue();
    builder.count = ps.readNumber().intValue();
    builder.limit = ps.readNumber().longValue();
    builder.filter = ps.readNumber().byteValue();
    builder.variant = ps.readNumber().intValue();
    return new LobbyFilter(builder, (byte) 0);
  }

  public static void writeItem(ProtocolWriter ws, LobbyFilter itm) {
    writeBase(ws, itm);
    ws.writeVarint(itm.level).writeVarint(itm.count).writeVarint(itm.limit)
      .writeVarint(itm.filter).writeVarint(itm.variant);
  }

  /**
   * Accepts tier 0 to 3, points above zero, and a quantity that is even, between 2 and 10 and not
   * 8, so only 2, 4, 6 or 10; quantity 8 or 5 throws IllegalArgumentException with no message.
   */
  public static LobbyItem readRange(ProtocolReader ps, boolean constant) {
    RewardBuilder builder = Reward.builder();
    builder.positive = constant;
    builder.tier = ps.readNumber().byteValue();
    builder.quantity = ps.readNumber().intValue();
    builder.points = ps.readNumber().longValue();
    final boolean check = (builder.tier >= 0 & builder.tier < 4)
      & (builder.quantity >= 2 & builder.quantity <= 10)
      & (builder.quantity != 8)
      & (builder.quantity % 2 == 0)
      & (builder.points > 0);
    if (!check) throw new IllegalArgumentException();
    return new Reward(builder, (byte) 0);
  }

  public static void writeRange(ProtocolWriter ws, Reward itm) {
    writeBase(ws, itm);
    ws.writeVarint(itm.tier).writeVarint(itm.quantity).writeVarint(itm.points);
  }

  /**
   * Reads a single number, the duration, and builds the Countdown from the builder alone.
   */
  public static LobbyItem readLevel(ProtocolReader ps, boolean constant) {
    CountdownBuilder builder = Countdown.builder();
    builder.positive = constant;
    builder.duration = ps.readNumber().longValue();
    return new Countdown(builder);
  }

  public static void writeLevel(ProtocolWriter ws, Countdown itm) {
    writeBase(ws, itm);
    ws.writeVarint(itm.duration);
  }
}
