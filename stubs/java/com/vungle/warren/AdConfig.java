// Stand-in for Vungle's AdConfig: the playback options given to Vungle.playAd, and the ad sizes.
package com.vungle.warren;

public class AdConfig {

    public AdConfig() {
    }

    /** Ad sizes, in dp. */
    public enum AdSize {
        /**
         * Vungle's AdSize also has VUNGLE_MREC and other banner sizes.
         */
        BANNER(320, 50);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
