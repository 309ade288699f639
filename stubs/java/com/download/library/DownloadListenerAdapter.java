// Stand-in for the download library's DownloadListenerAdapter: onProgress reports progress, onResult the result of a download.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    /**
     * Progress of {@code url}: bytes downloaded so far, total length (-1 when unknown) and the
     * milliseconds spent so far.
     */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * Result: throwable is null on success; path is the target file. Returns whether the
     * listener handled the result itself.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, DownloadTask info) {
        return false;
    }
}
