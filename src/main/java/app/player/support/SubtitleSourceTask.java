/*
 * Reloads the current stream with a locally extracted subtitle file attached, run as a Runnable.
 * The selector i picks the variant: 0 and 1 use 1.srt, 2 uses 1.vtt, and any other value uses
 * 1.ssa, each under files/data where SubtitleFileCallback extracts them. Every variant rebuilds
 * the media model from the values the PlayerController currently holds, swapping in the chosen
 * track name and the subtitle location. It stores the model in mediaModel, passes it to
 * reloadWithSubtitle, then sets the controller's subtitles label to the track name. The reload
 * points at whatever file sits at that path when the task runs.
 */
package app.player.support;

import android.net.Uri;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import stream.MediaSourceBuilder;
import app.ui.AnimeUtils;
import subtitle.SubtitleTrack;
import player.controller.PlayerController;

import java.util.List;
import java.util.Objects;

public final class SubtitleSourceTask implements Runnable {
    /**
     * Position of the chosen track in subtitles; that track's getName becomes the new subtitles
     * label.
     */
    public final int index;
    public final EasyPlexMainPlayer player;
    public final int i;
    /**
     * Raw list read as List<SubtitleTrack> by every variant, so its elements must be SubtitleTrack
     * instances.
     */
    public final List subtitles;

    /**
     * As in SubtitleFileCallback, the third argument becomes index and the fourth becomes the
     * selector i.
     */
    public SubtitleSourceTask(EasyPlexMainPlayer player, List subtitles, int i, int i2) {
        this.i = i2; this.player = player; this.subtitles =subtitles; this.index = i;
    }
    @Override
    public final void run(){
        // For example, selector 2 calls setSubForVTT, and 7 falls to the default and calls
        // setSubForSSA.
        switch (this.i){
            case 0:{
                    EasyPlexMainPlayer easyPlexMainPlayer = player;
                    List subtitles2 = subtitles;
                    int i = index;
                    setSubForSRT(easyPlexMainPlayer,subtitles2,i);
                    return;
            }
            case 1:{
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                List subtitles2 = subtitles;
                int i = index;
                setSubForSRT2(easyPlexMainPlayer,subtitles2,i);
                return;
            }
            case 2:{
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                List subtitles2 = subtitles;
                int i = index;
                setSubForVTT(easyPlexMainPlayer,subtitles2,i);
                return;
            }
            default:{
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                List subtitles2 = subtitles;
                int i = index;
                setSubForSSA(easyPlexMainPlayer,subtitles2,i);
            }
        }
    }

    private static void setSubForVTT(EasyPlexMainPlayer easyPlexMainPlayer,List<SubtitleTrack> subtitles,int i){
        // A null player throws NullPointerException here, before the subtitle list is read.
        Objects.requireNonNull(easyPlexMainPlayer);
        String subtitleLocation = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.vtt";
        // An index outside the list throws IndexOutOfBoundsException here, before mediaModel or
        // the controller changes.
        String trackName = subtitles.get(i).getName();


        // The assignment inside the argument stores the new model on the player before
        // reloadWithSubtitle receives it. The chosen track name goes second and the controller's
        // current subtitles label third. The literal "srt" is passed for this VTT file, as in the
        // other variants, the episode and serie id slots are null, and the final slot is 0.0F.
        easyPlexMainPlayer.reloadWithSubtitle(easyPlexMainPlayer.mediaModel =  MediaSourceBuilder.build(
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceLabel(),
                trackName,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitlesLabel(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceType(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getTitleLabel()
                ,String.valueOf(((PlayerController)easyPlexMainPlayer.getPlayerController()).getStreamUri()),
                
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getImageUrl(),
                String.valueOf(AnimeUtils.getFilePath(easyPlexMainPlayer,Uri.parse(subtitleLocation))),
                null,null,null,null,
                null,null,null,null,null,
                0,"srt",((PlayerController)easyPlexMainPlayer.getPlayerController()).getMediaId(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getEpisodeTitle()
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).trackCount.b
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).skipSeconds.b,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitleFlag(),null,0.0F
        ));

        // A null subtitlesVisible field throws NullPointerException here, after the reload has
        // already been requested, so the label keeps its old value.
        Objects.requireNonNull(((PlayerController) easyPlexMainPlayer.getPlayerController()).subtitlesVisible);
        ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(trackName);
    }

    /**
     * Identical to setSubForVTT, except that it points at 1.ssa.
     */
    private static void setSubForSSA(EasyPlexMainPlayer easyPlexMainPlayer,List<SubtitleTrack> subtitles,int i){
        Objects.requireNonNull(easyPlexMainPlayer);
        String subtitleLocation = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.ssa";
        String trackName = subtitles.get(i).getName();


        easyPlexMainPlayer.reloadWithSubtitle(easyPlexMainPlayer.mediaModel =  MediaSourceBuilder.build(
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceLabel(),
                trackName,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitlesLabel(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceType(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getTitleLabel()
                ,String.valueOf(((PlayerController)easyPlexMainPlayer.getPlayerController()).getStreamUri()),
                
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getImageUrl(),
                String.valueOf(AnimeUtils.getFilePath(easyPlexMainPlayer,Uri.parse(subtitleLocation))),
                null,null,null,null,
                null,null,null,null,null,
                0,"srt",((PlayerController)easyPlexMainPlayer.getPlayerController()).getMediaId(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getEpisodeTitle()
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).trackCount.b
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).skipSeconds.b,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitleFlag(),null,0.0F
        ));

        Objects.requireNonNull(((PlayerController) easyPlexMainPlayer.getPlayerController()).subtitlesVisible);
        ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(trackName);
    }

    /**
     * Selector 1 variant. Like setSubForVTT, it converts the location with AnimeUtils.getFilePath,
     * but it reads 1.srt and also passes the controller's episode and serie ids, which every other
     * variant leaves null.
     */
    private static void setSubForSRT2(EasyPlexMainPlayer easyPlexMainPlayer,List<SubtitleTrack> subtitles,int i){
        Objects.requireNonNull(easyPlexMainPlayer);
        String subtitleLocation = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.srt";
        String trackName = subtitles.get(i).getName();


        // The trailing slots get null and 0.0F here, where setSubForSRT passes getBufferedLabel
        // and volume.b.
        easyPlexMainPlayer.reloadWithSubtitle(easyPlexMainPlayer.mediaModel =  MediaSourceBuilder.build(
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceLabel(),
                trackName,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitlesLabel(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceType(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getTitleLabel()
                ,String.valueOf(((PlayerController)easyPlexMainPlayer.getPlayerController()).getStreamUri()),
                
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getImageUrl(),
                String.valueOf(AnimeUtils.getFilePath(easyPlexMainPlayer,Uri.parse(subtitleLocation))),
                null,null,((PlayerController)easyPlexMainPlayer.getPlayerController()).getEpisodeId(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getSerieId(),
                null,null,null,null,null,
                0,"srt",((PlayerController)easyPlexMainPlayer.getPlayerController()).getMediaId(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getEpisodeTitle()
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).trackCount.b
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).skipSeconds.b,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitleFlag(),null,0.0F
        ));

        Objects.requireNonNull(((PlayerController) easyPlexMainPlayer.getPlayerController()).subtitlesVisible);
        ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(trackName);
    }

    private static void setSubForSRT(EasyPlexMainPlayer easyPlexMainPlayer,List<SubtitleTrack> subtitles,int i){
        Objects.requireNonNull(easyPlexMainPlayer);
            String subtitleLocation = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.srt";
        String trackName = subtitles.get(i).getName();


        easyPlexMainPlayer.reloadWithSubtitle(easyPlexMainPlayer.mediaModel =  MediaSourceBuilder.build(
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceLabel(),
                trackName,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitlesLabel(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSourceType(),
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getTitleLabel()
                ,String.valueOf(((PlayerController)easyPlexMainPlayer.getPlayerController()).getStreamUri()),
                
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getImageUrl(),
                (subtitleLocation),
                null,null,null,null,
                null,null,null,null,null,
                0,"srt",((PlayerController)easyPlexMainPlayer.getPlayerController()).getMediaId(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getEpisodeTitle()
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).trackCount.b
                ,((PlayerController)easyPlexMainPlayer.getPlayerController()).skipSeconds.b,
                ((PlayerController)easyPlexMainPlayer.getPlayerController()).getSubtitleFlag(),((PlayerController)easyPlexMainPlayer.getPlayerController()).getBufferedLabel(),((PlayerController)easyPlexMainPlayer.getPlayerController()).volume.b
                ));

        // Same order as the other variants: the label changes only after reloadWithSubtitle
        // returns and the null check passes.
        Objects.requireNonNull(((PlayerController) easyPlexMainPlayer.getPlayerController()).subtitlesVisible);
        ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(trackName);
    }

}
