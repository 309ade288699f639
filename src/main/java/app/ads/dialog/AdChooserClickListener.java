/*
 * Routes clicks from ten different click sites through one listener. Each constructor stores a
 * fixed actionType with untyped target, items, index and extra fields, and onClick switches on
 * actionType to cast those fields back to the types that constructor accepted. Types 0, 1 and 6–9
 * send the chosen QualityOption URL to an external cast app by package name, and open its store
 * page if that app is missing. Type 2 plays a latest episode and type 5 starts an anime stream.
 * Types 3 and 4 show a rewarded or interstitial ad from the network named in settings and pass
 * items and index to that network's show method or callback. All fields are final, so a listener's
 * behaviour is fixed when it is built.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import playback.CastMenuHandlerA;
import playback.CastMenuHandlerB;
import playback.CastMenuHandlerC;
import playback.CastMenuHandlerD;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import quality.QualityOption;
import app.media.AdCallbackHolder;
import app.player.support.AppodealInterstitialCallback;
import app.player.support.IronSourceInterstitialCallback;
import app.player.support.StartAppInterstitialCallback;
import playercallbacks.VungleLoadListener;
import app.player.support.VunglePlayCallback;
import resources.ResourceState;
import sources.StreamSourceList;
import app.ui.AnimeUtils;
import app.ui.actions.AdErrorDispatcher;
import app.ui.actions.AdLoadedDispatcher;
import app.ui.actions.AdOpenedTarget;
import app.ui.actions.AppodealCallback;
import app.ui.actions.IronSourceCallback;
import app.ui.actions.LatestEpisodesDialogs;
import app.ui.actions.PlayerAdClosedDispatcher;
import app.ui.actions.SettingsNavigationDialogs;
import app.ui.actions.StartAppCallback;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.animes.AnimeAdapterHolder;
import com.najlepsieonlinefilmy.ui.animes.AnimeSourceHolder;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class AdChooserClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Each constructor hard-codes it, so it always matches the runtime
     * types stored in target, items and extra. Only the values 0–9 are ever assigned, and 9 is the
     * one that reaches the default branch.
     */
    public final int actionType;
    /**
     * Owner that supplies the context, settings or ad methods for the branch. It is typed Object
     * so one class can hold any of the ten owner types.
     */
    public final Object target;
    /**
     * Branch payload, depending on actionType: a list whose elements are cast to QualityOption, a
     * LatestEpisodes, a ResourceState or a Media.
     */
    public final Object items;
    /**
     * Position in items for the cast branches and in the first episode's video list for type 5.
     * The ad and episode branches only pass it on.
     */
    public final int index;
    /**
     * Holds a History for types 0 and 1, the Dialog to hide or dismiss for types 2–5, and a
     * CharSequence array for types 6–9.
     */
    public final Object extra;

    /**
     * Type 5 plays a video from the Media's first season and first episode, then hides the dialog.
     */
    public AdChooserClickListener(AdCallbackHolder target, Media items, int index, Dialog extra) {
        this.actionType = 5;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Type 0 sends the QualityOption at index to the cast app with title, poster, and the Referer
     * and User-Agent from settings. The Activity and settings are reached through the holder's
     * adapter.
     */
    public AdChooserClickListener(AnimeAdapterHolder target, ArrayList items, int index, History extra) {
        this.actionType = 0;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Type 1 does the same launch as type 0, but reaches the Activity and settings through the
     * holder's wrapper instead of its adapter.
     */
    public AdChooserClickListener(AnimeSourceHolder target, ArrayList items, int index, History extra) {
        this.actionType = 1;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Type 2 plays a LatestEpisodes item through the handler, then hides the dialog.
     */
    public AdChooserClickListener(LatestEpisodesDialogs.LatestEpisodesHandler target, LatestEpisodes items, int index, Dialog extra) {
        this.actionType = 2;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Type 3 shows a rewarded ad from the network named by the rewarded-ad setting, then dismisses
     * the dialog.
     */
    public AdChooserClickListener(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes items, int index, Dialog extra) {
        this.actionType = 3;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Type 4 shows an interstitial ad in the player, from the network named by the general ad
     * setting, then dismisses the dialog.
     */
    public AdChooserClickListener(EasyPlexMainPlayer target, ResourceState items, int index, Dialog extra) {
        this.actionType = 4;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Types 6–9 (this constructor and the next three) send the QualityOption at index to the cast
     * app with only a title. They differ only in which handler class supplies the title and the
     * context.
     */
    public AdChooserClickListener(CastMenuHandlerA target, ArrayList items, int index, CharSequence[] extra) {
        this.actionType = 6;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdChooserClickListener(CastMenuHandlerB target, ArrayList items, int index, CharSequence[] extra) {
        this.actionType = 7;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdChooserClickListener(CastMenuHandlerC target, ArrayList items, int index, CharSequence[] extra) {
        this.actionType = 8;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdChooserClickListener(CastMenuHandlerD target, ArrayList items, int index, CharSequence[] extra) {
        this.actionType = 9;
        this.target = target;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Every branch first restores its fields' real types. A mismatch would throw
        // ClassCastException, but each constructor pairs its actionType with fixed parameter
        // types, so the casts line up.
        switch (this.actionType) {
            case 0: {
                AnimeAdapterHolder target = (AnimeAdapterHolder) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                History extra = (History) this.extra;
                // A null holder fails here with NullPointerException, before any Intent is built.
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                // items.get(index) fails for an index outside the list, and the element must be a
                // QualityOption or the cast throws.
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", extra.getTitle());
                intent.putExtra("poster", extra.getPosterPath());
                // The same header Bundle goes under both the standard Android HTTP headers extra
                // and a plain "headers" key, so a receiver reading either key gets Referer and
                // User-Agent.
                Bundle bundle = new Bundle();
                bundle.putString("Referer", target.adapter.outer.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", target.adapter.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // Both the success path and the fallback return directly. This branch holds no
                // Dialog, so nothing is hidden after the launch.
                try {
                    target.adapter.outer.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // App not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    target.adapter.outer.startActivity(intent2);
                    return;
                }
            }
            // Same as case 0 line for line, except that the settings and the Activity come through
            // target.wrapper.outer.
            case 1: {
                AnimeSourceHolder target = (AnimeSourceHolder) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                History extra = (History) this.extra;
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", extra.getTitle());
                intent.putExtra("poster", extra.getPosterPath());
                Bundle bundle = new Bundle();
                bundle.putString("Referer", target.wrapper.outer.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", target.wrapper.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    target.wrapper.outer.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e3) {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    target.wrapper.outer.startActivity(intent3);
                    return;
                }
            }
            case 2: {
                LatestEpisodesDialogs.LatestEpisodesHandler target = (LatestEpisodesDialogs.LatestEpisodesHandler) this.target;
                LatestEpisodes items = (LatestEpisodes) this.items;
                int index = this.index;
                Dialog extra = (Dialog) this.extra;
                Objects.requireNonNull(target);
                // playEpisode receives the LatestEpisodes object, its link and the index. The
                // dialog is hidden only after this call returns.
                target.playEpisode(items, items.getLink(), index);
                extra.hide();
                return;
            }
            case 3: {
                SettingsNavigationDialogs.SettingsNavigationHandler target = (SettingsNavigationDialogs.SettingsNavigationHandler) this.target;
                LatestEpisodes items = (LatestEpisodes) this.items;
                int index = this.index;
                Dialog extra = (Dialog) this.extra;
                // The rewarded-network name picks the branch. A name that matches none of the
                // options shows no ad, but the dialog is still dismissed below.
                String network = target.outer.settingsManager.getSettings().getRewardedAdNetwork();
                // AppLovin is matched against a string resource, while the others are matched
                // against literals. Because this check runs first, it wins if that resource ever
                // equals one of the literal names.
                if (target.outer.context.getString(R.string.applovin).equals(network)) {
                    // The ad is shown only if it is already loaded. The listener below is attached
                    // after this check in either case, and after showAd when the ad was shown.
                    if (target.outer.appLovinRewardedAd.isReady()) {
                        target.outer.appLovinRewardedAd.showAd();
                    }
                    target.outer.appLovinRewardedAd.setListener(new IronSourceCallback(target, items, index));
                } else if ("Vungle".equals(network)) {
                    target.showVungleAd(items, index);
                } else if ("Ironsource".equals(network)) {
                    target.showIronSourceAd(items, index);
                } else if ("AppNext".equals(network)) {
                    target.showAppNextAd(items, index);
                } else if ("StartApp".equals(network)) {
                    // StartApp takes its callback as an argument to showAd. Appodeal below instead
                    // registers its callbacks after show is called.
                    target.outer.startAppAd.showAd(new StartAppCallback(target, items, index));
                } else if ("UnityAds".equals(network)) {
                    target.showUnityAd(items, index);
                } else if ("Admob".equals(network)) {
                    target.showAdmobAd(items, index);
                } else if ("Facebook".equals(network)) {
                    target.showFacebookAd(items, index);
                } else if ("Appodeal".equals(network)) {
                    // Appodeal is called statically, so it needs the host context cast to
                    // BaseActivity. The rewarded-video callbacks carrying items and index are set
                    // through another static call after show.
                    Appodeal.show((BaseActivity) target.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealCallback(target, items, index));
                } else if ("Auto".equals(network)) {
                    // "Auto" picks one of the networks at random
                    switch (new Random().nextInt(7)) {
                        // nextInt(7) yields 0 to 6, each with probability 1/7: 0 StartApp, 1
                        // Unity, 2 Appodeal, 3 Facebook, 4 Vungle, 5 AppNext, 6 IronSource.
                        // AppLovin is never chosen by Auto.
                        case 0: {
                            target.outer.startAppAd.showAd(new StartAppCallback(target, items, index));
                            break;
                        }
                        case 1: {
                            target.showUnityAd(items, index);
                            break;
                        }
                        case 2: {
                            Appodeal.show((BaseActivity) target.outer.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new AppodealCallback(target, items, index));
                            break;
                        }
                        case 3: {
                            target.showFacebookAd(items, index);
                            break;
                        }
                        case 4: {
                            target.showVungleAd(items, index);
                            break;
                        }
                        case 5: {
                            target.showAppNextAd(items, index);
                            break;
                        }
                        case 6: {
                            target.showIronSourceAd(items, index);
                            break;
                        }
                        default: {
                            target.showAdmobAd(items, index);
                            break;
                        }
                    }
                }
                // The dialog is dismissed as soon as the ad request is issued, not when the ad
                // closes, so it is gone even if no ad appears.
                extra.dismiss();
                return;
            }
            case 4: {
                EasyPlexMainPlayer target = (EasyPlexMainPlayer) this.target;
                ResourceState items = (ResourceState) this.items;
                int index = this.index;
                Dialog extra = (Dialog) this.extra;
                // The interstitial path reads the general ad-network setting, not the rewarded one
                // from case 3. It has no AppLovin or Unity branch.
                String network = target.settingsManager.getSettings().getAdNetwork();
                if ("Vungle".equals(network)) {
                    // Both Vungle calls use the same placement id from settings. playAd is issued
                    // right after loadAd returns, without waiting for VungleLoadListener.
                    Vungle.loadAd(target.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadListener(target));
                    Vungle.playAd(target.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(target, items, index));
                } else if ("Ironsource".equals(network)) {
                    // The load is requested first, then the listener carrying items and index is
                    // registered.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialCallback(target, items, index));
                } else if ("AppNext".equals(network)) {
                    // The AppNext interstitial is built with the player Activity as context.
                    // loadAd and showAd run before any callback is attached, and only the closed
                    // callback gets items and index; the other callbacks are shared constants.
                    Interstitial interstitial = new Interstitial(target, target.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedDispatcher.LOADED_KIND_1);
                    interstitial.setOnAdOpenedCallback(AdOpenedTarget.secondTarget);
                    interstitial.setOnAdClickedCallback(AdClickHandler.ACTION_PLAYER);
                    interstitial.setOnAdClosedCallback(new PlayerAdClosedDispatcher(target, items, index));
                    interstitial.setOnAdErrorCallback(AdErrorDispatcher.ERROR_KIND_1);
                } else if ("StartApp".equals(network)) {
                    target.startAppAd.showAd(new StartAppInterstitialCallback(target, items, index));
                } else if ("Admob".equals(network)) {
                    target.showAdmobInterstitial(items, index);
                } else if ("Facebook".equals(network)) {
                    target.showFacebookInterstitial(items, index);
                } else if ("Appodeal".equals(network)) {
                    // Appodeal receives the player Activity directly and a different ad-type value
                    // from case 3. Interstitial callbacks are set after show.
                    Appodeal.show(target, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(target, items, index));
                } else if ("Auto".equals(network)) {
                    // Auto draws from three values: 0 StartApp, 1 Facebook, 2 Appodeal. For
                    // example, a draw of 1 passes nextInt != 0, fails nextInt != 1 and reaches
                    // showFacebookInterstitial.
                    int nextInt = new Random().nextInt(3);
                    if (nextInt != 0) {
                        if (nextInt != 1) {
                            if (nextInt != 2) {
                                target.showAdmobInterstitial(items, index);
                            } else {
                                Appodeal.show(target, 3);
                                Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(target, items, index));
                            }
                        } else {
                            target.showFacebookInterstitial(items, index);
                        }
                    } else {
                        target.startAppAd.showAd(new StartAppInterstitialCallback(target, items, index));
                    }
                }
                // As in case 3, the dialog is dismissed once the ad request is made, whatever the
                // ad does afterwards.
                extra.dismiss();
                return;
            }
            case 5: {
                AdCallbackHolder target = (AdCallbackHolder) this.target;
                Media items = (Media) this.items;
                int index = this.index;
                Dialog extra = (Dialog) this.extra;
                // Follows seasons[0], then episodes[0], then videos[index] to get the link, and
                // passes that same first episode as the second argument. An empty season or
                // episode list, or an index beyond the videos, throws before anything starts.
                AnimeUtils.startAnimeStream(target.owner.outer,
                        ((ItemListResult) ((EpisodeItem) ((StreamSourceList) items.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink(),
                        (EpisodeItem) ((StreamSourceList) items.getSeasons().get(0)).getEpisodes().get(0), target.owner.outer.settingsManager);
                // Uses hide() rather than dismiss(), as case 2 does.
                extra.hide();
                return;
            }
            case 6: {
                CastMenuHandlerA target = (CastMenuHandlerA) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                CharSequence[] extra = (CharSequence[]) this.extra;
                // The cast handler branches send no poster or headers. The title comes from
                // target.history and the context from target.keys.source.
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", target.history.getTitle());
                try {
                    target.keys.source.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The fallback builds the store Intent with the two-argument constructor,
                    // which has the same effect as setData in cases 0 and 1.
                    target.keys.source.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            // Cases 7, 8 and the default repeat case 6 exactly, apart from the type target is cast
            // to, so a change to one copy needs the same change in the others.
            case 7: {
                CastMenuHandlerB target = (CastMenuHandlerB) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                CharSequence[] extra = (CharSequence[]) this.extra;
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", target.history.getTitle());
                try {
                    target.keys.source.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    target.keys.source.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            case 8: {
                CastMenuHandlerC target = (CastMenuHandlerC) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                CharSequence[] extra = (CharSequence[]) this.extra;
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", target.history.getTitle());
                try {
                    target.keys.source.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    target.keys.source.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            // Only actionType 9, set by the CastMenuHandlerD constructor, arrives here.
            default: {
                CastMenuHandlerD target = (CastMenuHandlerD) this.target;
                ArrayList items = (ArrayList) this.items;
                int index = this.index;
                CharSequence[] extra = (CharSequence[]) this.extra;
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) items.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", target.history.getTitle());
                try {
                    target.keys.source.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    target.keys.source.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
        }
    }
}
