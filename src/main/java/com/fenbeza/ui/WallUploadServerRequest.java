/*
 * GET to the remote photos API's wall-upload-server method with the access token in the query
 * string; its handler is UploadUrlResponse, which carries the photo name on to the upload step.
 */
package com.fenbeza.ui;

public final class WallUploadServerRequest extends HttpRequest {

  public WallUploadServerRequest(String accessToken, String photoName) {
    super((byte) -59, String.format("https://api.vk.com/method/photos.getWallUploadServer?access_token=%s", accessToken), false);
    this.handler = new UploadUrlResponse(photoName);
  }
}
