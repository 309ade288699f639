// Stands in for the supported-hosts link library: its link loader, which asks the app's server for a link's qualities.
package extractor;

import android.content.Context;

import com.easyplex.easyplexsupportedhosts.EasyPlexSupportedHosts;

import java.util.ArrayList;

import quality.QualityOption;

public class AdCallbackOwner {

    /** Told the qualities of a loaded link (multipleQualities when more than one), or the failure. */
    public interface QualityChoiceListener {
        void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities);

        void onError();
    }

    public static String sessionKey;

    public final Context context;
    public String baseUrl;
    public QualityChoiceListener listener;

    public AdCallbackOwner(Context context) {
        this.context = context;
    }

    public void load(String link) {
        final QualityChoiceListener target = listener;
        EasyPlexSupportedHosts.resolve(link, null, new EasyPlexSupportedHosts.ResultListener() {
            @Override
            public void onResult(ArrayList<QualityOption> qualities) {
                if (target != null) {
                    target.onQualitiesLoaded(qualities, qualities.size() > 1);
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
