/*
 * POSTs a single non-text param "photo" whose value is a file path; because it is not text,
 * isUrlEncoded is false and RequestThread sends the file as multipart form data.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public final class PhotoUploadRequest extends HttpRequest {

  public PhotoUploadRequest(String url, String photo) {
    super((byte) -61, url, true);
    List<RequestParam> params = new ArrayList<>();
    params.add(new RequestParam("photo", photo, false));
    this.addParams(params);
    this.handler = new PhotoUploadResponse();
  }
}
