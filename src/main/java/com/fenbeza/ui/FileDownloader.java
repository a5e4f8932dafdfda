/*
 * Downloads a single URL into a file named after the URL's last path segment, kept in the public
 * Downloads directory when external storage is mounted and in the app's files directory otherwise.
 * The constructor and DownloadStarter both call checkExisting, which sets status to GOT_FILE and
 * reports completion if the final file exists, or lets checkStorage set READY or NO_STORAGE.
 * startDownload may first wait for write permission; DownloadStarter then runs downloadTo on a
 * worker thread, which appends to a ".download" file, resumes with an HTTP Range header, retries
 * on errors and renames the file into place. Listeners are held weakly.
 */
package com.fenbeza.ui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.fenbeza.platform.MoPoMIDlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Optional;

public final class FileDownloader {
    /**
     * Retries allowed after the first attempt: retryCount goes 0, 1, 2, so a third failure takes
     * the error path and at most three attempts are made.
     */
    private static final int MAX_RETRY_COUNT = 2;

    private final Context context;
    /**
     * Held weakly so the downloader does not keep the listener alive; once it is collected, or
     * when none is set, notifications are dropped.
     */
    private WeakReference<DownloadListener> listenerRef;
    private final String fileName;
    /**
     * Set to 100 only when the final file is found already present; downloadTo does not update it.
     */
    private int progress;
    public final String tempPath;
    public final String finalPath;
    private final String url;
    /**
     * Set true when downloadTo begins; clearing it makes downloadTo throw InterruptedIOException
     * before or during the copy loop and stops further retries.
     */
    public boolean active;
    /**
     * Holds one of READY, ACTIVE, GOT_FILE, ERROR or NO_STORAGE, declared at the end of the class.
     */
    public int status;
    /**
     * Retries used by the current download; DownloadStarter resets it to 0 before each new one.
     */
    int retryCount;


    public FileDownloader(String url, Context context) {
        this.context = context;
        // Everything after the last '/': a URL ending in ".../files/game.apk" gives "game.apk", so
        // finalPath ends in "/game.apk" and tempPath in "/game.apk.download".
        String temp = url.substring(url.lastIndexOf('/') + 1);

        String externalStatus = Environment.getExternalStorageState();
        // The directory is chosen once, from the storage state at construction time.
        String dirPath = (externalStatus.equals(Environment.MEDIA_MOUNTED)) ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() :
                this.context.getFilesDir().getPath();

        this.fileName = temp;
        this.finalPath = dirPath + "/" + fileName;
        this.tempPath = finalPath + ".download";
        this.url = url;
        // Sets status at once, so a new instance is already GOT_FILE, READY or NO_STORAGE; no
        // listener is set yet, so these notifications reach nobody.
        checkExisting();
    }//end FileDownloader

    private Optional<DownloadListener> getListenerOptional() {
        return Optional.ofNullable(listenerRef != null ? listenerRef.get() : null);
    }

    public synchronized void setListener(DownloadListener listener) {
        if(listener != null) {
            listenerRef = new WeakReference<>(listener);
        } else {
            listenerRef = null;
        }
    }

    private synchronized void notifyProgress(long downloaded, long total) {
        // Called from the download thread while holding this object's lock; with no live listener
        // the event is never applied.
        getListenerOptional().ifPresent(new DownloadProgressEvent(downloaded, total));
    }//end notifyProgress

    private synchronized void notifyCompleted(File local) {
        getListenerOptional().ifPresent(new DownloadCompleteEvent(local));
    }

    private synchronized void notifyError() {
        getListenerOptional().ifPresent(DownloadListener::onError);
    }

    final synchronized void notifyStarted() {
        // Calls the listener's onDownloadFailed; the no-storage, permission-denied and error paths
        // all report through here.
        getListenerOptional().ifPresent(DownloadListener::onDownloadFailed);
    }

    final void checkExisting() {
        boolean fileReady;
        File fileObj = new File(finalPath);
        fileReady = fileObj.exists();

        // An existing final file counts as done: progress is reported as its full length out of
        // its length, then completion.
        if(fileReady) {
            progress = 100;
            status = GOT_FILE;

            notifyProgress(fileObj.length(), fileObj.length());
            notifyCompleted(fileObj);
        } else {
            // Only when there is no finished file does the free-space check decide between READY
            // and NO_STORAGE.
            checkStorage();
        }//end if
    }//end checkExisting

    // Checks for available space
    public final void checkStorage() {
        double freeSpace;

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String internalPath = Environment.getExternalStorageDirectory().getPath();
            // Free space is measured on the external storage root or on the data partition, not on
            // the exact download directory.
            freeSpace = ViewUtils.getAvailableStorageBytes(internalPath);
        } else {
            String internalPath = Environment.getDataDirectory().getPath();
            freeSpace = ViewUtils.getAvailableStorageBytes(internalPath);
        }//end if
        // 10 * 1024 * 1024 = 10,485,760 bytes; with less free space than that, the download is
        // refused.
        int allocationBufferBytes = 10*1024*1024; // 10 Megs
        if (freeSpace < allocationBufferBytes) {
            status = NO_STORAGE;

            notifyStarted();
        } else {
            status = READY;
        }//end if
    }//end checkStorage

    public final void start() {
        startDownload();
    }

    public final void startDownload() {
        Runnable doDownload = new DownloadStarter(this);

        // The same DownloadStarter either runs now or is parked on the activity for a grant, while
        // a denial leads to notifyStarted.
        Runnable callback = this::notifyStarted;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean write = PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!write) {
                // The context must be a MoPoMIDlet here, or this cast throws ClassCastException.
                MoPoMIDlet scAct = ((MoPoMIDlet) context);
                scAct.permissionGrantedAction = doDownload;
                scAct.permissionDeniedAction = callback;

                PermissionUtils.requestPermission(scAct, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Nothing is downloaded in this call; work continues only through the stored
                // granted or denied action.
                return;
            }//end if
        }//end if
        // Runs on the caller's thread; DownloadStarter itself moves the transfer to a worker
        // thread.
        doDownload.run();
    }//end startDownload

    final void downloadTo(File tempFile) {
        // Marks the transfer as running; every retry sets it again through the recursive call.
        active = true;
        FileOutputStream fos = null;
        HttpURLConnection httpCon = null;
        InputStream zis = null;
        try {
            URL url = new URL(this.url);
            httpCon = (HttpURLConnection)url.openConnection();
            int downloadedSize = 0;
            // A leftover temp file of, say, 5000 bytes sends "Range: bytes=5000-", asking the
            // server for only the remaining bytes.
            if(tempFile.exists()) {
                downloadedSize = (int) tempFile.length();
                httpCon.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            }//end if
            httpCon.setRequestMethod("GET");
            httpCon.connect();

            // Grab the file
            File f = new File(tempPath);
            // HTTP_PARTIAL is 206; the response code is read only when a resume was requested.
            if(downloadedSize > 0 && httpCon.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                // Server sent the whole file: start over
                downloadedSize = 0;
                f.delete();
            }//end if
            // Check for file system existence
            if (!f.exists()) {
                f.createNewFile();
            }//end if
            // Check for external storage writability
            boolean externalStatus = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            // Without mounted external storage the bytes go through openFileOutput to
            // "<name>.download" in the app files directory, appending and world-readable below API
            // 24; otherwise f itself is opened for appending.
            fos = (!externalStatus)
                    ? context.openFileOutput(fileName + ".download",
                            Context.MODE_APPEND | (Build.VERSION.SDK_INT < 24 ? Context.MODE_WORLD_READABLE : 0))
                    : new FileOutputStream(f, true);

            zis = httpCon.getInputStream();

            // Returns -1 when the server gives no length; the loop below then reads until the
            // stream ends.
            int contentLength = httpCon.getContentLength();

            // Both values include the bytes already on disk: 5000 kept plus 20000 sent reports
            // 5000 of 25000.
            notifyProgress(downloadedSize, downloadedSize + contentLength);
            int writtenSize = 0;

            byte[] buffer = new byte[4096];
            int bufferLength;
            if (!active) {
                throw new InterruptedIOException("Canceled by user");
            }//end if
            // Stops at end of stream or once contentLength bytes have been written, so extra bytes
            // past the announced length are not stored.
            while((bufferLength = zis.read(buffer)) > 0 && (contentLength < 0 || writtenSize < contentLength)) { // Read the file bytes
                fos.write(buffer, 0, bufferLength); // Write the file
                writtenSize += bufferLength;
                // Report progress
                notifyProgress(downloadedSize+writtenSize, downloadedSize + contentLength);
                if (!active) {
                    throw new InterruptedIOException("Canceled by user");
                }
            }//end while
            // The stream is closed before the rename, and nulled so the finally block does not
            // close it again.
            fos.close();
            fos = null;
            File target;
            // The target follows the current storage state, mirroring where the output stream was
            // opened above.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                target = new File(finalPath);
            } else {
                target = new File(context.getFilesDir(), fileName);
            }//end if
            f.renameTo(target);
            // The rename's result is not read; completion is reported only if the target file
            // exists afterwards.
            if(target.exists()) {
                notifyCompleted(target);
            }//end if
        } catch(InterruptedIOException exec) {
            // canceled or timed out: back to ready state
            status = READY;
            // Caught before IOException because it is a subclass; a cancel is not retried and
            // reports onError.
            notifyError();
            return;
        } catch(MalformedURLException exec) {
            status = ERROR;
            notifyStarted();
            return;
        } catch(IOException exec) {
            // The retry reuses the same temp file, so it resumes from the bytes already written;
            // this attempt's finally runs only after the retry returns.
            if(retryCount < MAX_RETRY_COUNT && active) {
                retryCount++;
                downloadTo(tempFile);
            } else {
                status = ERROR;
                notifyStarted();
            }//end if
            return;
        } catch(Exception exec) {
            // Any other exception follows the same retry rule as an IOException.
            if(retryCount < MAX_RETRY_COUNT && active) {
                retryCount++;
                downloadTo(tempFile);
            } else {
                status = ERROR;
                notifyStarted();
            }
            return;
        } finally {
            // Runs on every path and swallows errors from closing, so cleanup never replaces the
            // outcome above.
            if(fos != null) {
                try{
                    fos.flush();
                    fos.close();
                } catch (IOException exec) { }
            }
            if(zis != null) {
                try {
                    zis.close();
                } catch (IOException exec) { }
            }
            if(httpCon != null) {
                httpCon.disconnect();
            }
        }
        // Reached only after a normal finish, since every catch returns; clearing active marks the
        // transfer idle.
        if(active) {
            active = false;
            status = GOT_FILE;
        }//end if
    }//end downloadTo

    /**
     * Values for status; DownloadStarter starts work only from READY and sets ACTIVE itself.
     */
    final static int READY = 0;
    final static int ACTIVE = 1;
    final static int GOT_FILE = 2;
    final static int ERROR = 3;
    final static int NO_STORAGE = 4;
}
