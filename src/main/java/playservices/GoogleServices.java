package playservices;

import android.content.Context;
import android.content.pm.PackageManager;

// Tells whether Google Play services, which Cast needs, are installed on the device.
public final class GoogleServices {

    private static final String PACKAGE = "com.google.android.gms";

    private GoogleServices() {
    }

    public static boolean isAvailable(Context context) {
        try {
            // Flags 0 asks for no extra package details, because only whether the lookup succeeds
            // matters.
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
