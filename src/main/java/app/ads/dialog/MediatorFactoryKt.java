/*
 * Builds a DetailLiveDataPoster that writes to content with the given kind. owner is only checked
 * for null, which throws NullPointerException, and is not otherwise used.
 */
package app.ads.dialog;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.bindings.DetailLiveDataPoster;

public final class MediatorFactoryKt {

    public static DetailLiveDataPoster create(
            MutableLiveData owner,
            MutableLiveData content,
            int kind) {
        Objects.requireNonNull(owner);
        return new DetailLiveDataPoster(content, kind);
    }
}
