/*
 * Reacts to AccountInfoPacket events through a TourNotificationCallback subscribed in the
 * constructor, which leads to handleNotification. Ids registered with addPending are consumed
 * silently; otherwise, unless the current screen already shows that id, the packet's name is shown
 * for 5000 and the app either joins the tour or sends a command to the table already holding it.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.model.lobby.TourNotificationCallback;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TourNotificationManager{

  private final ScreenEngine engine;
  /**
   * Each addPending suppresses one later notification for that id, since removePending takes out a
   * single matching entry.
   */
  private final List<Long> pendingIds;

  public TourNotificationManager(ScreenEngine engine){
    Intrinsics.checkNotNullParameter(engine, "engine");
    this.engine = engine;
    pendingIds = (List)new ArrayList();
    this.engine.eventBus.subscribe(AccountInfoPacket.class, (Function1)new TourNotificationCallback((TourNotificationManager)this));
  }

  public final synchronized void addPending(long id){
    this.pendingIds.add(Long.valueOf(id));
  }

  private final synchronized boolean removePending(long id){
    // remove(Object) with a boxed Long, not remove(int), so the id is matched by value instead of
    // used as an index.
    return pendingIds.remove(Long.valueOf(id));
  }

  public static final void handleNotification(TourNotificationManager this_, AccountInfoPacket command){
    TableId tableId = new TableId(command.getId(), 0L, false, 14);
    // ожидаемые id уведомления не показывают
    if (!this_.removePending(command.getId())){
      if (this_.engine.activity.getJoinService() != null){
        ScreenInfo cell = this_.engine.activity.getJoinService().getCurrentScreen();
        // Shape 3 with the first cell showing this id suppresses both the message and the join, as
        // a pending id does.
        if (cell.shape == 3 && cell.cells[0].primaryId == command.getId()) return;
      }
      AppMessenger messages = this_.engine.activity.getSettings();
      String text = command.getName();
      Intrinsics.checkNotNullExpressionValue(text, "command.name");
      messages.showTextFor((CharSequence)text, 5000L);
      TableManager tableManager = this_.engine.session.session.tables;
      // A stamp of -1, or one no open table holds, leads to a join request; otherwise the command
      // goes to the table found by that stamp.
      if (command.getStamp() == -1L || !tableManager.containsTourId(command.getStamp())){
        this_.engine.session.session.tours.joinTourWithCallback(tableId, (Function3)new RequestCallback(this_.engine));
      } else {
        TablePlayer target = tableManager.getTableByTourId(command.getStamp());
        this_.engine.eventBus.queueCommand((Packet)new InSingleValuePacket(target.getTableKey(), new TableId(command.getId(), 1L, false, 12)));
      }
    }
  }
}
