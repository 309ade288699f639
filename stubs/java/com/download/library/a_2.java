// Stand-in for the download library's listener: a() reports progress, b() the result of a download.
package com.download.library;

import android.net.Uri;

import a6.w_2;

public class a_2 {

    /**
     * Progress of {@code url}: bytes downloaded so far, total length (-1 when unknown) and the
     * milliseconds spent so far.
     */
    public void a(String url, long downloaded, long length, long useTime) {
    }

    /**
     * Result: throwable is null on success; path is the target file. Returns whether the
     * listener handled the result itself.
     */
    public boolean b(Throwable throwable, Uri path, String url, w_2 info) {
        return false;
    }
}
