// Stands in for the supported-hosts link library: its link resolver, which asks the app's server for a link's qualities.
package resolver;

import android.content.Context;

import com.easyplex.easyplexsupportedhosts.EasyPlexSupportedHosts;

import java.util.ArrayList;

import quality.QualityOption;

public class LinkResolver {

    /** Told the qualities of a resolved link (multiple when more than one), or the failure. */
    public interface QualityChoiceListener {
        void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple);

        void onError();
    }

    public static String proxyUrl;
    public static String userAgent;
    public static String host;

    public final Context context;
    public QualityChoiceListener callback;

    public LinkResolver(Context context) {
        this.context = context;
    }

    public void resolve(String link) {
        final QualityChoiceListener listener = callback;
        EasyPlexSupportedHosts.resolve(link, userAgent, new EasyPlexSupportedHosts.ResultListener() {
            @Override
            public void onResult(ArrayList<QualityOption> qualities) {
                if (listener != null) {
                    listener.onQualitiesLoaded(qualities, qualities.size() > 1);
                }
            }

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }
}
