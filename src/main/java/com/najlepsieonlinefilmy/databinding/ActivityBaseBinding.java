/*
 * Finds the main screen's toolbar, content container, rows and banner slots by id and keeps them
 * in final fields; inflate builds the layout and hands its tree to the constructor, and any id the
 * layout lacks leaves its field null.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_base.xml: the main screen, its rows and its banner slots.
public final class ActivityBaseBinding {

    public final View root;
    public final Toolbar toolbar;
    public final FrameLayout mainContainer;
    public final ScrollView homeContent;
    /**
     * The genres row is a LinearLayout, while the other rows are RecyclerViews, each of which
     * shows nothing until the screen gives it a layout manager and an adapter.
     */
    public final LinearLayout genresRow;
    public final RecyclerView rvFeatured;
    public final RecyclerView rvLatestEpisodes;
    public final RecyclerView rvTop;
    public final RecyclerView rvLatestMovies;
    public final RecyclerView rvPopular;
    public final RecyclerView rvSeries;
    public final RecyclerView rvAnimes;
    public final RecyclerView rvStreaming;
    public final RecyclerView rvSerieEpisodes;
    public final RecyclerView rvAnimeEpisodes;
    public final RecyclerView rvNetworks;
    public final RecyclerView rvUpcoming;
    /**
     * Three of the banner slots are FrameLayouts into which views can be added; the fourth is
     * typed as a plain View.
     */
    public final FrameLayout unityBannerContainer;
    public final View appodealBannerView;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout maxBannerContainer;

    public ActivityBaseBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        mainContainer = root.findViewById(R.id.mainContainer);
        homeContent = root.findViewById(R.id.homeContent);
        // The row ids are snake_case while the toolbar and container ids are camelCase, so each
        // field must read exactly the id written on its line.
        genresRow = root.findViewById(R.id.genres_row);
        rvFeatured = root.findViewById(R.id.rv_featured);
        rvLatestEpisodes = root.findViewById(R.id.rv_latest_episodes);
        rvTop = root.findViewById(R.id.rv_top);
        rvLatestMovies = root.findViewById(R.id.rv_latest_movies);
        rvPopular = root.findViewById(R.id.rv_popular);
        rvSeries = root.findViewById(R.id.rv_series);
        rvAnimes = root.findViewById(R.id.rv_animes);
        rvStreaming = root.findViewById(R.id.rv_streaming);
        rvSerieEpisodes = root.findViewById(R.id.rv_serie_episodes);
        rvAnimeEpisodes = root.findViewById(R.id.rv_anime_episodes);
        rvNetworks = root.findViewById(R.id.rv_networks);
        rvUpcoming = root.findViewById(R.id.rv_upcoming);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
        appodealBannerView = root.findViewById(R.id.appodealBannerView);
        ironSourceBannerContainer = root.findViewById(R.id.ironSourceBannerContainer);
        maxBannerContainer = root.findViewById(R.id.maxBannerContainer);
    }

    /**
     * With attachToParent true and a parent given, the binding's root is that parent, not the
     * screen's own top view.
     */
    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityBaseBinding(inflater.inflate(R.layout.activity_screens_base, parent, attachToParent));
    }
}
