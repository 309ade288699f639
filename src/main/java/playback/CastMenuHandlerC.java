// Told the qualities of a serie history episode's resolved link: the picked one goes to Web Video Cast.
package playback;

import com.najlepsieonlinefilmy.data.local.entity.History;

import java.util.ArrayList;

import app.ads.dialog.AdChooserClickListener;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;

// The same as CastMenuHandlerA, but the picked quality goes through AdChooserClickListener with this handler.
public class CastMenuHandlerC extends CastMenuHandlerA implements LinkResolver.QualityChoiceListener {

    public CastMenuHandlerC(PlaybackAdSource.PlaybackAdSourceKeys keys, ResourceState season, History history) {
        super(keys, season, history);
    }

    @Override
    protected void choose(ArrayList<QualityOption> qualities, int which, CharSequence[] labels) {
        // This override is kept because the static type of this selects the CastMenuHandlerC
        // constructor overload. Without it, the CastMenuHandlerA overload would be chosen.
        new AdChooserClickListener(this, qualities, which, labels).onClick(null);
    }
}
