package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners.EmbedLinkCallback;
import quality.QualityOption;
import resolver.LinkResolver;

// Told the qualities of a latest episode's link that needed resolving: the user picks one when there are several, then it plays in the app's player.
public class StreamResolveCallback implements LinkResolver.QualityChoiceListener {
    public final EpisodeDialogs.EpisodeHandler owner;
    public final LatestEpisodes episodes;

    public StreamResolveCallback(EpisodeDialogs.EpisodeHandler owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // The chosen quality's URL goes to playInApp together with this episode; multiple is
        // handed on to pick unchanged.
        EmbedLinkCallback.pick(owner.owner.context, qualities, multiple, url -> EpisodeDialogs.EpisodeHandler.playInApp(owner, episodes, url));
    }

    @Override
    public void onError() {
        // A failed resolve only shows a toast; nothing plays and nothing is retried.
        Toast.makeText(owner.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
