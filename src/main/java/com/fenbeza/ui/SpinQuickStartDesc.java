/*
 * Quick-start panel for Spin games. It supplies Spin view ids and a colored summary of the
 * selected countdown filter, with an optional win label looked up in server data. It opens
 * SpinQuickFilterFragment for editing and runs a registration flow on play through
 * QuickSpinRegistrar.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import com.fenbeza.controller.quickstart.QuickSpinStartHandler;
import com.fenbeza.controller.quickstart.SpinBalanceHandler;
import com.fenbeza.fragments.quickstart.SpinQuickFilterFragment;
import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinQuickStartDesc extends QuickStartDescription {
   public SpinQuickStartDesc(ScreenEngine engine, FrameLayout root, QuickStartHost parent) {
      super(engine, root, parent);
   }

   @Override
   public final int getErrorId() {
      return R.id.quickstart_spin_error;
   }

   @Override
   public final int getPlayButtonId() {
      return R.id.quickstart_spin_play;
   }

   @Override
   public final int getLoadingId() {
      return R.id.quickstart_spin_loading;
   }

   @Override
   public final int getSwitcherId() {
      return R.id.quickstart_spin_desc_root;
   }

   @Override
   public final int getProgressId() {
      return R.id.quickstart_spin_progress;
   }

   @Override
   public final CharSequence getDescription(boolean playMoney) {
      LabelInfo label = null;
      Countdown filter = this.engine.session.spinCountdowns.ranking(playMoney);
      StyledTextBuilder2 sb = new StyledTextBuilder2();
      Resources r = this.root.getResources();
      Context context = this.root.getContext();
      int gray = ThemeResolver.asColors(context).getColor(R.color.gray_silver);
      int blueGray = ThemeResolver.asColors(context).getColor(R.color.blue_gray);
      sb.setForegroundColor(gray);
      // The game label comes from a fixed type code, not from the filter; the amount after the
      // buy-ins label is filter.getDuration().
      sb.appendText(ThemeResolver.asStrings(r).getString(GameType.labelResId((byte)2))).appendNewline().appendText(ThemeResolver.asStrings(r).getString(R.string.lobby_filter_buyins));
      if(!playMoney) {
         sb.setForegroundColor(blueGray).appendText("$");
      }

      sb.setForegroundColor(blueGray).appendText(ChipFormatter.formatAmount(filter.getDuration()));
      sb.appendNewline().setForegroundColor(gray).appendText(ThemeResolver.asStrings(r).getString(R.string.lobby_filter_win));
      ServerDataState data = this.engine.session.serverData;
      // Filters and texts are parallel arrays chosen by money mode, so labels must be at least as
      // long as filters for a found index to be usable.
      Countdown[] filters = playMoney?data.getSpinPmFilters():data.getSpinRmFilters();
      LabelInfo[] labels = playMoney?data.getSpinPmTexts():data.getSpinRmTexts();
      // index of the first filter equal to the selected one
      Integer index = null;
      // The comparison is null-safe equals; with filters [A, B, A] and a filter equal to A, index
      // is 0.
      for(int i = 0; i < filters.length; i++) {
         if(filters[i] == null ? filter == null : filters[i].equals(filter)) {
            index = i;
            break;
         }
      }
      // No matching filter, or a null label, leaves the text ending at the win label.
      if(index != null) {
         label = labels[index.intValue()];
      }
      if(label != null) {
         sb.appendText(" ");
         // A highlighted label gets a ticket icon. The image span covers the four characters of
         // the word icon, keeps the trailing space before the text, and is shifted by the
         // filter_ticket_translate_y dimension.
         if(label.isHighlighted()) {
            int dy = ThemeResolver.asDimensions(r).getDimension(R.dimen.filter_ticket_translate_y);
            Drawable d = ViewUtils2.getScaledDrawable(context, R.drawable.ticket, ThemeResolver.asDimensions(r).getDimension(R.dimen.quickstart_filter_desc_text_size));
            SpannableStringBuilder str = new SpannableStringBuilder("icon ");
            str.setSpan(new OffsetImageSpan(d, dy), 0, 4, 17);
            sb.appendText(str);
         }

         sb.setForegroundColor(blueGray).appendText(label.getText());
      }

      return sb.getText();
   }

   @Override
   public final Fragment createFragment(boolean playMoney, Rect buttonRect) {
      SpinQuickFilterFragment fragment = SpinQuickFilterFragment.newInstance(playMoney, buttonRect);
      return fragment;
   }

   @Override
   public final void onPlay() {
      // The registrar gets the lobby switch state, and SpinBalanceHandler is set as its result
      // listener before the query is enqueued. The query then sends 0 when registrar.playMoney is
      // true and 1 otherwise.
      QuickSpinRegistrar registrar = new QuickSpinRegistrar(this.engine, LobbyBaseFragment.isLobbySwitchOn());
      Function1<Boolean, Unit> listener = new SpinBalanceHandler(this);
      registrar.resultListener = listener;
      (new ByteModeQuery(registrar.engine)).enqueue(Byte.valueOf(registrar.playMoney?(byte)0:(byte)1), new QuickSpinStartHandler(registrar));
   }
}
