// Stand-in for the Cast SDK's MediaQueueItem: one entry of a Cast media queue; field b is its item id (0 until the queue assigns one).
package com.google.android.gms.cast;

public final class MediaQueueItem {

    public static final int INVALID_ITEM_ID = 0;

    public final MediaInfo media;
    public final boolean autoplay;
    public final double preloadTime;
    /** The item id; assigned when the item is put into a queue. */
    public int b = INVALID_ITEM_ID;

    MediaQueueItem(MediaInfo media, boolean autoplay, double preloadTime) {
        this.media = media;
        this.autoplay = autoplay;
        this.preloadTime = preloadTime;
    }

    public static final class Builder {

        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            if (media == null) {
                throw new IllegalArgumentException("media cannot be null.");
            }
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /** Sets the preload time in seconds. */
        public Builder setPreloadTime(double preloadTime) {
            if (Double.isNaN(preloadTime) || preloadTime < 0) {
                throw new IllegalArgumentException("preloadTime cannot be negative or NaN.");
            }
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay, preloadTime);
        }
    }
}
