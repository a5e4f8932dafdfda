/*
 * Observable tournament model, built from a TournamentBuilder or as a "NOT FOUND" placeholder,
 * holding registration state and tab content. requestRefresh notifies TournamentListener2
 * observers through TournamentNotifier. updatedTime is stamped at creation, when the last listener
 * leaves and on setNotFound, and isStale compares it against a 10 or 20 second window.
 */
package com.fenbeza.ui;

import android.support.v4.util.ArraySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Tournament2 extends SafeObservable<TournamentListener2> {
  public final TableId id;
  public final String name2;
  public String state;
  private final int type;
  private final long mttStartTime;
  public final byte kind;
  public boolean registered;
  public TimerState registeredOptions;
  public ActionInfo actionsOptions;
  public SpinInfo spin;
  public boolean active;
  public boolean uip;
  private boolean notFound;
  public long updatedTime;
  public final List<EntryList> tabs = new ArrayList<>();
  public final Set<Integer> tabIds = new ArraySet<>();

  Tournament2(TournamentBuilder tb, byte ignore) {
    this(tb);
  }

  /**
   * Placeholder: updatedTime stays 0, so isStale is true at once, and registeredOptions,
   * actionsOptions and spin stay null.
   */
  public Tournament2() {
    super(false);
    this.id = TableId.empty();
    this.name2 = "NOT FOUND";
    this.state = "";
    this.type = 0;
    this.mttStartTime = 0L;
    this.kind = -1;
  }

  private Tournament2(TournamentBuilder tb) {
    super(false);
    this.id = tb.id;
    this.name2 = tb.name;
    this.state = tb.state;
    this.type = tb.type;
    this.mttStartTime = tb.mttStartTime;
    this.registered = tb.registered;
    this.registeredOptions = tb.registeredOptions;
    this.actionsOptions = tb.actionsOptions;
    this.spin = tb.spin;
    this.kind = tb.kind;
    this.updatedTime = System.currentTimeMillis();
    this.uip = false;
  }

  public final byte getKind() {
    return this.kind;
  }

  /**
   * Reads timeMillis only while registered and gives -1 otherwise; after clearRegistration it is
   * -1.
   */
  public final long getRegisteredId() {
    return this.registered ? this.registeredOptions.timeMillis : -1L;
  }

  public final TableId copyId() {
    // Keeps the primary id and puts the registered id in the second slot; unregistered id 42 gives
    // TableId(42, -1, false, false), the same shape setId builds.
    return new TableId(this.id.primaryId, this.getRegisteredId(), false, false);
  }

  public final boolean isMtt() {
    // Type 2 comes from TournamentBuilder.setTypeTwo.
    return this.type == 2;
  }

  public final SpinInfo getSpin() {
    return this.spin;
  }

  public final void setActive(boolean active) {
    this.active = active;
  }

  // Removing a listener goes through removeListener so the timestamp is refreshed
  @Override
  public final void unregister(TournamentListener2 listener) {
    removeListener(listener);
  }

  public final void removeListener(TournamentListener2 listener) {
    super.unregister((TournamentListener2) listener);
    // The timestamp is refreshed only when the last observer leaves, so staleness is measured from
    // when nothing was listening.
    if (!super.hasObservers()) {
      this.updatedTime = System.currentTimeMillis();
    }
  }

  @Override
  public final boolean hasObservers() {
    return super.hasObservers();
  }

  public final void requestRefresh() {
    TournamentNotifier notifier = new TournamentNotifier(this);
    // dispatch gets a TournamentNotifier, which calls onUpdate(this) on each listener.
    dispatch(notifier);
  }

  /**
   * Always restamps the time and clears uip. True replaces every tab with one EntryList holding a
   * TextBlock(404) with the formatted message, then notifies listeners; false only clears the flag
   * and keeps the tabs.
   */
  public final void setNotFound(boolean val) {
    this.updatedTime = System.currentTimeMillis();
    this.uip = false;
    this.notFound = val;
    if (this.notFound) {
      this.tabs.clear();
      EntryList entries = new EntryList(this.name2);
      TextBlock block = new TextBlock(404, true);
      block.setText(String.format(ErrorFormat.NOT_FOUND, Long.valueOf(this.id.primaryId), this.name2));
      entries.addEntry(block);
      this.tabs.add(entries);
      this.requestRefresh();
    }
  }

  /**
   * Registered tournaments go stale after 10 s and others after 20 s; one updated 15 s ago is
   * stale only if registered.
   */
  public final boolean isStale() {
    if (!this.registered) {
      return System.currentTimeMillis() - this.updatedTime > 20000L;
    } else {
      return System.currentTimeMillis() - this.updatedTime > 10000L;
    }
  }

  public final boolean isNotFound() {
    return this.notFound;
  }

  public final boolean isUip() {
    return this.uip;
  }

  public final boolean isAllChecked() {
    return this.getId().hasPrimary();
  }

  public final void addTab(EntryList t) {
    this.tabs.add(t);
  }

  public final EntryList getTab(int position) {
    // Throws IndexOutOfBoundsException for a position outside 0 to getTabCount() - 1.
    return this.tabs.get(position);
  }

  public final int getTabCount() {
    return this.tabs.size();
  }

  public final TableId getId() {
    return this.id;
  }

  public final String getName() {
    return this.name2;
  }

  public final String getState() {
    return this.state;
  }

  public final boolean isRegistered() {
    return this.registered;
  }

  public final void clearRegistration() {
    this.registered = false;
    // Leaves a TimerState(-1) in place of the old options, then notifies listeners.
    this.registeredOptions = new TimerState(-1);
    this.requestRefresh();
  }

  public final TimerState getRegisteredOptions() {
    return this.registeredOptions;
  }

  public final ActionInfo getActionsOptions() {
    return this.actionsOptions;
  }

  public final String toString() {
    String sb = "Tournament {" + this.id + " uip: " + this.uip +
        ", name='" + this.name2 + '\'' +
        ", state='" + this.state + '\'' +
        ", type=" + this.type +
        ", mttStartTime=" + this.mttStartTime +
        ", meRegistered=" + this.registered +
        ", meRegisteredOptions=" + this.registeredOptions +
        ", myActionsOptions=" + this.actionsOptions +
        ", tabs = " + this.tabs.size() +
        ", spin = " + this.spin +
        '}';
    return sb;
  }

  public static TournamentBuilder builder() {
    // Each call returns a new, empty builder.
    return new TournamentBuilder((byte) 0);
  }
}
