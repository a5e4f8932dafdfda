package com.fenbeza.ui;

import com.fenbeza.fragments.intro.GoJ2meFragment;
import com.fenbeza.view.ProgressBar;

/**
 * Updates a GoJ2meFragment's progress bar, percentage text and size text for one pair of byte
 * counts. When downloaded equals total, it asks the application to install the file at the
 * downloader's final path and then finishes the activity.
 */
public final class DownloadProgressRunnable implements Runnable {
   private final GoJ2meFragment fragment;
   private final long downloaded;
   private final long total;

   @Override
   public void run() {
      GoJ2meFragment fragment = this.fragment;
      long downloaded = this.downloaded;
      long total = this.total;
      // Multiplying by 100 before dividing keeps integer precision: 512 of 2048 bytes gives 51200
      // / 2048 = 25. total must be nonzero here.
      int progress = (int) (100L * downloaded / total);
      ProgressBar progressBar = fragment.progressBar;
      progressBar.progress = progress;
      progressBar.invalidate();
      fragment.apkProgressText.setText(progress + "%");
      long megaBytes = total / 1048576L;
      // Whole megabytes plus the remainder in whole kilobytes divided by 1024. For 3,670,016 bytes
      // that is 3 MB, a remainder of 524,288 bytes, 512 KB / 1024 = 0.5, so the text reads 3.50
      // MB.
      float size = megaBytes + (total - 1048576L * megaBytes) / 1024L / 1024.0F;
      fragment.apkSizeText.setText(String.format("%.2f MB", Float.valueOf(size)));
      if (downloaded == total) {
         ((ScreenHost) fragment.getActivity().getApplication()).installApk(fragment.downloader.finalPath);
         fragment.getActivity().finish();
      }

   }

   public DownloadProgressRunnable(GoJ2meFragment fragment, long downloaded, long total) {
      super();
      this.fragment = fragment;
      this.downloaded = downloaded;
      this.total = total;
   }
}
