// Glide request builder made by GlideRequestManager, typed so its chained calls keep this class.
package com.najlepsieonlinefilmy.util;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

/**
 * Its overrides narrow the return type to this class, so a chain such as
 * placeholder(...).transition(...) keeps the subclass type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The transcode class fixes what the finished request delivers, for example Drawable.class.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // The cast relies on Glide's builder returning itself from these option calls.
        return (GlideRequestBuilder<TranscodeType>) super.transition(options);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Passes the drawable resource id through unchanged and recasts the returned builder like
        // transition does.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }
}
