/*
 * Stores ImageData records as files in two subfolders, image/ and icon/, under the app's files
 * directory, and keeps the list of file names for each in memory. The constructor creates both
 * folders and loads the names they already hold. save writes a record's toBytes form into the
 * folder chosen by its flag and adds the name to the list. load opens only names in that list and
 * parses them with ImageData.fromBytes. A true flag selects the map entry at index 1, a false flag
 * the entry at index 0.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import android.support.v4.util.SimpleArrayMap;

final class ImageStore {
    /**
     * Maps each folder path, which ends in "/", to the file names known in it. load builds a file
     * path by appending a name to the key.
     */
    final SimpleArrayMap<String, ArrayList<String>> cache;
    private String directory;

    private ImageStore(Context context, String variant) {
        this.cache = new SimpleArrayMap<>();
        this.directory = context.getFilesDir().getPath() + "/" + variant + "/";
        this.cache.put(this.directory + "image/", new ArrayList<>());
        this.cache.put(this.directory + "icon/", new ArrayList<>());

        for(int i = 0; i < this.cache.size(); ++i) {
            File directory = new File(this.cache.keyAt(i));
            directory.mkdirs();

            // Names already on disk are loaded here, so files saved in an earlier run can be
            // loaded without being saved again.
            this.cache.valueAt(i).addAll(Arrays.asList(directory.list()));
        }

    }

    ImageStore(Context context) {
        this(context, "saved_images");
    }

    final boolean save(ImageData data) {
        boolean result = false;
        // A record with a lastModified of -1 is never saved; save returns false.
        if(data.lastModified != -1) {
            byte[] array = data.toBytes();
            StatFs statFs = new StatFs(this.directory);
            long availableBytes;

            // Before API 18 only the int getters exist. Their values are widened to long before
            // multiplying, since 2,000,000 blocks of 4096 bytes make 8,192,000,000, which is
            // beyond int range.
            if(Build.VERSION.SDK_INT < 18) {
                int availableBlocks = statFs.getAvailableBlocks();
                int blockSize = statFs.getBlockSize();
                availableBytes = ((long)availableBlocks * (long)blockSize);
            } else {
                long availableBlocks = statFs.getAvailableBlocksLong();
                long blockSize = statFs.getBlockSizeLong();
                availableBytes = availableBlocks * blockSize;
            }

            // When free space is below the serialized size, nothing is written and save returns
            // false.
            if(availableBytes >= array.length) {
                String name = data.name;
                File folder = new File(this.cache.keyAt(data.flag? 1:0));
                File file = new File(folder, name);

                try {
                    // Canonical paths resolve "..", so a name that leads outside the chosen
                    // folder, such as "../other", throws here. save then returns false without
                    // writing.
                    if(!isInside(folder, file)) {
                        throw new IOException("invalid image name: " + name);
                    }

                    try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(array);
                        fileOutputStream.flush();
                    }

                    // The name is added only after the write succeeds. Saving the same name again
                    // overwrites the file and appends the name a second time, which the contains
                    // check in load still handles.
                    this.cache.valueAt(data.flag? 1:0).add(name);
                    result = true;

                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    private static boolean isInside(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    final Optional<ImageData> load(boolean flag, String name) {
        // A name that is not in the in-memory list returns empty without touching the disk.
        if(cache.valueAt(flag? 1:0).contains(name)) {
            try (FileInputStream in = new FileInputStream(cache.keyAt(flag? 1:0) + name)) {

                // The array is sized from available(), and the loop reads until it is full. An
                // early end of stream throws, and load returns empty.
                byte[] data = new byte[in.available()];
                int index = 0;

                while(index < data.length) {
                    int nread = in.read(data, index, data.length - index);
                    if(nread == -1) {
                        throw new IOException();
                    }

                    index += nread;
                }

                return ImageData.fromBytes(data);

            } catch (IOException e) {
                new StringBuilder("get: ").append(e.getMessage());
            }
        }

        return Optional.empty();
    }
}
