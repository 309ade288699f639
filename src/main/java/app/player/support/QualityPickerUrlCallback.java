/*
 * Handles extracted stream qualities for a Media whose source label and quality come from the
 * caller, not from one of its video entries. With multiLink set, a cancellable dialog lists each
 * option's label, and StreamChoiceClickListener receives the pick together with media,
 * sourceLabel, the list and quality. A null list shows a short toast instead. Without multiLink,
 * the first option's URL is built into a media model with sourceLabel and quality, which the
 * player then stores and plays.
 */
package app.player.support;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.dialog.StreamChoiceClickListener;
import extractor.LinkExtractor;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import quality.QualityOption;
import stream.MediaSourceBuilder;
import player.controller.PlayerController;

import java.util.ArrayList;

public class QualityPickerUrlCallback implements LinkExtractor.QualityChoiceListener {

    public final EasyPlexMainPlayer player;
    public final Media media;
    /**
     * Passed unchanged to the dialog listener, and to MediaSourceBuilder in the slot where
     * QualityPickerCallback passes the entry's server.
     */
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
        if (multiLink) {
            if (qualityOptions != null) {
                // Rows keep the list order, so row q refers to qualityOptions.get(q).
                CharSequence[] names = new CharSequence[qualityOptions.size()];
                for (int q = 0; q < qualityOptions.size(); q++) {
                    names[q] = qualityOptions.get(q).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                builder.setTitle(player.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(names, new StreamChoiceClickListener(this, media, sourceLabel, qualityOptions, quality));
                builder.show();
            } else {
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            
            // Needs a non-null, non-empty list, because get(0) is read directly. The quality field
            // fills the slot where QualityPickerCallback passes the entry's own quality.
            player.mediaModel =  MediaSourceBuilder.build(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    sourceLabel,
                    "0",
                    media.getTitle(),
                    qualityOptions.get(0).url,
                    media.getPosterPath(),
                    null,null,null,null,null,
                    null,null,null,null,null,
                    quality,null,
                    
                    media.getExternalId(),media.getGenre()
                    ,((PlayerController)player.getPlayerController()).trackCount.b
                    ,((PlayerController)player.getPlayerController()).skipSeconds.b,player.subtitleFlag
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
