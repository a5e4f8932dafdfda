/*
 * On a 200 status, clears the crash reporter's cached text and deletes error.log; any other status
 * leaves both in place.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.FenbeZa;

public final class ErrorLogResponse extends HttpResponse {

  public ErrorLogResponse() {
    super(-58, true);
  }

  public final void handle(ScreenEngine component) {
    if (this.getResponseCode() == 200) {
      // The cast requires the engine's environment to be a FenbeZa and throws ClassCastException
      // otherwise.
      ErrorLog errorLog = ((FenbeZa) component.environment).crashReporter;
      errorLog.text = null;
      errorLog.client.deleteFile("error.log");
    }

  }
}
