package app.ui.actions;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners.QualityCallback;
import app.listeners.QualityChooserCallback;
import quality.QualityOption;
import stream.MediaSourceBuilder;

// The quality picked among a resolved link's qualities: plays it in the player with the details the resolving callback captured.
public final class QualityLinkCallback implements DialogInterface.OnClickListener {
    public final QualityChooserCallback chooser;
    public final QualityCallback anime;
    public final Media media;
    public final String server;
    public final String type;
    public final String title;
    public final ArrayList<QualityOption> qualities;
    // The remaining player-model values, in the order MediaSourceBuilder.build takes them after the link.
    public final String a7;
    public final Integer a9;
    public final String a10;
    public final String a11;
    public final String a12;
    public final String a13;
    public final String a14;
    public final String a16;
    public final int a18;
    public final String a21;
    public final Integer a22;
    public final Integer a23;
    public final float rating;

    public QualityLinkCallback(QualityChooserCallback chooser, Media media, String server, String type, String title,
                               ArrayList<QualityOption> qualities, String a7, Integer a9, String a10, String a11,
                               String a12, String a13, String a14, String a16, int a18, String a21, Integer a22,
                               Integer a23, float rating) {
        this(chooser, null, media, server, type, title, qualities, a7, a9, a10, a11, a12, a13, a14, a16, a18, a21, a22, a23, rating);
    }

    public QualityLinkCallback(QualityCallback anime, Media media, String server, String type, String title,
                               ArrayList<QualityOption> qualities, String a7, Integer a9, String a10, String a11,
                               String a12, String a13, String a14, String a16, int a18, String a21, Integer a22,
                               Integer a23, float rating) {
        this(null, anime, media, server, type, title, qualities, a7, a9, a10, a11, a12, a13, a14, a16, a18, a21, a22, a23, rating);
    }

    private QualityLinkCallback(QualityChooserCallback chooser, QualityCallback anime, Media media, String server,
                                String type, String title, ArrayList<QualityOption> qualities, String a7, Integer a9,
                                String a10, String a11, String a12, String a13, String a14, String a16, int a18,
                                String a21, Integer a22, Integer a23, float rating) {
        this.chooser = chooser;
        this.anime = anime;
        this.media = media;
        this.server = server;
        this.type = type;
        this.title = title;
        this.qualities = qualities;
        this.a7 = a7;
        this.a9 = a9;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a14 = a14;
        this.a16 = a16;
        this.a18 = a18;
        this.a21 = a21;
        this.a22 = a22;
        this.a23 = a23;
        this.rating = rating;
    }

    // Builds the model as the resolving callback does for a single quality, with the picked quality's url.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        if (chooser != null) {
            chooser.adapter.streamLink = MediaSourceBuilder.build(media.getId(), null, server, type, title, url, a7, null,
                    a9, a10, a11, a12, a13, a14, null, a16, media.getHd(), a18, null, media.getReleaseYear(), a21, a22, a23,
                    chooser.adapter.genreName, media.getRuntime(), rating);
            ((EasyPlexMainPlayer) chooser.adapter.context).playSource(chooser.adapter.streamLink);
        } else {
            anime.parent.keys.owner.streamLink = MediaSourceBuilder.build(media.getId(), null, server, type, title, url, a7,
                    null, a9, a10, a11, a12, a13, a14, null, a16, media.getPremium(), a18, null, null, a21, a22, a23,
                    anime.parent.keys.owner.userConfig, media.getExtras(), rating);
            ((EasyPlexMainPlayer) anime.parent.keys.owner.context).loadStream(anime.parent.keys.owner.streamLink);
        }
    }
}
