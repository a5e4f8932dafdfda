/*
 * Describes an image by a saved flag and an id, with a (0, 0) anchor. The four-argument form also
 * wraps the given bytes in an ImageData, whose constructor throws IllegalArgumentException for an
 * unknown signature. getImageData is empty for the two-argument form.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import java.util.Optional;


public final class ImageSpec implements PointProvider {
   private final boolean isSaved;
   private final String id;
   private final Point size;
   private final ImageData imageData;

   public ImageSpec(boolean isSaved, String id) {
      super();
      this.size = new Point(0, 0);
      this.isSaved = isSaved;
      this.id = id;
      this.imageData = null;
   }

   public ImageSpec(boolean isSaved, String id, byte[] data, long lastModified) {
      super();
      this.size = new Point(0, 0);
      this.isSaved = isSaved;
      this.id = id;
      this.imageData = new ImageData(isSaved, id, data, lastModified);
   }

   @Override
   public final Point getAnchor() {
      return this.size;
   }

   public final Optional<ImageData> getImageData() {
      return Optional.ofNullable(this.imageData);
   }
}
