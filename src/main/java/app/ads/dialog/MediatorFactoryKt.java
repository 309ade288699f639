package app.ads.dialog;

import java.util.Objects;

import androidx.lifecycle.h0_2;

import app.viewmodel.bindings.DetailLiveDataPoster;

/**
 * Builds the detail poster for a content holder.
 */
public final class MediatorFactoryKt {

    public static DetailLiveDataPoster create(
            h0_2 owner,
            h0_2 content,
            int kind) {
        // Owner must be non-null even though only content is passed on.
        Objects.requireNonNull(owner);
        return new DetailLiveDataPoster(content, kind);
    }
}
