// Stands in for the supported-hosts link library: its video link extractor, which asks the app's server for a link's qualities.
package player;

import android.content.Context;

import com.easyplex.easyplexsupportedhosts.EasyPlexSupportedHosts;

import java.util.ArrayList;

import quality.QualityOption;

public class VideoPlayer {

    /** Told the qualities of a resolved link (multiple when more than one), or the failure. */
    public interface QualityChoiceListener {
        void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple);

        void onError();
    }

    public static String extractorKey;
    public static String baseUrl;

    public final Context context;
    public QualityChoiceListener listener;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void resolve(String link) {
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
