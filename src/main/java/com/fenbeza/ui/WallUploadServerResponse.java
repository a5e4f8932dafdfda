/*
 * On a 200, stores the "id" of the first object in the "response" array as uploadId; if the JSON
 * does not parse as expected, isAuthError decides whether to queue an AuthErrorResponse. Other
 * statuses leave uploadId null.
 */
package com.fenbeza.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class WallUploadServerResponse extends HttpResponse {
  public String uploadId;

  public WallUploadServerResponse() {
    super(-62, true);
  }

  public final void handle(ScreenEngine component) {
    if (this.getResponseCode() == 200) {
      String text = this.getText();

      try {
        JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
        JSONArray array = json.getJSONArray("response");
        // An empty "response" array makes get(0) throw JSONException, which goes to the catch
        // below.
        JSONObject obj = (JSONObject) array.get(0);
        this.uploadId = obj.getString("id");
      } catch (JSONException ex) {
        if (isAuthError()) {
          component.eventBus.queueCommand(new AuthErrorResponse());
        }
      }
    }

  }

  /**
   * Looks for error_code 5 inside the "error" object, or at the top level when that object is
   * absent. Any exception gives false.
   */
  private boolean isAuthError() {
    try {
      String text = this.getText();
      JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
      JSONObject error = json.optJSONObject("error");
      if (error != null) {
        json = error;
      }
      if (json.getInt("error_code") == 5) {
        return true;
      }
    } catch (Exception ex) {
    }

    return false;
  }

  public String toString() {
    return super.toString();
  }
}
