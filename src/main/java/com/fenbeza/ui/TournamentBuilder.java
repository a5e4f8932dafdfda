/*
 * Builder whose package-private fields Tournament2's constructor copies; any field left unset
 * keeps its Java default (null, 0 or false), and build checks none of them. The id, name, state,
 * kind and type setters return the builder for chaining; the others return void.
 */
package com.fenbeza.ui;

public final class TournamentBuilder {
  TableId id;
  String name;
  String state;
  int type;
  long mttStartTime;
  boolean registered;
  TimerState registeredOptions;
  ActionInfo actionsOptions;
  SpinInfo spin;
  byte kind;

  TournamentBuilder(byte ignore) {
    this();
  }

  private TournamentBuilder() {
  }

  public final TournamentBuilder setId(long tableId) {
    // Only the primary id is stored; the second slot is -1 and both flags are false.
    this.id = new TableId(tableId, -1L, false, false);
    return this;
  }

  public final TournamentBuilder setName(String name) {
    this.name = name;
    return this;
  }

  public final TournamentBuilder setState(String state) {
    this.state = state;
    return this;
  }

  public final TournamentBuilder setKind(byte kind) {
    this.kind = kind;
    return this;
  }

  public final TournamentBuilder setTypeOne() {
    this.type = 1;
    return this;
  }

  public final TournamentBuilder setTypeZero() {
    this.type = 0;
    return this;
  }

  public final TournamentBuilder setTypeTwo() {
    this.type = 2;
    return this;
  }

  public final boolean isTypeOne() {
    return this.type == 1;
  }

  public final void setMttStartTime(long time, long delta) {
    // Stores time plus (now minus delta); time 60000, delta 1000 and now 4000 give 63000.
    this.mttStartTime = time + System.currentTimeMillis() - delta;
  }

  public final void setRegistered(boolean registered) {
    this.registered = registered;
  }

  public final boolean isRegistered() {
    return this.registered;
  }

  public final void setRegisteredOptions(TimerState opts) {
    this.registeredOptions = opts;
  }

  public final void setActionsOptions(ActionInfo opts) {
    this.actionsOptions = opts;
  }

  public final void setSpin(SpinInfo spin) {
    this.spin = spin;
  }

  public final Tournament2 build() {
    // Each call makes a new Tournament2 from the current fields; later setter calls do not change
    // it, though objects such as registeredOptions are shared by reference.
    return new Tournament2(this, (byte) 0);
  }
}
