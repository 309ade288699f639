// Stand-in for Smaato's ImageTarget: receives the bitmap loaded for an image url.
package com.smaato.sdk.res;

import android.graphics.Bitmap;

public interface ImageTarget {
    void onSuccess(String url, Bitmap bitmap);
}
