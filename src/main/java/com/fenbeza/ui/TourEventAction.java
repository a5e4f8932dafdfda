/*
 * Consumer casting its value to TablePlayer and dispatching the stored IntValuePacket; the tour
 * counterpart of ChatEventAction.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class TourEventAction implements Consumer{

  private final IntValuePacket event;

  @Override
  public final void accept(Object value){
    IntValuePacket event = this.event;
    ((TablePlayer)value).dispatch(event);
  }

  TourEventAction(IntValuePacket event){
    this.event = event;
  }
}
