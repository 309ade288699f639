// Told the qualities of a serie history episode's resolved link: several are offered in a list with the player sheet, one plays in the app.
package playback;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.local.entity.History;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;

// The same as CastMenuHandlerB, but its list hands StreamChoiceListener this handler and the only quality plays through play.
public class CastMenuHandlerD extends CastMenuHandlerB implements LinkResolver.QualityChoiceListener {

    public CastMenuHandlerD(PlaybackAdSource.PlaybackAdSourceKeys keys, ResourceState season, History history) {
        super(keys, season, history);
    }

    @Override
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities, CharSequence[] labels) {
        // The static type of this selects the CastMenuHandlerD constructor overload; removing this
        // override would fall back to the CastMenuHandlerB one.
        return new StreamChoiceListener(this, qualities, labels, season, history);
    }

    @Override
    protected void playOnly(String url) {
        // Uses play, not playAt as in the superclass, for a serie episode's single quality.
        PlaybackAdSource.PlaybackAdSourceKeys.play(keys, season, history, 0, url);
    }
}
