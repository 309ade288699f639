package listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamOptionClickListener;
import app.listeners.ListAdSource;
import quality.QualityOption;
import resolver.LinkResolver;

// Told the qualities of a listed title's direct link: the user picks one when there are several, then it plays in the player.
public class ListAdListener implements LinkResolver.QualityChoiceListener {
    public final ListAdSource handler;
    public final Media media;
    // The index of the title's link that was resolved.
    public final int position;

    public ListAdListener(ListAdSource handler, Media media, int position) {
        this.handler = handler;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // One listener serves both paths, so a single quality plays through the same code as a row
        // picked from the list.
        StreamOptionClickListener play = new StreamOptionClickListener(this, media, position, qualities);
        if (multiple) {
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            // Rows follow the quality order, so the index the dialog reports matches qualities.
            new AlertDialog.Builder(handler.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(names, play)
                    .show();
        } else {
            // Row 0 with a null dialog stands for the only quality, so StreamOptionClickListener
            // must accept a null dialog.
            play.onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(handler.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
