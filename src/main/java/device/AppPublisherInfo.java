package device;

import android.content.Context;

// Names the app that sends the device report: its package name.
public class AppPublisherInfo {

    private final String publisher;

    public AppPublisherInfo(Context context) {
        // Read once, when built.
        this.publisher = context.getPackageName();
    }

    public String getPublisher() {
        return publisher;
    }
}
