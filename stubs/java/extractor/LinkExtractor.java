// Stands in for the supported-hosts link library: its link extractor, which asks the app's server for a link's qualities.
package extractor;

import android.content.Context;

import com.easyplex.easyplexsupportedhosts.EasyPlexSupportedHosts;

import java.util.ArrayList;

import quality.QualityOption;

public class LinkExtractor {

    /** Told the qualities of an extracted link (multiLink when more than one), or the failure. */
    public interface QualityChoiceListener {
        void onQualitiesReady(ArrayList<QualityOption> qualities, boolean multiLink);

        void onError();
    }

    public static String customConfig;
    public static String defaultConfig;

    public final Context context;
    public QualityChoiceListener listener;

    public LinkExtractor(Context context) {
        this.context = context;
    }

    public void extract(String link) {
        final QualityChoiceListener target = listener;
        EasyPlexSupportedHosts.resolve(link, null, new EasyPlexSupportedHosts.ResultListener() {
            @Override
            public void onResult(ArrayList<QualityOption> qualities) {
                if (target != null) {
                    target.onQualitiesReady(qualities, qualities.size() > 1);
                }
            }

            @Override
            public void onFailure() {
                if (target != null) {
                    target.onError();
                }
            }
        });
    }
}
