// Stand-in for the download library's DownloadTask: downloads a URL to a file on a background thread.
package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    private static final int TIMEOUT_MS = 20000;
    private static final long PROGRESS_INTERVAL_MS = 200L;

    private final String url;
    private final File file;
    private final DownloadListenerAdapter listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(String url, File file, DownloadListenerAdapter listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    /** Starts the download; the listener is called on the main thread. */
    public void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "download-task");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() {
        long startedAt = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        Throwable failure = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long downloaded = 0L;
                long lastReport = 0L;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(downloaded, length, now - startedAt);
                    }
                }
                postProgress(downloaded, length, SystemClock.elapsedRealtime() - startedAt);
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            failure = e;
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        postResult(failure);
    }

    private void postProgress(final long downloaded, final long length, final long usedTime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(url, downloaded, length, usedTime);
            }
        });
    }

    private void postResult(final Throwable failure) {
        final Uri path = Uri.fromFile(file);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(failure, path, url, DownloadTask.this);
            }
        });
    }
}
