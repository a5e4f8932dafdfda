package com.fenbeza.ui;

import com.fenbeza.fragments.intro.LoadingConnectFragment;
import com.fenbeza.ui.epq;
import kotlin.Unit;

public final class HostTextCallback implements epq {
   final LoadingConnectFragment fragment;

   public HostTextCallback(LoadingConnectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public Object a(Object result) {
      NotePacket packet = (NotePacket) result;
      // Sets the text through hostText's own post so the view changes on the UI thread.
      this.fragment.hostText.post(new HostTextRunnable(this, packet));
      return Unit.INSTANCE;
   }
}
