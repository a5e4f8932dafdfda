package com.fenbeza.ui;

import com.fenbeza.fragments.intro.LoadingConnectFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Casts each event-bus result to NotePacket; any other type throws ClassCastException. It does not
 * touch the view itself but posts a HostTextRunnable through hostText.post, so the text is set on
 * the UI thread.
 */
public final class HostTextCallback implements Function1 {
   final LoadingConnectFragment fragment;

   public HostTextCallback(LoadingConnectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object result) {
      NotePacket packet = (NotePacket) result;
      this.fragment.hostText.post(new HostTextRunnable(this, packet));
      return Unit.INSTANCE;
   }
}
