package com.fenbeza.ui;

/**
 * Runs on the UI thread once HostTextCallback posts it, and sets the connect fragment's hostText
 * to the packet's tag.
 */
final class HostTextRunnable implements Runnable {
   private final HostTextCallback callback;
   private final NotePacket packet;

   @Override
   public void run() {
      HostTextCallback callback = this.callback;
      NotePacket it = this.packet;
      callback.fragment.hostText.setText(it.tag);
   }

   HostTextRunnable(HostTextCallback callback, NotePacket packet) {
      super();
      this.callback = callback;
      this.packet = packet;
   }
}
