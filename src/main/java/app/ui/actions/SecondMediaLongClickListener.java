package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

/**
 * Grid version of the long press: kind 0 (a named row) shows the name, any other kind the title.
 */
public final class SecondMediaLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final MediaGridAdapter.MediaGridViewHolder holder;
    public final Media media;

    @Override
    public final boolean onLongClick(View view) {
        MediaGridAdapter.MediaGridViewHolder holder;
        Media media;
        switch (kind) {
            case 0:
                holder = this.holder;
                media = this.media;
                // A null name shows as "null" because of the string concatenation.
                Toast.makeText(holder.owner.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                // Returns false, so the long press is not marked as handled.
                return false;
            default:
                holder = this.holder;
                media = this.media;
                Toast.makeText(holder.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public SecondMediaLongClickListener(MediaGridAdapter.MediaGridViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }
}
