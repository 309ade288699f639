package app.ui.actions;

import com.najlepsieonlinefilmy.util.GlideRequestBuilder;

public final class PageNavigator {

    /**
     * Applies the shared request options and then the given page value to the request.
     */
    public static GlideRequestBuilder applyPage(GlideRequestBuilder builder, int page) {
        // The shared options are applied before the page value, so the page value is set last.
        return builder.transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                .placeholder(page);
    }
}
