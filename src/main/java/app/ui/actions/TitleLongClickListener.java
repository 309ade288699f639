/*
 * Shows a short toast naming a pinned media item on long press, using the holder's adapter
 * context; options 0 and 1 show getName, and any other value shows getTitle.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

public final class TitleLongClickListener implements View.OnLongClickListener {

    public final int option;
    public final PinnedMediaAdapter.PinnedViewHolder holder;
    public final Media media;

    public TitleLongClickListener(PinnedMediaAdapter.PinnedViewHolder holder, Media media, int option) {
        this.option = option;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (option) {
            case 0:
                Toast.makeText(holder.adapter.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(holder.adapter.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(holder.adapter.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
        }

        // Returning false leaves the long press unhandled, so the click listener may still run
        // when the touch ends; a null name or title appears as null.
        return false;
    }
}
