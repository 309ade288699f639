package app.player.support;

import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.ads.dialog.StreamOptionClickListener;
import extractor.LinkExtractor;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import quality.QualityOption;
import stream.MediaSourceBuilder;
import video.MediaResponse;
import player.controller.PlayerController;

import java.util.ArrayList;

/**
 * Callback for link extraction of one of the media's videos; sourceIndex picks the entry in
 * media.getVideos() whose server and quality are used.
 */
public class QualityPickerCallback implements LinkExtractor.QualityChoiceListener {

    public final EasyPlexMainPlayer player;
    public final Media media;
    public final int sourceIndex;

    public QualityPickerCallback(EasyPlexMainPlayer player, Media media, int sourceIndex) {
        this.player = player;
        this.media = media;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public void onQualitiesReady(ArrayList<QualityOption> qualityOptions, boolean multiLink) {
        // With several links the user picks one from a dialog; otherwise the first option plays at
        // once.
        if (multiLink) {
            if (qualityOptions != null) {
                CharSequence[] names = new CharSequence[qualityOptions.size()];
                for (int q = 0; q < qualityOptions.size(); q++) {
                    names[q] = qualityOptions.get(q).label;
                }

                androidx.appcompat.app.e_2.a_2 builder = new androidx.appcompat.app.e_2.a_2(player, R.style.MyAlertDialogTheme);
                AlertController.b_2 params = builder.a;
                params.d = player.getString(R.string.select_qualities);
                params.m = true;
                params.q = names;
                // The click listener gets the same list, so the clicked index maps to
                // qualityOptions.get(index).
                params.s = new StreamOptionClickListener(this, media, sourceIndex, qualityOptions);
                builder.n();
            } else {
                // A null list with multiLink set shows a toast and plays nothing.
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            
            // Assumes at least one option; an empty or null list throws here. sourceIndex must be
            // valid for getVideos().
            player.mediaModel =  MediaSourceBuilder.build(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    ((MediaResponse) media.getVideos().get(sourceIndex)).getServer(),
                    "0",
                    media.getTitle(),
                    qualityOptions.get(0).url,
                    media.getPoster(),
                    null,null,null,null,null,
                    null,null,null,null,null,
                    ((MediaResponse) media.getVideos().get(sourceIndex)).getQuality(),null,
                    
                    media.getExternalId(),media.getGenre()
                    ,((PlayerController)player.getController()).trackCount.b
                    ,((PlayerController)player.getController()).skipSeconds.b,player.subtitleFlag
                    ,null
                    ,media.getVoteAverage()
            );

            // mediaModel is assigned before playMedia so the player keeps a reference to what it
            // is playing.
            player.playMedia(player.mediaModel);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(player,"Error", Toast.LENGTH_SHORT).show();

    }
}
