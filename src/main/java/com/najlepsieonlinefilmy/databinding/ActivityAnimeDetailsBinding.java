/*
 * Finds each view of the anime details layout once, by id, and keeps it in a public final field,
 * so the screen can read its views without searching again. inflate builds the view tree and
 * passes it to the constructor; the constructor can also wrap a tree that was inflated elsewhere.
 * An id missing from the layout leaves its field null. A view whose class differs from its field's
 * type throws ClassCastException while the constructor runs.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.SeasonSpinner;

// View holder for activity_screens_anime_details.xml: the views the anime details code reads.
public final class ActivityAnimeDetailsBinding {

    /**
     * The view passed in; through inflate this is what LayoutInflater returned, which is the
     * parent itself when attachToParent is true and parent is not null, and otherwise the layout's
     * own top view.
     */
    public final View root;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView releaseYear;
    public final TextView seasonsCount;
    public final TextView genreText;
    public final TextView viewsCount;
    public final TextView ratingText;
    public final RatingBar ratingBar;
    public final TextView overviewText;
    /**
     * The buttons typed as plain View accept any view class at their ids; favoriteButton alone is
     * an ImageView, which lets callers change its image.
     */
    public final View playButton;
    public final ImageView favoriteButton;
    public final View shareButton;
    public final View downloadButton;
    public final View actionButton;
    /**
     * The history and resume views are only found here; showing or hiding them is up to the
     * screen's code.
     */
    public final View historyLayout;
    public final TextView historyTitle;
    public final View resumePlay;
    public final View resumeProgressLayout;
    public final ProgressBar resumeProgress;
    public final TextView resumeTimeRemaining;
    /**
     * The layout must hold a SeasonSpinner at this id, or the cast inside findViewById fails.
     */
    public final SeasonSpinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    public final RecyclerView seasonRecyclerView;
    public final View emptySeasonsView;
    public final RecyclerView castRecyclerView;
    /**
     * From here down to maxBannerContainer are the ad views and containers, each under its own id;
     * the FrameLayout fields are containers into which views can be added at run time.
     */
    public final View adsSection;
    public final View adViewContainer;
    public final ImageView adImage;
    public final View adLayout;
    public final View bannerContainer;
    public final FrameLayout unityBannerContainer;
    public final View startAppBanner;
    public final View facebookNativeLayout;
    public final View facebookNativeContainer;
    public final LinearLayout nativeAdLayout;
    public final LinearLayout adChoicesContainer;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout ironSourceBannerContainer;
    public final BannerView appnextBanner;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout maxBannerContainer;
    /**
     * appBar is typed FrameLayout, so the layout's view at that id must be a FrameLayout or a
     * subclass of it.
     */
    public final FrameLayout appBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Each lookup searches root's subtree once, so views added later under these ids do not appear
     * in the fields.
     */
    public ActivityAnimeDetailsBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        scrollView = root.findViewById(R.id.scrollView);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        releaseYear = root.findViewById(R.id.releaseYear);
        seasonsCount = root.findViewById(R.id.seasonsCount);
        genreText = root.findViewById(R.id.genreText);
        viewsCount = root.findViewById(R.id.viewsCount);
        ratingText = root.findViewById(R.id.ratingText);
        ratingBar = root.findViewById(R.id.ratingBar);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        actionButton = root.findViewById(R.id.actionButton);
        historyLayout = root.findViewById(R.id.historyLayout);
        historyTitle = root.findViewById(R.id.historyTitle);
        resumePlay = root.findViewById(R.id.resumePlay);
        resumeProgressLayout = root.findViewById(R.id.resumeProgressLayout);
        resumeProgress = root.findViewById(R.id.resumeProgress);
        resumeTimeRemaining = root.findViewById(R.id.resumeTimeRemaining);
        seasonsSpinner = root.findViewById(R.id.seasonsSpinner);
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        seasonRecyclerView = root.findViewById(R.id.seasonRecyclerView);
        emptySeasonsView = root.findViewById(R.id.emptySeasonsView);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        adsSection = root.findViewById(R.id.adsSection);
        adViewContainer = root.findViewById(R.id.adViewContainer);
        adImage = root.findViewById(R.id.adImage);
        adLayout = root.findViewById(R.id.adLayout);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
        startAppBanner = root.findViewById(R.id.startAppBanner);
        facebookNativeLayout = root.findViewById(R.id.facebookNativeLayout);
        facebookNativeContainer = root.findViewById(R.id.facebookNativeContainer);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        adChoicesContainer = root.findViewById(R.id.adChoicesContainer);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        ironSourceBannerContainer = root.findViewById(R.id.ironSourceBannerContainer);
        appnextBanner = root.findViewById(R.id.appnextBanner);
        vungleBannerContainer = root.findViewById(R.id.vungleBannerContainer);
        maxBannerContainer = root.findViewById(R.id.maxBannerContainer);
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
    }

    /**
     * parent may be null; the layout is then attached nowhere and gets no LayoutParams from a
     * parent.
     */
    public static ActivityAnimeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityAnimeDetailsBinding(inflater.inflate(R.layout.activity_screens_anime_details, parent, attachToParent));
    }
}
