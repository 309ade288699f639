// Stand-in for Smaato's BannerViewLoader: y(...) attaches a request to a load, o(...) starts a load with its
// settings, A(...) shows the loaded banner in its view; d_2 is one banner load.
package com.smaato.sdk.banner.widget;

import android.view.View;

import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.ad.AdSettings;

public class BannerViewLoader {
    private d_2 currentLoad;
    private BannerView bannerView;

    public static final class d_2 {
        public AdRequest request;
        public AdSettings settings;
    }

    public static d_2 y(d_2 load, AdRequest request) {
        load.request = request;
        return load;
    }

    public static void o(BannerViewLoader loader, d_2 load, AdSettings settings) {
        load.settings = settings;
        loader.currentLoad = load;
    }

    public static void A(BannerViewLoader loader, BannerView view) {
        loader.bannerView = view;
        view.setVisibility(View.VISIBLE);
    }
}
