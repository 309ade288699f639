/*
 * Downloads the first URL it is given to destinationPath on a static single-thread executor, so
 * downloads from every instance run one after another. Once the file is written, the callback runs
 * on the main looper. A non-2xx status or an I/O error is logged and ends the task without calling
 * back. A ZipException thrown by the callback is caught and logged on the main thread.
 */
package com.najlepsieonlinefilmy.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Downloads a file (a subtitles zip) to a path off the main thread, then hands the file to its callback on the main thread.
public class FileDownloader {

    // Told once the file is on disk.
    public interface Callback {
        void onFileDownloaded(File file) throws ZipException;
    }

    private static final String TAG = "FileDownloader";
    /**
     * The executor is static and never shut down, so queued downloads share this one worker
     * thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final String destinationPath;
    public final Callback callback;

    public FileDownloader(String destinationPath, Callback callback) {
        this.destinationPath = destinationPath;
        this.callback = callback;
    }

    /**
     * Downloads the first url; a failed download is logged and the callback is not told.
     */
    public void execute(String... urls) {
        // Only urls[0] is read. Calling with no arguments throws ArrayIndexOutOfBoundsException on
        // the caller's thread, before anything is queued.
        final String url = urls[0];
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(destinationPath);
                try {
                    download(url, file);
                } catch (IOException e) {
                    Log.e(TAG, "Download of " + url + " failed", e);
                    // Returning here skips the post below.
                    return;
                }
                // Posting to the main looper runs the callback on the UI thread whatever thread
                // called execute.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onFileDownloaded(file);
                        } catch (ZipException e) {
                            Log.e(TAG, "Reading " + file + " failed", e);
                        }
                    }
                });
            }
        });
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Integer division keeps the hundreds digit. For example, 206 gives 2 and passes,
            // while 404 gives 4 and throws.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File parent = file.getParentFile();
            // getParentFile is null for a bare file name. The result of mkdirs is ignored, so a
            // failure to create the folder shows up as an error from FileOutputStream.
            if (parent != null) {
                parent.mkdirs();
            }
            // FileOutputStream replaces any existing file at the path. try-with-resources closes
            // both streams even when a read or write throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the count actually read is written,
                // so a short last chunk is copied exactly.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            // Runs after success and after every exception, including the status check above.
            connection.disconnect();
        }
    }
}
