/*
 * Reads the body and keeps its text in text2 when there is one; isAuthError then looks for
 * error_code 5 inside "error", or at the top level when that object is absent.
 */
package com.fenbeza.ui;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class TextResponse extends HttpResponse {
  public String text2;

  public TextResponse() {
    super(-60, true);
  }

  public final void readStream(InputStream is, int totalLength) {
    super.readStream(is, totalLength);
    if (this.body != null) {
      this.text2 = this.getText();
    }

  }

  public final boolean isAuthError() {
    try {
      JSONObject json = (JSONObject) (new JSONTokener(this.text2)).nextValue();
      JSONObject error = json.optJSONObject("error");
      if (error != null) {
        json = error;
      }
      if (json.getInt("error_code") == 5) {
        return true;
      }
    } catch (JSONException ex) {
      // A JSONException is logged and gives false; a missing error_code lands here as well.
      Logger.logException(ex);
    }

    return false;
  }
}
