package app.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.function.Consumer;

import quality.QualityOption;
import resolver.LinkResolver;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

// Told the qualities of a direct link tapped in the player's link panel: the user picks one when there are several, then it replaces the stream being played.
public class EmbedLinkCallback implements LinkResolver.QualityChoiceListener {
    public final EmbedLinkDialogs.EmbedLinkHandler handler;
    public final MediaResponse link;

    public EmbedLinkCallback(EmbedLinkDialogs.EmbedLinkHandler handler, MediaResponse link) {
        this.handler = handler;
        this.link = link;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // The owner's context is the dialog's host and the player both.
        pick(handler.owner.context, qualities, multiple, this::play);
    }

    // Offers the qualities in a list when there are several, else plays the only one; LinkExtractorListener and StreamResolveCallback pick the same way.
    public static void pick(Context context, ArrayList<QualityOption> qualities, boolean multiple, Consumer<String> play) {
        // Cancelling the list plays nothing, and the stream already playing stays.
        if (multiple) {
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> play.accept(qualities.get(which).url))
                    .show();
        } else {
            // Needs at least one quality, or get(0) throws.
            play.accept(qualities.get(0).url);
        }
    }

    // Keeps the playing title's details, its title among them, and swaps in the link's server and chosen url.
    private void play(String url) {
        // The owner's context must be the player, or the cast throws.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) handler.owner.context;
        MediaSourceBuilder current = player.mediaModel;
        // Only the server and url change. The source is stored on the owner before changeMedia, so
        // the owner holds the stream now playing.
        handler.owner.source = MediaSourceBuilder.build(current.id, current.subtitleName, link.getServer(), current.type,
                current.title, url, current.poster, current.subtitlePath,
                current.episodeNumber, current.seasonId, current.episodeId, current.serieId, current.episodeName,
                current.seasonNumber, current.episodePosition, current.episodeTmdb, current.premium, current.vip,
                current.subtitleType, current.backdrop, current.posterPath, current.hasRecap, current.skipRecapStart,
                current.genre, current.mediaName, current.rating);
        player.changeMedia(handler.owner.source);
    }

    @Override
    public void onError() {
        Toast.makeText(handler.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
