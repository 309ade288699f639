// Stand-in for Google Mobile Ads' MediaContent: the main media of a native ad, shown by a MediaView.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {

    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
