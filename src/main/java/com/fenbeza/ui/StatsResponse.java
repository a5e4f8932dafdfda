/*
 * Completes the head of the recorder's event queue while holding its lock. On a 200, sets the
 * launch or register flag for types 1 and 2 and removes the event. On any other status, clears
 * sent, restarts the flush timer and tick action, and returns without sending the next event.
 */
package com.fenbeza.ui;

public final class StatsResponse extends HttpResponse {

  public StatsResponse() {
    super(-57, true);
  }

  public final void handle(ScreenEngine component) {
    EventRecorder recorder = component.router;
    synchronized (recorder.lock) {
      EventRecord r = null;
      if (recorder.events.size() > 0) {
        r = recorder.events.get(0);
        if (r.sent) {
          if (this.getResponseCode() != 200) {
            if (this.getResponseCode() == 0) {
              // A status of 0 means no status was read, so one attempt is taken back off the
              // event's count.
              --r.attempts;
            }

            r.sent = false;
            recorder.flushTimer.start();
            recorder.engine.taskQueue.addLoopAction(recorder.tickAction);
            return;
          }

          switch (r.type) {
            case 1:
              recorder.engine.environment.getRoot().setBoolean("launch_recorded", true);
              break;
            case 2:
              recorder.engine.environment.getRoot().setBoolean("register_recorded", true);
          }

          recorder.removeEvent(r);
        }
      }
    }

    // Runs outside the lock after a success, or when the queue is empty or its head is not marked
    // sent.
    recorder.sendNextEvent();
  }
}
