// Stand-in for Google Mobile Ads' VideoOptions: video playback options for native ads, built by VideoOptions.Builder.
package com.google.android.gms.ads;

public final class VideoOptions {

    VideoOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
