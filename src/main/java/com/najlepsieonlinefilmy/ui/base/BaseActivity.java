package com.najlepsieonlinefilmy.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ActivityBaseBinding;
import com.najlepsieonlinefilmy.ui.lists.ListsActivity;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ads.listeners.IronSourceBannerListener;
import app.ads.listeners.NoOpMaxAdViewListener;
import app.ads.listeners.UnityBannerListener;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AppActivity;
import app.ui.downloads.DownloadsFragment;
import shared.CastOverlayHost;

// The main screen: its content area and, for free users, the banners of the configured networks.
public class BaseActivity extends AppActivity implements CastOverlayHost {

    public MenuItem castAnchor;
    public IntroductoryOverlay castOverlay;
    public ActivityBaseBinding binding;
    public IronSourceBannerLayout ironSourceBannerLayout;

    private UserSettings settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.app_name);
        castAnchor = binding.toolbar.getMenu().add(R.string.screens_cast);
        settingsManager = new UserSettings(this);
        if (isFreeUser()) {
            loadBanners();
        }
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Loads the banner of each network the server's settings switch on.
    private void loadBanners() {
        if (settingsManager.getSettings().getUnityBanner() == 1) {
            BannerView unityBanner = new BannerView(this, settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
            unityBanner.setListener(new UnityBannerListener(this));
            binding.unityBannerContainer.addView(unityBanner);
            unityBanner.load();
        }
        if (settingsManager.getSettings().getAppodealBanner() == 1) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, 64);
        }
        if (settingsManager.getSettings().getIronsourceBanner() == 1) {
            ironSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            binding.ironSourceBannerContainer.addView(ironSourceBannerLayout, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ironSourceBannerLayout.setBannerListener(new IronSourceBannerListener(this));
            IronSource.loadBanner(ironSourceBannerLayout, settingsManager.getSettings().getIronsourceBannerPlacementName());
        }
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            MaxAdView adView = new MaxAdView(settingsManager.getSettings().getApplovinBannerUnitId(), this);
            binding.maxBannerContainer.addView(adView);
            adView.setListener(new NoOpMaxAdViewListener(this));
            adView.loadAd();
        }
    }

    // Menu entries to the lists of one's own and to the downloads.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Menu menu = binding.toolbar.getMenu();
        addList(menu, R.id.menu_favorites, R.string.lists_favorites, ListsActivity.FAVORITES);
        addList(menu, R.id.menu_watchlist, R.string.lists_watchlist, ListsActivity.WATCHLIST);
        addList(menu, R.id.menu_history, R.string.lists_history, ListsActivity.HISTORY);
        menu.add(Menu.NONE, R.id.menu_downloads, Menu.NONE, R.string.lists_downloads).setOnMenuItemClickListener(item -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, new DownloadsFragment())
                    .addToBackStack(null).commit();
            return true;
        });
    }

    private void addList(Menu menu, int id, int title, String list) {
        menu.add(Menu.NONE, id, Menu.NONE, title).setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, ListsActivity.class).putExtra(ListsActivity.LIST, list));
            return true;
        });
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int newState) {
            // State 1 is NO_DEVICES_AVAILABLE.
            if (newState != 1 && castAnchor.isVisible()) {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(BaseActivity.this));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        CastContext.getSharedInstance(this).a(castStateListener);
    }

    @Override
    protected void onPause() {
        CastContext.getSharedInstance(this).g(castStateListener);
        super.onPause();
    }
}
