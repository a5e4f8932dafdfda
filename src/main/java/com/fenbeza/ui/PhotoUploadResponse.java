/*
 * On a 200, reads server, photo and hash from the JSON body; when that fails and the body has a
 * top-level error_code of 5, queues an AuthErrorResponse. Other statuses leave all three fields
 * null.
 */
package com.fenbeza.ui;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PhotoUploadResponse extends HttpResponse {
  public String server;
  public String photo;
  public String hash;

  public PhotoUploadResponse() {
    super(-61, true);
  }

  public String toString() {
    return super.toString();
  }

  public final void handle(ScreenEngine component) {
    if (this.getResponseCode() == 200) {
      String text = this.getText();

      try {
        JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
        // getString throws JSONException for a missing key, so fields read before the missing one
        // keep their values; a body lacking "hash" still sets server and photo.
        this.server = json.getString("server");
        this.photo = json.getString("photo");
        this.hash = json.getString("hash");
        StringBuilder sb = (new StringBuilder()).append("server -> ").append(this.server);
        sb = new StringBuilder().append("photo -> ").append(this.photo);
        sb = new StringBuilder().append("hash -> ").append(this.hash);
      } catch (JSONException ex) {
        if (isAuthError()) {
          component.eventBus.queueCommand(new AuthErrorResponse());
        }
      }
    }

  }

  /**
   * Checks error_code only at the top level, not inside an "error" object; any exception, or any
   * other code, gives false.
   */
  private boolean isAuthError() {
    try {
      String text = this.getText();
      JSONObject json = (JSONObject) (new JSONTokener(text)).nextValue();
      if (json.getInt("error_code") == 5) {
        return true;
      }
    } catch (Exception ex) {
    }

    return false;
  }
}
