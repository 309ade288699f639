/*
 * Extends the Google Mobile Ads AdListener without acting on anything: the constructor discards
 * the activity it receives, and onAdFailedToLoad has an empty body.
 */
package app.ads.dialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AdListenerStub extends AdListener {
    public AdListenerStub(AnimeDetailsActivity animeDetailsActivity) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
