package app.listeners;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

// Unpacks one entry of a downloaded subtitles zip beside it as 1.vtt (kind 0) or 1.srt (kind 1), where the player loads it from.
public class SubtitleEntryHandler implements Consumer<FileHeader> {

    public final ItemListAdapter.ItemViewHolder holder;
    public final File file;
    public final int kind;

    public SubtitleEntryHandler(ItemListAdapter.ItemViewHolder holder, File file, int kind) {
        this.holder = holder;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void accept(FileHeader header) {
        // Any kind other than 0 gives 1.srt.
        String name = kind == 0 ? "1.vtt" : "1.srt";
        try {
            // The entry lands in the zip's own folder under the fixed name.
            new ZipFile(file).extractFile(header, file.getParent(), name);
        } catch (ZipException e) {
            // Only a ZipException is caught; the user gets a short toast.
            Toast.makeText(holder.adapter.context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }
}
