package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.najlepsieonlinefilmy.util.GlideRequestBuilder;
import com.najlepsieonlinefilmy.util.GlideRequestOptions;

/**
 * The casts in l, i, j and loadDrawable assume h and the superclass return GlideRequestBuilder;
 * any other builder type throws ClassCastException.
 */
public class GlideRequestManager extends com.bumptech.glide.l_2 {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, d4.l_2 lifecycle, d4.q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.k_2 h(Class resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public com.bumptech.glide.k_2 l(String model) {
        return (GlideRequestBuilder) j().O(model);
    }

    @Override
    public void n(g4.f_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.n(requestOptions);
        } else {
            // Options of any other type are handed to F on a new GlideRequestOptions before
            // reaching super.n.
            super.n(new GlideRequestOptions().F(requestOptions));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public GlideRequestBuilder<Drawable> j() {
        return (GlideRequestBuilder) h(Drawable.class);
    }

    /**
     * Returns the same builder as l, but typed as GlideRequestBuilder for callers.
     */
    public GlideRequestBuilder<Drawable> loadDrawable(String model) {
        return (GlideRequestBuilder) j().O(model);
    }
}
