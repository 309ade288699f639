package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

/**
 * Long press shows the name for kind 0 (a named row) and the title for any other kind in a short toast.
 */
public final class MediaLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final MediaAdapter2.MediaViewHolder holder;
    public final Media media;

    @Override
    public final boolean onLongClick(View view) {
        MediaAdapter2.MediaViewHolder holder;
        Media media;
        switch (kind) {
            case 0:
                holder = this.holder;
                media = this.media;
                // The string concatenation turns a null name into the text "null" instead of
                // throwing.
                Toast.makeText(holder.owner.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the event unconsumed, so other handlers still get it.
                return false;
            default:
                holder = this.holder;
                media = this.media;
                Toast.makeText(holder.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public MediaLongClickListener(MediaAdapter2.MediaViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }
}
