/*
 * Handles a finished subtitle download by extracting the chosen track's entry from the downloaded
 * zip into the player's external files folder under a fixed name. The selector i picks the
 * variant: 0 always names the output 1.srt, while any other value names it 1.srt, 1.vtt or 1.ssa
 * from the track's type. Both variants first ask a ZipFile opened on subs.zip for a header named
 * by the external files path plus /subs.zip. When that header exists it is removed and nothing is
 * extracted on that call.
 */
package app.player.support;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.util.FileDownloader;
import subtitle.SubtitleTrack;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class SubtitleFileCallback implements FileDownloader.Callback {

    public final int index;
    public final EasyPlexMainPlayer player;
    public final int i;
    public final List subtitles;

    /**
     * The third argument becomes index and the fourth becomes the selector i. For example, new
     * SubtitleFileCallback(p, list, 2, 0) extracts list.get(2) with the 1.srt-only variant.
     */
    public SubtitleFileCallback(EasyPlexMainPlayer player, List subtitles, int i, int i2) {
        this.i = i2; this.player = player; this.subtitles =subtitles; this.index = i;
    }
    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        switch (this.i){
            case 0:{

                EasyPlexMainPlayer easyPlexMainPlayer = player;
                List subtitles2 = subtitles;
                int i = index;
                unzipFileCompressed(easyPlexMainPlayer,file,subtitles2,i);
                return;
            }
            default:{

                EasyPlexMainPlayer easyPlexMainPlayer = player;
                List subtitles2 = subtitles;
                int i = index;
                unzipFileCompressed2(easyPlexMainPlayer,file,subtitles2,i);
            }
        }
    }

    private static void unzipFileCompressed2(EasyPlexMainPlayer easyPlexMainPlayer,File file,List<SubtitleTrack> subtitles,int i) throws ZipException {
        Objects.requireNonNull(easyPlexMainPlayer);
        Log.i("EasyPlexMainPlayer", "file download completed" );
        ZipFile compress = new ZipFile("subs.zip");
        FileHeader archiveEntry = compress.getFileHeader(easyPlexMainPlayer.getExternalFilesDir(Environment
                .getDataDirectory().getAbsolutePath()) + "/subs.zip");

        if (archiveEntry != null)
        {
            compress.removeFile(archiveEntry);
        }
        else
        {
            // Types are compared exactly, with the literal first, so a null type does not throw. A
            // type such as SRT or ass matches no branch, and nothing is extracted.
            if ("srt".equals(subtitles.get(i).getType())){

                // The null second argument opens the archive without a password.
                ZipFile fileDecompressor = new ZipFile(file, null);
                // The output folder is getExternalFilesDir of the data-directory path.
                // SubtitleSourceTask builds its subtitle URIs on a files/data folder using these
                // same three names.
                fileDecompressor.extractFile(subtitles.get(i).getFileName(),
                        String.valueOf(easyPlexMainPlayer.getExternalFilesDir(Environment
                                .getDataDirectory().getAbsolutePath()))
                        , "1.srt");

                Log.i("EasyPlexMainPlayer", "file unzip completed" );

            }else if ("vtt".equals(subtitles.get(i).getType())){

                ZipFile fileDecompressor = new ZipFile(file, null);
                fileDecompressor.extractFile(subtitles.get(i).getFileName(),
                        String.valueOf(easyPlexMainPlayer.getExternalFilesDir(Environment
                                .getDataDirectory().getAbsolutePath()))
                        , "1.vtt");

                Log.i("EasyPlexMainPlayer", "file unzip completed" );
            }
            else  if ("ssa".equals(subtitles.get(i).getType())){

                ZipFile fileDecompressor = new ZipFile(file, null);
                fileDecompressor.extractFile(subtitles.get(i).getFileName(),
                        String.valueOf(easyPlexMainPlayer.getExternalFilesDir(Environment
                                .getDataDirectory().getAbsolutePath()))
                        , "1.ssa");

                Log.i("EasyPlexMainPlayer", "file unzip completed" );
            }

        }

    }

    /**
     * Variant for selector 0. Unlike unzipFileCompressed2, it ignores the track type and writes
     * 1.srt for every track.
     */
    private static void unzipFileCompressed(EasyPlexMainPlayer easyPlexMainPlayer,File file,List<SubtitleTrack> subtitles,int i) throws ZipException {
        Objects.requireNonNull(easyPlexMainPlayer);
                    Log.i("EasyPlexMainPlayer", "file download completed" );
                    ZipFile compress = new ZipFile("subs.zip");
                    FileHeader archiveEntry = compress.getFileHeader(easyPlexMainPlayer.getExternalFilesDir(Environment
                            .getDataDirectory().getAbsolutePath()) + "/subs.zip");

                    if (archiveEntry != null)
                    {
                        compress.removeFile(archiveEntry);
                    }
                    else
                    {

                        ZipFile fileDecompressor = new ZipFile(file, null);
                        fileDecompressor.extractFile(subtitles.get(i).getFileName(),
                                String.valueOf(easyPlexMainPlayer.getExternalFilesDir(Environment
                                        .getDataDirectory().getAbsolutePath()))
                                , "1.srt");

                        Log.i("EasyPlexMainPlayer", "file unzip completed" );
                    }
    }



}
