package encoding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

import resource.Resource;

// Image cache steps of checkout.MultiTypeHolder: turning a bitmap into a drawable and writing a stream to a file.
public interface ResourceEncoder {

    Resource<BitmapDrawable> transformDrawable(Resource<Bitmap> toTransform, EncodeOptions options);

    /**
     * data is typed Object; the boolean result reports whether writing succeeded.
     */
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
