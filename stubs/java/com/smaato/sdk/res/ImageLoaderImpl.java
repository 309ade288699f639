// Stand-in for Smaato's ImageLoaderImpl: loads images by url; b_2 is one load, a its url.
package com.smaato.sdk.res;

public class ImageLoaderImpl {

    public static final class b_2 {
        public final String a;

        public b_2(String url) {
            this.a = url;
        }
    }
}
