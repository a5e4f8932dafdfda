/*
 * Quick-start panel for ring games. It supplies the ring-specific view ids, builds a colored
 * summary of the chosen ring ranking, opens RingQuickFilterFragment, and on play enqueues a
 * ByteSetQuery with a response handler. onQuickStartRingResponse joins a valid table through the
 * table manager with a RingTablesListener, whose result reaches onTablesLoaded to reserve the
 * first empty seat.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.fenbeza.controller.quickstart.QuickStartRingResponseHandler;
import com.fenbeza.fragments.quickstart.QuickFilterFragment;
import com.fenbeza.platform.R;

public final class RingQuickStartDesc extends QuickStartDescription {
   public RingQuickStartDesc(ScreenEngine engine, FrameLayout root, QuickStartHost parent) {
      super(engine, root, parent);
   }

   /**
    * An error shows the result and resets the parent panel; an invalid table id only shows the
    * result and leaves the panel as it is.
    */
   public static final void onQuickStartRingResponse(RingQuickStartDesc desc, TableId tableId, Exception e) {
      if(e != null) {
         desc.showResult();
         desc.parent.resetPanel();
      } else {
         if(tableId.isValid()) {
            desc.engine.session.services.tableManager.joinTour(tableId, new RingTablesListener(desc));
         } else {
            desc.showResult();
         }
      }
   }

   // Selects the first free seat of the joined table.
   public static final void onTablesLoaded(RingQuickStartDesc desc, TableId tableId, Exception e) {
      // A join error selects nothing. If every seat is taken, reservedSeat keeps its previous
      // value.
      if(e == null) {
         // orElseThrow raises IllegalStateException when the engine has no joined table for this
         // id, even though the join reported no error.
         TablePlayer table = (TablePlayer)desc.engine.getJoinedTable(tableId).orElseThrow((Supplier<IllegalStateException>) IllegalStateSupplier.instance);
         int seatCount = table.getMaxSeats();
         // Seats [taken, null, null] give reservedSeat 1, because the scan stops at the first null
         // entry.
         for(int seat = 0; seat < seatCount; seat++) {
            if(table.seats[seat] == null) {
               table.reservedSeat = seat;
               return;
            }
         }
      }
   }

   /**
    * These five getters return ring resource ids; the Sng and Spin panels return their own ids for
    * the same slots.
    */
   @Override
   public final int getErrorId() {
      return R.id.quickstart_ring_error;
   }

   @Override
   public final int getPlayButtonId() {
      return R.id.quickstart_ring_play;
   }

   @Override
   public final int getLoadingId() {
      return R.id.quickstart_ring_loading;
   }

   @Override
   public final int getSwitcherId() {
      return R.id.quickstart_ring_desc_root;
   }

   @Override
   public final int getProgressId() {
      return R.id.quickstart_ring_progress;
   }

   @Override
   public final CharSequence getDescription(boolean playMoney) {
      // The text reads: game label, newline, blinds label with the small and big amounts, newline,
      // table size label with the seat count. Gray is used for labels and blue-gray for values.
      Ranking filter = this.engine.session.ringRankings.ranking(playMoney);
      StyledTextBuilder2 sb = new StyledTextBuilder2();
      Resources r = this.root.getResources();
      int gray = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.gray_silver);
      int blueGray = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.blue_gray);
      sb.setForegroundColor(gray);
      sb.appendText(r.getString(GameType.labelResId(filter.getRank()))).appendNewline().appendText(ThemeResolver.asStrings(r).getString(R.string.lobby_filter_blinds));
      // A dollar sign precedes each blind only when playMoney is false, so real money reads
      // $small/$big while play money shows small/big.
      if(!playMoney) {
         sb.setForegroundColor(blueGray).appendText("$");
      }

      sb.setForegroundColor(blueGray).appendText(ChipFormatter.formatAmount(filter.getPlayer().getSmall()));
      sb.setForegroundColor(gray).appendText("/");
      if(!playMoney) {
         sb.setForegroundColor(blueGray).appendText("$");
      }

      sb.setForegroundColor(blueGray).appendText(ChipFormatter.formatAmount(filter.getPlayer().getBig()));
      sb.appendNewline().setForegroundColor(gray);
      sb.appendText(ThemeResolver.asStrings(r).getString(R.string.options_table_size)).setForegroundColor(blueGray);
      sb.appendText(String.valueOf(filter.getSeat()));
      return sb.getText();
   }

   @Override
   public final Fragment createFragment(boolean playMoney, Rect buttonRect) {
      RingQuickFilterCompanion companion = RingQuickFilterFragment.companion;
      // The fragment gets the money mode, the play button's rectangle and the tag RING.
      QuickFilterFragment fragment = QuickFilterFragment.withArguments(new RingQuickFilterFragment(), playMoney, buttonRect, "RING");
      return (RingQuickFilterFragment)fragment;
   }

   /**
    * Sends the default mode as a Byte; QuickStartRingResponseHandler receives the answer.
    */
   @Override
   public final void onPlay() {
      (new ByteSetQuery(this.engine)).enqueue(Byte.valueOf(this.getDefaultMode()), new QuickStartRingResponseHandler(this));
   }
}
