/*
 * On a 200, reads upload_url from the "response" object and queues a PhotoUploadRequest to that
 * URL with the stored photo path. If the JSON does not parse as expected and the body holds a
 * nested error code of 5, it queues an AuthErrorResponse.
 */
package com.fenbeza.ui;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class UploadUrlResponse extends HttpResponse {
  private final String photoName;

  public UploadUrlResponse(String photo) {
    super(-59, true);
    this.photoName = photo;
  }

  public final void handle(ScreenEngine component) {
    if (this.getResponseCode() == 200) {
      String text = this.getText();
      try {
        JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
        // A missing "response" or "upload_url" key throws JSONException and goes to the catch
        // below.
        JSONObject response = json.getJSONObject("response");
        if (response != null) {
          String uploadUrl = response.getString("upload_url");
          if (uploadUrl != null) {
            component.eventBus.queueCallback(new PhotoUploadRequest(uploadUrl, this.photoName));
          }
        }
      } catch (JSONException ex) {
        if (isAuthError()) {
          component.eventBus.queueCommand(new AuthErrorResponse());
        }
      }
    }

  }

  /**
   * Needs the nested "error" object; a top-level error_code alone gives false, as does any
   * JSONException.
   */
  private boolean isAuthError() {
    String text = this.getText();
    try {
      JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
      JSONObject error = json.getJSONObject("error");
      if (error.getInt("error_code") == 5) {
        return true;
      }
    } catch (JSONException ex) {
    }

    return false;
  }

  public String toString() {
    return super.toString();
  }
}
