/*
 * Sng quick-start panel, built like the ring panel: Sng view ids, a colored summary of the Sng
 * filter, SngQuickFilterFragment for editing, and a ByteStatusQuery on play. A valid table id from
 * the response is joined through the tour manager with QuickStartSngAutoRegAction, not through the
 * table manager.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.fenbeza.controller.quickstart.QuickStartSngResponseHandler;
import com.fenbeza.controller.quickstart.QuickStartSngAutoRegAction;
import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;
import com.fenbeza.platform.R;

public final class SngQuickStartDesc extends QuickStartDescription {
   public SngQuickStartDesc(ScreenEngine engine, FrameLayout root, QuickStartHost parent) {
      super(engine, root, parent);
   }

   /**
    * Errors show the result and reset the parent panel; an invalid id only shows the result.
    */
   public static final void onQuickStartSngResponse(SngQuickStartDesc desc, TableId tableId, Exception e) {
      if(e != null) {
         desc.showResult();
         desc.parent.resetPanel();
      } else {
         if(tableId.isValid()) {
            desc.engine.session.services.tourManager.joinTour(tableId, new QuickStartSngAutoRegAction(desc));
         } else {
            desc.showResult();
         }
      }
   }

   /**
    * The five getters return Sng resource ids for the slots that the ring and Spin panels also
    * fill.
    */
   @Override
   public final int getErrorId() {
      return R.id.quickstart_sng_error;
   }

   @Override
   public final int getPlayButtonId() {
      return R.id.quickstart_sng_play;
   }

   @Override
   public final int getLoadingId() {
      return R.id.quickstart_sng_loading;
   }

   @Override
   public final int getSwitcherId() {
      return R.id.quickstart_sng_desc_root;
   }

   @Override
   public final int getProgressId() {
      return R.id.quickstart_sng_progress;
   }

   @Override
   public final CharSequence getDescription(boolean playMoney) {
      // The first line joins the game label, count label and speed label with slashes. The second
      // shows the blinds label and a single amount from getLimit. The third shows the table size
      // label and the value of getVariant.
      LobbyFilter filter = this.engine.session.sngFilters.ranking(playMoney);
      StyledTextBuilder2 sb = new StyledTextBuilder2();
      Resources r = this.root.getResources();
      int gray = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.gray_silver);
      int blueGray = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.blue_gray);
      sb.setForegroundColor(gray);
      sb.appendText(r.getString(GameType.labelResId(filter.getLevel()))).appendText("/").appendText(ThemeResolver.asStrings(r).getString(LobbyFilter.getFilterLabelRes(filter.getCount()))).appendText("/").appendText(ThemeResolver.asStrings(r).getString(LobbyFilter.getSpeedLabelRes(filter.getFilter()))).appendNewline().appendText(ThemeResolver.asStrings(r).getString(R.string.lobby_filter_blinds));
      // The dollar sign appears only when playMoney is false, and always before the blue-gray
      // amount.
      if(!playMoney) {
         sb.setForegroundColor(blueGray).appendText("$");
      }

      sb.setForegroundColor(blueGray).appendText(ChipFormatter.formatAmount(filter.getLimit()));
      sb.appendNewline().setForegroundColor(gray);
      sb.appendText(ThemeResolver.asStrings(r).getString(R.string.lobby_filter_table_size)).setForegroundColor(blueGray);
      sb.appendText(String.valueOf(filter.getVariant()));
      return sb.getText();
   }

   @Override
   public final Fragment createFragment(boolean playMoney, Rect buttonRect) {
      SngQuickFilterFragment fragment = SngQuickFilterFragment.newInstance(playMoney, buttonRect);
      return fragment;
   }

   /**
    * Sends the default mode as a Byte; QuickStartSngResponseHandler handles the answer.
    */
   @Override
   public final void onPlay() {
      (new ByteStatusQuery(this.engine)).enqueue(Byte.valueOf(this.getDefaultMode()), new QuickStartSngResponseHandler(this));
   }
}
