/*
 * Connection listener over a supplied collection of TablePlayers, fetched again from the Supplier
 * for each event. Kick-out and disconnect both reset the players' action bytes; login first
 * updates their playing seats, then passes the tableKey of players whose seatState is 2 to the
 * action.
 */
package com.fenbeza.ui;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Supplier;

final class TableSeatObserver extends  EmptyConnectionListener{

  private final Consumer<TableId> action;
  private final Supplier<Collection<TablePlayer>> seats;

  TableSeatObserver(Supplier<Collection<TablePlayer>> seats, Consumer<TableId> action){
    this.seats = seats;
    this.action = action;
  }

  @Override
  public final void onKickedOut(){
    OptionalChain.of(seats.get()).forEach(TablePlayer::resetActionBytes);
  }

  @Override
  public final void onDisconnect(){
    OptionalChain.of(seats.get()).forEach(TablePlayer::resetActionBytes);
  }

  // для столов с seatState == 2 передаём их ключ в action
  @Override
  public final void onLogin(){
    // Runs before the seated filter, and seats.get() is called again below, so the filter sees any
    // seatState this update sets.
    OptionalChain.of(seats.get()).forEach(TablePlayer::updatePlayingSeat);
    OptionalChain.of(seats.get()).filter(SeatedPredicate.INSTANCE).<TableId>map(SeatIdExtractor.INSTANCE).forEach(action);
  }
}
