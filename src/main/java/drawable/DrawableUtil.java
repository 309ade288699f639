package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.Resource;

// Wraps a loaded bitmap in a BitmapDrawable for the given resources.
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** A null resource gives null. */
    public static Resource<BitmapDrawable> wrap(Resources resources, Resource<Bitmap> bitmap) {
        // A null bitmap resource is passed on as null, not as a failure, so callers must check the
        // result.
        if (bitmap == null) {
            return null;
        }
        return Resource.success(new BitmapDrawable(resources, bitmap.data));
    }
}
