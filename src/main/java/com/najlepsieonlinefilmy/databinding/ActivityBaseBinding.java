package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_base.xml: the main screen with its banner slots.
public final class ActivityBaseBinding {

    public final View root;
    public final Toolbar toolbar;
    public final FrameLayout mainContainer;
    public final FrameLayout unityBannerContainer;
    public final View appodealBannerView;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout maxBannerContainer;

    public ActivityBaseBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        mainContainer = root.findViewById(R.id.mainContainer);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
        appodealBannerView = root.findViewById(R.id.appodealBannerView);
        ironSourceBannerContainer = root.findViewById(R.id.ironSourceBannerContainer);
        maxBannerContainer = root.findViewById(R.id.maxBannerContainer);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityBaseBinding(inflater.inflate(R.layout.activity_screens_base, parent, attachToParent));
    }
}
