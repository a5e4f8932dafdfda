/*
 * Bodiless response carrying an owner id, a timestamp and a photo string; only ownerId is readable
 * from outside.
 */
package com.fenbeza.ui;

public final class PhotoSaveResponse extends HttpResponse {
  public final String ownerId;
  private final long timestamp;
  private final String photo;

  public PhotoSaveResponse(String ownerId, long time, String photo) {
    super(-64, false);
    this.ownerId = ownerId;
    this.timestamp = time;
    this.photo = photo;
  }
}
