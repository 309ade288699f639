// Stand-in for Appnext's BannerAdRequest: the request a banner view loads with.
package com.appnext.banners;

public class BannerAdRequest {
    public BannerAdRequest() {
    }
}
