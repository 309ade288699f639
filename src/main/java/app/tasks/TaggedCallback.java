/*
 * Bundles one target object and one argument with an integer tag that each constructor fixes, so
 * one class can serve as the callback for many listener interfaces across database, download,
 * menu, reward-ad, link-handling and ad-loading code. Each constructor sets the tag and pairs a
 * specific target type with a specific argument type. Each interface method later casts target and
 * argument back to the types its case expects. Methods that serve several pairings switch on the
 * tag, and the default branch of each switch handles the one remaining pairing for that method.
 * All three fields are final, so an instance keeps one pairing for its whole life.
 */
package app.tasks;

import adcache.InterstitialPresenterCache;
import app.listeners.AssEntryHandler;
import app.listeners.ItemListAdapter;
import app.listeners.SubtitleEntryHandler;
import app.ui.actions.EpisodeDialogs;
import app.ui.actions.WatchlistCallback;
import common.ActionRunnable;
import app.ui.history.AnimeHistoryDialogs;
import app.ui.history.SeriesHistoryDialogs;
import app.ui.downloads.DownloadDialogs;
import extractor.AdCallbackOwner;
import logging.Logger;
import quality.QualityOption;
import playback.PlaybackAdSource;
import repository.MediaRepository;
import settings.DownloadSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.AnimeViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.MovieDetailViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.SerieDetailViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.StreamingDetailViewModel;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.res.ImageLoaderImpl;
import com.smaato.sdk.res.ImageTarget;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public final class TaggedCallback implements PendingTask.Callback, requests.RequestResult.Listener, SynchronizationGuard.CriticalSection, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener, OnUserEarnedRewardListener, ActionRunnable, VideoListener, com.najlepsieonlinefilmy.util.FileDownloader.Callback, Function1, Action0, Action1, UrlLauncher, NullableSupplier, NonNullConsumer {

    /**
     * Set only by the constructors. run, invoke(Object), apply, onMenuItemClick and
     * onUserEarnedReward branch on it. Every other callback method ignores it and assumes the
     * single pairing that feeds it, so calling a method with an instance built for another pairing
     * ends in a ClassCastException.
     */
    public final int tag;
    /**
     * Receiver whose fields or methods the callback reaches when it fires. Its runtime type
     * depends on the constructor used and is recovered by a cast in each method.
     */
    public final Object target;
    /**
     * Data handed to the target when the callback fires. Depending on the constructor it is an
     * entity, String, Uri, UUID, listener or ad-pipeline object.
     */
    public final Object argument;

    /**
     * Tag 29 pairing. The incoming Either is passed, with the stored VastScenario and two fields
     * of the target, to buildAdPresenter on the object held in the target's this$0 field.
     */
    @Override
    public void accept(Object obj) {
        com.smaato.sdk.video.ad.b_2.b_3 presenterTask = (com.smaato.sdk.video.ad.b_2.b_3) this.target;
        VastScenario scenario = (VastScenario) this.argument;
        Either either = (Either) obj;
        presenterTask.this$0.buildAdPresenter(either, presenterTask.a, scenario, presenterTask.c);
    }

    /**
     * Tag 10 pairing, consumed by run, which deletes this anime through the handler owner's
     * repository.
     */
    public TaggedCallback(AnimeHistoryDialogs.AnimeHistoryHandler target, Animes argument) {
        this.tag = 10;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(SeriesHistoryDialogs.SeriesHistoryHandler target, Series argument) {
        this.tag = 11;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Tag 2 pairing, consumed by execute as a synchronization critical section.
     */
    public TaggedCallback(Uploader target, TransportContext argument) {
        this.tag = 2;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(StreamingetailsActivity target, Media argument) {
        this.tag = 13;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(AnimeViewModel target, Animes argument) {
        this.tag = 14;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(MovieDetailViewModel target, Media argument) {
        this.tag = 15;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(SerieDetailViewModel target, Series argument) {
        this.tag = 16;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(StreamingDetailViewModel target, Stream argument) {
        this.tag = 17;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(LinkHandlerImpl target, SmaDeepLink argument) {
        this.tag = 20;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(LinkHandlerImpl target, IntentLauncher argument) {
        this.tag = 19;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(BannerViewLoader target, BannerView argument) {
        this.tag = 21;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(BannerViewLoader target, BannerViewLoader.d_2 argument) {
        this.tag = 22;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(LinkResolverFromApi30On target, String argument) {
        this.tag = 23;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(AdRepository.Listener target, AdTypeStrategy argument) {
        this.tag = 24;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(ImageLoaderImpl.b_2 target, ImageTarget argument) {
        this.tag = 26;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(com.smaato.sdk.richmedia.ad.c_2 target, AdPresenterBuilder.Listener argument) {
        this.tag = 28;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(com.smaato.sdk.richmedia.ad.c_2 target, ApiAdResponse argument) {
        this.tag = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Tag 29 pairing, consumed by accept.
     */
    public TaggedCallback(com.smaato.sdk.video.ad.b_2.b_3 target, VastScenario argument) {
        this.tag = 29;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(ItemListAdapter.ItemViewHolder target, String argument) {
        this.tag = 12;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(TaskOwner target, PendingTask argument) {
        this.tag = 0;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(PlaybackAdSource.PlaybackAdSourceKeys target, History argument) {
        this.tag = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Tag 1 pairing. onResponse appends into this list and passes the same list to the listener.
     * Items already present are kept, and they also keep the empty check there from reaching
     * onError.
     */
    public TaggedCallback(ArrayList target, AdCallbackOwner.QualityChoiceListener argument) {
        this.tag = 1;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(DownloadDialogs.DownloadMenuListener target, DownloadItem argument) {
        this.tag = 4;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(DownloadDialogs.FinishedMenuListener target, DownloadItem argument) {
        this.tag = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Tag 25 pairing. get looks the UUID up in the cache each time it is called, not at
     * construction, so later changes to the cache are seen.
     */
    public TaggedCallback(InterstitialPresenterCache target, UUID argument) {
        this.tag = 25;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(DownloadSettingsFragment target, Uri argument) {
        this.tag = 6;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(EpisodeDialogs.EpisodeHandler target, LatestEpisodes argument) {
        this.tag = 7;
        this.target = target;
        this.argument = argument;
    }

    public TaggedCallback(WatchlistCallback target, Media argument) {
        this.tag = 8;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Handles tags 8, 10, 11, 14, 15 and 16 explicitly. Any other tag falls to the default branch,
     * which assumes the tag 17 streaming view-model pairing.
     */
    @Override
    public void run() {
        switch (tag) {
            case 8:
                WatchlistCallback watchlistCallback = (WatchlistCallback) target;
                Media item = (Media) argument;
                // Tag 8 reaches through owner and controller to the view model, so both links must
                // be set when the callback runs.
                watchlistCallback.owner.controller.viewModel.addToWatchlist(item);
                break;
            case 10:
                AnimeHistoryDialogs.AnimeHistoryHandler animeHistoryHandler = (AnimeHistoryDialogs.AnimeHistoryHandler) target;
                Animes mItem = (Animes) argument;
                MediaRepository repository = animeHistoryHandler.owner.repository;
                // Throws NullPointerException before anything is logged or deleted if the owner
                // has no repository.
                Objects.requireNonNull(repository);
                Logger.debug("Removing %s to database", mItem.getTitle());

                // Deletes directly through the DAO, whereas the series cases go through
                // repository.removeSeries.
                repository.animeDao.delete(mItem);

                break;
            case 11:
                SeriesHistoryDialogs.SeriesHistoryHandler seriesHistoryHandler = (SeriesHistoryDialogs.SeriesHistoryHandler) target;
                Series mSerie = (Series) argument;
                SeriesHistoryDialogs seriesHistoryDialogs = seriesHistoryHandler.owner;
                seriesHistoryDialogs.repository.removeSeries(mSerie);
                break;
            case 14:
                AnimeViewModel mViewModel = (AnimeViewModel) target;
                Animes anime = (Animes) argument;
                // Tag 14 inserts the anime, the counterpart of the delete done for tag 10.
                mViewModel.repository.animeDao.insert(anime);
                break;
            case 15:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) target;
                Media media = (Media) argument;
                movieDetailViewModel.repository.mediaDao.insert(media);
                break;
            case 16:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) target;
                Series mSeries = (Series) argument;
                // Tag 16 removes the series, unlike tags 14 and 15, which insert.
                serieDetailViewModel.repository.removeSeries(mSeries);
                break;
            default:
                StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) target;
                Stream mStream = (Stream) argument;
                // Reached for tag 17, the only remaining pairing whose target is a
                // StreamingDetailViewModel.
                streamingDetailViewModel.repository.saveStream(mStream);
                break;
        }
    }

    /**
     * The type of object depends on the tag: AdSettings for 22, AdPresenter for 24 and 28, Bitmap
     * for 26, and Throwable for 27.
     */
    @Override
    public void invoke(Object object) {
        switch (tag) {
            case 22:
                // Passes the loader, the stored d_2 value and the incoming settings to the static
                // BannerViewLoader.o.
                BannerViewLoader.o((BannerViewLoader) this.target, (BannerViewLoader.d_2) this.argument, (AdSettings) object);
                return;
            case 24:
                ((AdRepository.Listener) this.target).onAdLoadSuccess((AdTypeStrategy) this.argument, (AdPresenter) object);
                return;
            case 26:
                ImageLoaderImpl.b_2 loadTask = (ImageLoaderImpl.b_2) target;
                ((ImageTarget) this.argument).onSuccess(loadTask.a, (Bitmap) object);
                return;
            case 27:
                com.smaato.sdk.richmedia.ad.c_2 builder = (com.smaato.sdk.richmedia.ad.c_2) this.target;
                ApiAdResponse apiAdResponse = (ApiAdResponse) this.argument;
                // Failure path. The Throwable and the rejected response go to error on the
                // builder's a field under LogDomain.AD. No listener is called in this branch.
                builder.a.error(LogDomain.AD, (Throwable) object, "Invalid AdResponse: %s", apiAdResponse);
                return;
            default:
                // Tag 28 success path. The target itself is passed back as the builder that
                // produced the presenter.
                AdPresenterBuilder.Listener buildListener = (AdPresenterBuilder.Listener) this.argument;
                buildListener.onAdPresenterBuildSuccess((com.smaato.sdk.richmedia.ad.c_2) this.target, (AdPresenter) object);
                return;
        }
    }

    /**
     * Tag 21 pairing. It takes no input and passes the stored loader and banner view to the static
     * BannerViewLoader.A.
     */
    @Override
    public void invoke() {
        BannerViewLoader.A((BannerViewLoader) this.target, (BannerView) this.argument);
    }

    @Override
    public Object get() {
        InterstitialPresenterCache cache = (InterstitialPresenterCache) this.target;
        // The cast assumes every value stored in presenters is an InterstitialAdPresenter.
        return (InterstitialAdPresenter) cache.presenters.get((UUID) this.argument);
    }

    /**
     * Tag 19 maps an incoming Intent. Any other tag is taken as the tag 20 pairing and maps a
     * LinkHandlerImpl.b_2 value. Both cases pass the stored handler and argument to a static
     * helper on LinkHandlerImpl.
     */
    @Override
    public Object apply(Object object) {
        switch (this.tag) {
            case 19:
                LinkHandlerImpl linkHandlerImpl = (LinkHandlerImpl) this.target;
                IntentLauncher intentLauncher = (IntentLauncher) this.argument;
                return LinkHandlerImpl.k(linkHandlerImpl, intentLauncher, (Intent) object);
            default:
                LinkHandlerImpl linkHandlerImpl2 = (LinkHandlerImpl) this.target;
                SmaDeepLink received = (SmaDeepLink) this.argument;
                return LinkHandlerImpl.a(linkHandlerImpl2, received, (LinkHandlerImpl.b_2) object);
        }
    }

    /**
     * Tag 23 pairing. The URL string captured at construction is resolved with the context and the
     * two runnables supplied by the caller.
     */
    @Override
    public void launchUrl(Context context, Runnable runnable, Runnable runnable2) {
        String str = (String) this.argument;
        LinkResolverFromApi30On.b((LinkResolverFromApi30On) this.target, str, context, runnable, runnable2);
    }

    /**
     * Expects a JSON object whose qualities.auto array holds objects with a url string. For
     * example {"qualities":{"auto":[{"url":"u1"},{"url":"u2"}]}} adds two options to the list.
     * Gson throws if the qualities key, the auto key or a url key is absent or has another shape,
     * so onError is reached only when auto is present but empty.
     */
    @Override
    public void onResponse(Object obj) {

        AdCallbackOwner.QualityChoiceListener listener = (AdCallbackOwner.QualityChoiceListener) this.argument;
        final ArrayList qualityOptions = (ArrayList) this.target;

        String response = (String) obj;
        Gson gson = new Gson();

        JsonObject rootObj = gson.fromJson(response, JsonObject.class);
        JsonObject qualities = rootObj.get("qualities").getAsJsonObject();
        JsonArray auto = qualities.get("auto").getAsJsonArray();

        for (JsonElement qn : auto) {
            String url = qn.getAsJsonObject().get("url").getAsString();

            QualityOption q = new QualityOption();
            // Every option gets the same label, so options differ only by url.
            q.label = "Normal";
            q.url = url;
            qualityOptions.add(q);
        }

        // Checked once after the loop: one callback with every url, or onError for an empty
        // "auto" array.
        if (!qualityOptions.isEmpty()) {
            // The list passed is the stored target, so the listener sees the same object this
            // callback filled.
            listener.onQualitiesLoaded(qualityOptions,false);
        } else {
            listener.onError();
        }

    }

    /**
     * Tag 6 pairing. The stored Uri is passed to the directory chooser's launch, and returning
     * true marks the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference pref) {
        Uri uri = (Uri) this.argument;
        final DownloadSettingsFragment fragment = (DownloadSettingsFragment) this.target;

        // Remember which preference the chosen directory belongs to, then open the picker
        fragment.selectedDirPrefKey = fragment.getString(R.string.pref_key_save_downloads_in);
        fragment.dirChooserLauncher.launch(uri, null);

        return true;

    }

    /**
     * Tag 12 pairing, where the argument is the subtitle extension. The downloaded file is opened
     * as a zip and searched for an entry named by the full subs.zip path under the app's external
     * files directory. If that entry exists it is removed and nothing else happens. Otherwise the
     * entries of the zip at that path are each passed to a handler chosen by the extension.
     */
    @Override
    public void onFileDownloaded(File file) throws ZipException {
        ItemListAdapter.ItemViewHolder target = (ItemListAdapter.ItemViewHolder) this.target;
        String ext = (String) this.argument;
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile(file.getPath());
        // getExternalFilesDir receives the data directory's absolute path as its type argument, so
        // the folder is an app subdirectory named by that path. The same expression is rebuilt in
        // each branch below.
        FileHeader first = zipFile.getFileHeader(target.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (first != null) {
            zipFile.removeFile(first);
        } else {
            // Only exact, case-sensitive matches count. vtt and srt both use SubtitleEntryHandler,
            // with 0 and 1 as the third argument, and ass uses AssEntryHandler.
            if (ext != null && !ext.isEmpty() && ext.equals("vtt")) {
                new ZipFile(target.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new SubtitleEntryHandler(target, file, 0));
            } else if (ext != null && !ext.isEmpty() && ext.equals("ass")) {
                new ZipFile(target.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new AssEntryHandler(target, file));
            } else if (ext != null && !ext.isEmpty() && ext.equals("srt")) {
                new ZipFile(target.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new SubtitleEntryHandler(target, file, 1));
            } else {
                // A null, empty or unrecognised extension only shows the cannot_load_subs toast.
                Toast.makeText(target.adapter.context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tag 4 routes to the active-download listener, and any other tag to the finished-download
     * listener. Each receives the clicked item id and the stored item. A null listener is skipped,
     * and true is still returned, so the popup treats the click as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadItem download;
        switch (tag) {
            case 4:
                download = (DownloadItem) argument;
                DownloadDialogs.DownloadMenuListener listener = (DownloadDialogs.DownloadMenuListener) target;

                if (listener != null) {
                    listener.onMenuItemSelected(menuItem.getItemId(), download);
                }
                break;
            default:
                download = (DownloadItem) argument;
                DownloadDialogs.FinishedMenuListener listener2 = (DownloadDialogs.FinishedMenuListener) target;
                if (listener2 != null) {
                    listener2.onMenuItemSelected(menuItem.getItemId(), download);
                }
                break;
        }
        return true;    }

    /**
     * Tag 7 opens the stored episode once the reward is earned. Any other tag is taken as the tag
     * 18 pairing and plays the stored history entry. The RewardItem itself is never read.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (tag) {
            case 7:
                EpisodeDialogs.EpisodeHandler target = (EpisodeDialogs.EpisodeHandler) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.argument;
                target.openEpisode(episode);
                break;
            default:
                ((PlaybackAdSource.PlaybackAdSourceKeys) this.target).playHistory((History) this.argument);
                break;
        }
    }

    /**
     * Tag 13 pairing. Streaming of the stored media starts only when the video reports completion,
     * not on any earlier callback.
     */
    @Override
    public void onVideoCompleted() {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
        Media media = (Media) this.argument;
        streamingetailsActivity.startStreaming(media);
    }

    /**
     * Tag 2 pairing. Returns what the uploader's c field yields from i0 for the stored transport
     * context.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        return uploader.c.i0((TransportContext) this.argument);
    }

}
