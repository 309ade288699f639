package app.player.support;

import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.ads.dialog.StreamUrlClickListener;
import extractor.LinkExtractor;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import quality.QualityOption;
import stream.MediaSourceBuilder;
import player.controller.PlayerController;

import java.util.ArrayList;

/**
 * Same flow as QualityPickerCallback, but the server label and quality come from the constructor
 * instead of the media's video list.
 */
public class QualityPickerUrlCallback implements LinkExtractor.QualityChoiceListener {

    public final EasyPlexMainPlayer player;
    public final Media media;
    public final String sourceLabel;
    public final int quality;

    public QualityPickerUrlCallback(EasyPlexMainPlayer player, Media media, String sourceLabel, int quality) {
        this.player = player;
        this.media = media;
        this.sourceLabel = sourceLabel;
        this.quality = quality;
    }

    @Override
    public void onQualitiesReady(ArrayList<QualityOption> qualityOptions, boolean multiLink) {
        // Several links open a picker dialog; a single link plays the first option directly.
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
                params.s = new StreamUrlClickListener(this, media, sourceLabel, qualityOptions, quality);
                builder.n();
            } else {
                // A null list with multiLink set only shows a toast.
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            
            // Assumes qualityOptions is non-null and non-empty here, or get(0) throws.
            player.mediaModel =  MediaSourceBuilder.build(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    sourceLabel,
                    "0",
                    media.getTitle(),
                    qualityOptions.get(0).url,
                    media.getPoster(),
                    null,null,null,null,null,
                    null,null,null,null,null,
                    quality,null,
                    
                    media.getExternalId(),media.getGenre()
                    ,((PlayerController)player.getController()).trackCount.b
                    ,((PlayerController)player.getController()).skipSeconds.b,player.subtitleFlag
                    ,null
                    ,media.getVoteAverage()
            );

            player.playMedia(player.mediaModel);

        }

    }

    @Override
    public void onError() {
        Toast.makeText(player,"Error", Toast.LENGTH_SHORT).show();

    }
}
