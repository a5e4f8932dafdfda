/*
 * Joins a table in two stages: first the tour keyed by the id without its secondary part, then the
 * full table id. join reuses a registered tour and defers onJoinReady through environment.post.
 * Otherwise it requests a join, and TableJoinResultHandler stores the handle and calls
 * onJoinReady.
 */
package com.fenbeza.ui;

public final class TableJoinController {
   Tournament2 joinHandle;
   final TournamentListener2 emptyListener = NoOpListener.INSTANCE;
   private final ScreenEngine engine;
   private final TourManager tableRegistry;
   private final TableManager tableManager;
   private final TableId tableId;
   private final TableId seatKey;

   public TableJoinController(ScreenEngine engine, TableId tableId) {
      this.engine = engine;
      this.tableRegistry = engine.session.services.tourManager;
      this.tableManager = engine.session.services.tableManager;
      this.tableId = tableId;
      this.seatKey = tableId.withoutSecondary();
   }

   public final void join() {
      if(this.tableRegistry.hasTour(this.seatKey)) {
         this.joinHandle = this.tableRegistry.getTour(this.seatKey);
         this.engine.environment.post(this::onJoinReady);
      } else {
         this.tableRegistry.joinTourInSlot(this.seatKey, -1, new TableJoinResultHandler(this));
      }

   }

   /**
    * joinHandle must be set before this runs; both paths through join set it first.
    */
   final void onJoinReady() {
      this.joinHandle.removeListener(this.emptyListener);
      this.tableManager.joinTour(this.tableId, new TableLeaveListener(this));
   }
}
