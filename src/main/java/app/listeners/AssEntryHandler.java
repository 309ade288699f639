package app.listeners;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

// Unpacks one entry of a downloaded ASS subtitles zip beside it as 1.ass, where the player loads it from.
public class AssEntryHandler implements Consumer<FileHeader> {

    public final ItemListAdapter.ItemViewHolder holder;
    public final File file;

    public AssEntryHandler(ItemListAdapter.ItemViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void accept(FileHeader header) {
        try {
            // Every entry goes to the zip's own folder under the same name, 1.ass.
            new ZipFile(file).extractFile(header, file.getParent(), "1.ass");
        } catch (ZipException e) {
            Toast.makeText(holder.adapter.context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }
}
