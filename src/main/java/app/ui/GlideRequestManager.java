package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.najlepsieonlinefilmy.util.GlideRequestBuilder;
import com.najlepsieonlinefilmy.util.GlideRequestOptions;

/**
 * The casts in load, asBitmap, asDrawable and loadDrawable assume that as and the superclass return GlideRequestBuilder;
 * any other builder type throws ClassCastException.
 */
public class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String model) {
        return (GlideRequestBuilder) asDrawable().load(model);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Options of any other type are applied to a new GlideRequestOptions before
            // reaching super.setRequestOptions.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    /**
     * Returns the same builder as load, but typed as GlideRequestBuilder for callers.
     */
    public GlideRequestBuilder<Drawable> loadDrawable(String model) {
        return (GlideRequestBuilder) asDrawable().load(model);
    }
}
