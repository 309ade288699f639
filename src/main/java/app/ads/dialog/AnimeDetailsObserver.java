/*
 * Fills the anime details screen from LiveData emissions, with one observer class serving several
 * roles picked by the kind passed in. Kind 0 receives the Media item. It writes the poster, title,
 * year, rating, genres and seasons into the activity's binding and starts the seasons, cast and
 * favourite requests. It then registers new instances of this class, with kinds 3, 1 and 2, on the
 * LiveData those requests feed. Those instances build the season row, build the cast row and set
 * the favourite icon. All shared state lives on the activity: its binding, adapters, flags and
 * view models are read and written directly.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.AnimeViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.LoginViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import network.NetworkResult;
import resources.ResourceState;
import details.DetailResult;
import logging.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import app.ui.actions.CastDialogs;
import app.ui.seasons.SeasonAdapter;
import app.ui.AnimeUtils;
import app.ui.SpacingItemDecoration;
import app.viewmodel.bindings.AnimeErrorHandler;
import app.viewmodel.bindings.LiveDataPoster;
import app.viewmodel.bindings.LoginErrorHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class AnimeDetailsObserver implements Observer {

    /**
     * Selects the branch in onChanged. 0 takes a Media, 1 a cast NetworkResult and 2 a favourite
     * DetailResult; any other value takes a season ResourceState.
     */
    public final int kind;

    /**
     * Activity whose binding, fields and view models every branch updates.
     */
    public final AnimeDetailsActivity activity;

    public AnimeDetailsObserver(AnimeDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The default label sits before case 0, but Java matches labels by value. Kind 0 still
        // reaches its own branch, and only values other than 0, 1 and 2 run the season code.
        switch (this.kind) {
            case 1:
                NetworkResult networkResult = (NetworkResult) o;
                // Each cast result replaces the activity's adapter with a fresh one built with the
                // activity's current internalCast flag, then hands it the result's cast list.
                activity.castAdapter = new CastDialogs(activity.settingsManager, activity, activity.internalCast);
                activity.castAdapter.items = networkResult.getCastList();
                activity.castAdapter.notifyDataSetChanged();
                activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                activity.binding.castRecyclerView.setHasFixedSize(true);
                // The row scrolls horizontally inside the page's scroll view, so nested scrolling
                // is turned off for it.
                activity.binding.castRecyclerView.setNestedScrollingEnabled(false);
                activity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,
                        false));
                activity.binding.castRecyclerView.addItemDecoration(new SpacingItemDecoration(
                        1, AnimeUtils.getSpacing(activity, 0), true));
                break;
            case 2:
                DetailResult detailResult = (DetailResult) o;
                // Only getFavorite() == 1 counts as favourite; any other value shows the add icon.
                if (detailResult.getFavorite() != 1) {
                    activity.isFavorite = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                } else {
                    activity.isFavorite = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                }
                break;
            default:
                // Any kind other than 0, 1 or 2 lands here; kind 0 registers an instance with kind
                // 3 on the season results.
                ResourceState resourceState = (ResourceState) o;
                // A new adapter is built on every emission, so the row shows only the latest
                // items.
                SeasonAdapter seasonAdapter = new SeasonAdapter();
                seasonAdapter.items = resourceState.getItems();
                seasonAdapter.notifyDataSetChanged();
                activity.binding.seasonRecyclerView.setAdapter(seasonAdapter);
                activity.binding.seasonRecyclerView.setHasFixedSize(true);
                activity.binding.seasonRecyclerView.setNestedScrollingEnabled(false);
                activity.binding.seasonRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,
                        false));
                activity.binding.seasonRecyclerView.addItemDecoration(new SpacingItemDecoration
                        (1, AnimeUtils.getSpacing(activity, 0), true));
                // The count is read after the items are assigned, so an empty result shows the
                // placeholder and any other result hides it.
                if (seasonAdapter.getItemCount() == 0) {
                    activity.binding.emptySeasonsView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.emptySeasonsView.setVisibility(View.GONE);
                }
                break;
            case 0:
                // The Media must carry numeric id and views strings and a non-null genre list,
                // because they are parsed or iterated below without checks.
                Media media = (Media) o;
                // The Animes entity gets the media id for both of its first two arguments.
                activity.animes = new Animes(media.getId(), media.getId(), media.getTitle(), media.getPosterPath());
                String image = media.getPosterPath();
                AnimeUtils.loadImage(activity, activity.binding.posterImage, image);
                String title = media.getTitle();
                activity.binding.titleText.setText(title);
                // Season UI is set only for a non-null, non-empty list. For example, three seasons
                // show "Seasons: 3" and the spinner starts at the first one; otherwise the count
                // text and spinner keep what they held.
                if (media.getSeasons() != null) {
                    if (!media.getSeasons().isEmpty()) {
                        activity.binding.seasonsCount.setText("Seasons: " + media.getSeasons().size());
                        activity.binding.seasonsSpinner.setItem(media.getSeasons());
                        activity.binding.seasonsSpinner.setSelection(0);
                        activity.binding.seasonsSpinner.setOnItemSelectedListener(
                                new ItemSelectionListener(activity, media)
                        );
                    }
                }

                activity.animeLoaded = true;
                // checkLoaded runs right after the flag is set, so it sees animeLoaded as true.
                activity.checkLoaded();
                String releaseDate = media.getFirstAirDate();
                TextView textView = activity.binding.releaseYear;
                // The first-air date is read as yyyy-MM-dd and only the year is shown, so
                // 2019-04-07 becomes 2019. A null or blank date clears the text.
                if (releaseDate != null && !releaseDate.trim().isEmpty()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                            ("yyyy-MM-dd");
                    SimpleDateFormat outDateFormat = new SimpleDateFormat
                            ("yyyy");
                    Date date;
                    try {
                        date = simpleDateFormat.parse(releaseDate);
                        String outPutDateStr = outDateFormat.format(date);
                        textView.setText(outPutDateStr);
                    } catch (ParseException e) {
                        // On a parse failure only the stack trace is logged, and the year text
                        // keeps its previous value.
                        Logger.log("%s", Arrays.toString(e.getStackTrace()));
                    }

                } else {
                    textView.setText("");
                }
                String synopsis = media.getOverview();
                activity.binding.overviewText.setText(synopsis);
                float rating = media.getVoteAverage();
                // The number is shown as given and halved for the bar, so 8.4 shows "8.4" and sets
                // a rating of 4.2.
                activity.binding.ratingText.setText(String.valueOf(rating));
                activity.binding.ratingBar.setRating(rating / 2);
                List<Genre> genres = media.getGenres();
                // Each pass overwrites the text, so the view ends up with the last genre's name;
                // an empty list leaves it unchanged.
                for (Genre g : genres) {
                    activity.binding.genreText.setText(g.getName());
                }
                for (Genre genre : genres) {
                    // Likewise, mediaGenre ends up holding the last genre's name.
                    activity.mediaGenre = genre.getName();
                }
                activity.binding.actionButton.setOnClickListener(new ActionClickListener(activity, media, 0));

                String viewCount = media.getViews();
                // Integer.parseInt throws NumberFormatException if the views string is null or not
                // a plain integer.
                activity.binding.viewsCount.setText(activity.getString(R.string.views) + AnimeUtils.formatCount(Integer.parseInt(viewCount)));

                int animeId = Integer.parseInt(media.getId());

                AnimeViewModel animeViewModel = activity.animeViewModel;
                // The seasons request runs on an IO thread and delivers on the main thread.
                // cache() lets any later subscriber reuse the single response instead of calling
                // again.
                Observable seasonsStream = animeViewModel.mediaRepository.requestInterface
                        .getAnimeSeasons(animeId, animeViewModel.settingsManager.getSettings().apiKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache();
                // Results are posted to animeSeasons and errors go to AnimeErrorHandler. Adding
                // the observer to the view model's CompositeDisposable lets the request be
                // cancelled when that container is cleared.
                LambdaObserver seasonsObserver = new LambdaObserver<>(
                        new LiveDataPoster(animeViewModel.animeSeasons, 2),
                        new AnimeErrorHandler(animeViewModel, 2),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
                seasonsStream.subscribe(seasonsObserver);
                animeViewModel.compositeDisposable.add(seasonsObserver);

                // A kind 3 instance of this class builds the season row whenever animeSeasons
                // changes.
                activity.animeViewModel.animeSeasons.
                        observe(activity, new AnimeDetailsObserver(activity, 3));

                // Under the IMDB cast option, the cast comes from a separate request keyed by the
                // MAL id; under any other option it comes from the Media itself. If the MAL id is
                // null under IMDB, no cast row is set up here.
                if (activity.settingsManager.getSettings().getDefaultCastOption().equals("IMDB")) {

                    if (media.getMalId() != null) {

                        activity.internalCast = false;
                        // This adapter is replaced again by the kind 1 instance once cast results
                        // arrive.
                        activity.castAdapter = new CastDialogs(activity.settingsManager, activity, false);

                        AnimeViewModel animeViewModel1 = activity.animeViewModel;
                        // The MAL id must be a numeric string for this parse.
                        int malId = Integer.parseInt(media.getMalId());
                        Observable castStream = animeViewModel1.mediaRepository.requestInterface
                                .getCast(malId, animeViewModel1.mediaRepository.settingsManager.getSettings().getTmdbKey())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache();
                        LambdaObserver castObserver = new LambdaObserver<>(
                                new LiveDataPoster(animeViewModel1.animeCast, 3),
                                new AnimeErrorHandler(animeViewModel1, 3),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        castStream.subscribe(castObserver);
                        animeViewModel1.compositeDisposable.add(castObserver);

                        // A kind 1 instance fills the cast row when animeCast changes.
                        activity.animeViewModel.animeCast.observe(activity,
                                new AnimeDetailsObserver(activity, 1));
                    }

                } else {

                    // The flag is set before the adapter is built; kind 1 instances read this same
                    // field when they rebuild the adapter.
                    activity.internalCast = true;

                    activity.castAdapter = new CastDialogs(activity.settingsManager, activity, true);
                    activity.castAdapter.items = media.getCast();
                    activity.castAdapter.notifyDataSetChanged();
                    activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                    activity.binding.castRecyclerView.setHasFixedSize(true);
                    activity.binding.castRecyclerView.setNestedScrollingEnabled(false);
                    activity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(activity,
                            RecyclerView.HORIZONTAL, false));
                    activity.binding.castRecyclerView.addItemDecoration(new SpacingItemDecoration(1,
                            AnimeUtils.getSpacing(activity, 0), true));

                }

                if (!activity.verified) {
                    // finishAffinity finishes this activity and those below it with the same
                    // affinity. The rest of this method still runs, because there is no return
                    // after it.
                    activity.finishAffinity();
                }

                // Ads are set up only when the user's premium value is not 1; otherwise the else
                // branch hides the ad containers.
                if (activity.authManager.getUserInfo().getPremium() != 1) {
                    // The custom ad image loads only when a URL is set and its enabled flag is 1.
                    if (activity.settingsManager.getSettings().getAdImageUrl() != null) {
                        if (activity.settingsManager.getSettings().getAdImageEnabled() == 1) {
                            AnimeUtils.loadImage(activity, activity.binding.adImage, activity.settingsManager.getSettings().getAdImageUrl());
                        }
                    }

                    activity.loadAds();

                    if (activity.settingsManager.getSettings().getAppodealBanner() == 1) {
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(activity, 64);
                    }

                    if (activity.settingsManager.getSettings().getAppodealInterstitial() == 1) {
                        Appodeal.show(activity, 3);
                    }

                    if (activity.settingsManager.getSettings().getStartappBanner() == 1) {
                        // The StartApp banner is only shown or hidden here; this method makes no
                        // load call for it.
                        activity.binding.startAppBanner.setVisibility(View.VISIBLE);
                    } else {
                        activity.binding.startAppBanner.setVisibility(View.GONE);
                    }

                    if (activity.settingsManager.getSettings().getStartappInterstitial() == 1) {
                        StartAppAd.showAd(activity);
                    }

                    // Unity interstitial setup is handed over with the current readiness value; no
                    // enabled flag is checked here.
                    AnimeUtils.loadUnityInterstitial(activity, activity.settingsManager.getSettings().getUnityGameId(),
                            activity.settingsManager.getSettings().getUnityInterstitialPlacementId(),
                            UnityAdsImplementation.isReady(), activity.settingsManager);

                    if (activity.settingsManager.getSettings().getUnityBanner() == 1) {
                        // The Unity banner is a fixed 320 by 50 view. It gets its listener and is
                        // attached to its container before load is called.
                        activity.unityBannerView = new BannerView(activity, activity.settingsManager.getSettings().getUnityBannerPlacementId(),
                                new UnityBannerSize(320, 50));
                        BannerView.IListener bannerListener = new BannerAdListener(activity);
                        activity.unityBannerView.setListener(bannerListener);
                        activity.binding.unityBannerContainer.addView(activity.unityBannerView);
                        activity.unityBannerView.load();
                    }

                    // The Facebook native ad needs both the enabled flag and a unit id; without
                    // either, its layout and container are hidden.
                    if (activity.settingsManager.getSettings().getFacebookNativeEnabled() == 1
                            && activity.settingsManager.getSettings().getFacebookNativeUnitId() != null) {
                        activity.nativeAd = new NativeAd(activity, activity.settingsManager.getSettings().getFacebookNativeUnitId());
                        // Load Native ads
                        NativeAdBase.NativeLoadAdConfig loadAdConfig = activity.nativeAd
                                .buildLoadAdConfig()
                                .withAdListener(new NativeAdLoadListener(activity))
                                .build();
                        activity.nativeAd.loadAd(loadAdConfig);
                    } else {
                        activity.binding.facebookNativeLayout.setVisibility(View.GONE);
                        activity.binding.facebookNativeContainer.setVisibility(View.GONE);
                    }

                    if (activity.settingsManager.getSettings().getAdmobNativeEnabled() == 1) {
                        // AnimeDetailsAdListener2 receives the loaded native ad, and
                        // AdListenerStub receives the load events; video options are left at their
                        // defaults.
                        com.google.android.gms.ads.AdLoader.Builder builder =
                                new com.google.android.gms.ads.AdLoader.Builder(activity,
                                        activity.settingsManager.getSettings().getAdmobNativeUnitId());
                        builder.forNativeAd(new AnimeDetailsAdListener2(activity, 2));

                        VideoOptions videoOptions = new VideoOptions.Builder().build();
                        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();

                        builder.withNativeAdOptions(adOptions);

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListenerStub(activity))
                                .build();

                        com.google.android.gms.ads.AdRequest adRequest =
                                new com.google.android.gms.ads.AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    }

                    if (activity.settingsManager.getSettings().getIronsourceBanner() == 1) {
                        // The IronSource banner spans the container's width and is inserted as its
                        // first child.
                        activity.ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
                        FrameLayout.LayoutParams bannerParams =
                                new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                        activity.binding.ironSourceBannerContainer.addView(activity.ironSourceBannerLayout, 0, bannerParams);
                        activity.ironSourceBannerLayout.setBannerListener(new IronSourceBannerListener(activity));
                        IronSource.loadBanner(activity.ironSourceBannerLayout, activity.settingsManager.getSettings().getIronsourceBannerPlacementName());
                    }

                    if (activity.settingsManager.getSettings().getIronsourceInterstitial() == 1) {
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new IronSourceInterstitialListener(activity));
                    }

                    // Both Appnext blocks depend only on a non-null placement id, with no enabled
                    // flag, and the same id serves the banner and the interstitial.
                    if (activity.settingsManager.getSettings().getAppNextPlacementId() != null) {
                        BaseBannerView bannerView = activity.binding.appnextBanner;
                        bannerView.setPlacementId(activity.settingsManager.getSettings().getAppNextPlacementId());
                        bannerView.setBannerSize(BannerSize.BANNER);
                        activity.binding.appnextBanner.loadAd(new BannerAdRequest());
                    }

                    if (activity.settingsManager.getSettings().getAppNextPlacementId() != null) {
                        // The interstitial is asked to load and then show straight away; its
                        // callbacks come from shared handler instances.
                        Interstitial interstitial = new Interstitial(activity,
                                activity.settingsManager.getSettings().getAppNextPlacementId());
                        interstitial.loadAd();
                        interstitial.showAd();
                        interstitial.setOnAdLoadedCallback(AdLoadedHandler2.animeInstance);
                        interstitial.setOnAdOpenedCallback(AdOpenedHandler2.animeInstance);
                        interstitial.setOnAdClickedCallback(AdClickHandler.ACTION_DETAILS);
                        interstitial.setOnAdClosedCallback(AdClosedHandler2.animeInstance);
                        interstitial.setOnAdErrorCallback(AdErrorHandler2.animeInstance);
                    }

                    BannerAdConfig vungleAdConfig = new BannerAdConfig();
                    vungleAdConfig.setAdSize(AdConfig.AdSize.BANNER);

                    // The Vungle banner is created and added only if canPlayAd reports one ready
                    // for that placement at BANNER size.
                    if (Banners.canPlayAd(activity.settingsManager.getSettings().getVungleBannerPlacementId(),
                            vungleAdConfig.getAdSize())) {
                        VungleBanner bannerAd =
                                Banners.getBanner(activity.settingsManager.getSettings().getVungleBannerPlacementId(), vungleAdConfig,
                                        new VunglePlayCallback(activity));
                        activity.binding.vungleBannerContainer.addView(bannerAd);
                    }

                    if (activity.settingsManager.getSettings().getVungleInterstitial() == 1) {
                        // Load and play are called back to back for the same placement, each with
                        // callbacks bound to this activity.
                        Vungle.loadAd(activity.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AnimeDetailsAdListener(activity));
                        Vungle.playAd(activity.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(),
                                new VunglePlayCallback(activity));
                    }

                    if (activity.settingsManager.getSettings().getApplovinEnabled() == 1) {
                        // The AppLovin interstitial is shown only if it already reports ready at
                        // this moment; this method does not load it.
                        if (activity.maxInterstitialAd.isReady()) {
                            activity.maxInterstitialAd.showAd();
                        }
                    }

                    if (activity.settingsManager.getSettings().getApplovinEnabled() == 1) {
                        MaxAdView adView = new MaxAdView(activity.settingsManager.getSettings().getApplovinBannerUnitId(), activity);
                        activity.binding.maxBannerContainer.addView(adView);
                        adView.loadAd();
                        adView.setListener(new AnimeBannerAdListener(activity));
                        adView.setRevenueListener(com.criteo.publisher.f0_2.h);
                    }

                } else {
                    // For premium users the ad views are hidden instead.
                    activity.binding.adViewContainer.setVisibility(View.GONE);
                    activity.binding.adImage.setVisibility(View.GONE);
                    activity.binding.adLayout.setVisibility(View.GONE);
                    activity.binding.adsSection.setVisibility(View.GONE);
                    activity.binding.facebookNativeLayout.setVisibility(View.GONE);
                    activity.binding.facebookNativeContainer.setVisibility(View.GONE);
                }

                // The play button and the download button both use DetailsClickListener kind 1.
                activity.binding.playButton.setOnClickListener(new DetailsClickListener(activity, media, 1));

                // Favourite state comes from the server only when online favourites are on and an
                // access token exists. Otherwise the local repository decides the icon.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1) {
                    if (activity.tokenManager.getToken().getAccessToken() != null) {
                        LoginViewModel loginViewModel = activity.loginViewModel;
                        Observable favoriteStream = loginViewModel.authRepository.authApi
                                .isFavoriteOnline(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache();
                        // The server reply is posted to favoriteStatus, which a kind 2 instance
                        // turns into the icon and the isFavorite flag.
                        LambdaObserver favoriteObserver = new LambdaObserver<>(
                                new LiveDataPoster(loginViewModel.favoriteStatus, 28),
                                new LoginErrorHandler(loginViewModel, 5),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        favoriteStream.subscribe(favoriteObserver);
                        loginViewModel.compositeDisposable.add(favoriteObserver);
                        activity.loginViewModel.favoriteStatus.observe(activity, new AnimeDetailsObserver(activity, 2));
                    } else {
                        // These local lookups set only the icon and leave isFavorite as it was.
                        if (activity.mediaRepository.isFavorite(Integer.parseInt(media.getId()))) {
                            activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        } else {
                            activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        }
                    }
                } else {
                    if (activity.mediaRepository.isFavorite(Integer.parseInt(media.getId()))) {
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    }
                }

                // History for this id under the type "anime" is observed by DetailsObserver.
                activity.mediaRepository.historyDao.getHistory(Integer.parseInt(media.getId()), "anime").
                        observe(activity, new DetailsObserver(activity, media));

                // As the page scrolls, the toolbar fades in and the title appears; see
                // ScrollColorListener kind 0.
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(activity, media));

                AnimeUtils.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBar);

                activity.binding.shareButton.setOnClickListener(new DetailsClickListener(activity, media, 0));
                activity.binding.downloadButton.setOnClickListener(new DetailsClickListener(activity, media, 1));
                // Favourite clicks go to ActionClickListener kind 1, the same class that handles
                // actionButton with kind 0.
                activity.binding.favoriteButton.setOnClickListener(new ActionClickListener(activity, media, 1));
                break;
        }
    }
}
