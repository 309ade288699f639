// Told the qualities of an anime episode's resolved link: several are offered in a list, one plays in the app's player.
package episodeholders;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.ads.dialog.AdsManager;
import app.ads.dialog.StreamChoiceClickListener;
import app.episodes.EpisodeItem;
import quality.QualityOption;
import resolver.LinkResolver;

// The same as EpisodeSourceHolder, but its list hands StreamChoiceClickListener this holder.
public class EpisodeStreamHolder extends EpisodeSourceHolder implements LinkResolver.QualityChoiceListener {

    /**
     * Fields and quality handling are the parent's; only the list's click listener differs.
     */
    public EpisodeStreamHolder(AdsManager.ClickHandler wrapper, EpisodeItem episode, int position) {
        super(wrapper, episode, position);
    }

    @Override
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities) {
        // Overloads are picked by static type, so passing this as EpisodeStreamHolder selects the
        // other StreamChoiceClickListener constructor.
        return new StreamChoiceClickListener(this, episode, qualities, episode.getVideos(), position);
    }
}
