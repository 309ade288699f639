// Stand-in for Google Mobile Ads' AdRequest: the request passed to an ad load, built by AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
