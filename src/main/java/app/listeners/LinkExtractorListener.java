package app.listeners;

import android.widget.Toast;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import extractor.LinkExtractor;
import quality.QualityOption;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

// Told the qualities of an extractable link tapped in the player's stream list: the user picks one when there are several, then it replaces the stream being played.
public class LinkExtractorListener implements LinkExtractor.QualityChoiceListener {
    /**
     * The row whose link was tapped. Its adapter holds the player context.
     */
    public final StreamLinksAdapter.MediaHandler holder;
    public final MediaResponse link;

    public LinkExtractorListener(StreamLinksAdapter.MediaHandler holder, MediaResponse link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onQualitiesReady(ArrayList<QualityOption> qualities, boolean multiLink) {
        // play is called with the url of the chosen option.
        EmbedLinkCallback.pick(holder.owner.context, qualities, multiLink, this::play);
    }

    // Keeps the playing title's details and swaps in the link's server and the chosen url.
    private void play(String url) {
        StreamLinksAdapter adapter = holder.owner;
        // The adapter's context must be the player activity, or the cast throws.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        MediaSourceBuilder current = player.mediaModel;
        // Every field is copied from the playing model except the server, which comes from the
        // tapped link, and the url, which is the chosen one.
        adapter.mediaSource = MediaSourceBuilder.build(current.id, current.subtitleName, link.getServer(), current.type,
                current.title, url, current.poster, current.subtitlePath, current.episodeNumber, current.seasonId,
                current.episodeId, current.serieId, current.episodeName, current.seasonNumber, current.episodePosition,
                current.episodeTmdb, current.premium, current.vip, current.subtitleType, current.backdrop,
                current.posterPath, current.hasRecap, current.skipRecapStart, current.genre, current.mediaName,
                current.rating);
        // The stream is swapped first, then the player listener is told it changed.
        player.changeMedia(adapter.mediaSource);
        adapter.playerListener.setStreamChanged(true);
    }

    @Override
    public void onError() {
        // On failure only a toast shows. The playing stream is left as it is.
        Toast.makeText(holder.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
