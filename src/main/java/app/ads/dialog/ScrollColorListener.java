/*
 * Tints a toolbar as a scroll view moves. Near the top, the background alpha is cut down by
 * masking it with the scroll offset; from offset 256 on, the full colour is used. Kind 0, made
 * from the details activity and its Media, also hides the toolbar title until that point and then
 * shows the media title. Kind 1 works on whatever scroll view and toolbar it was given.
 */
package app.ads.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

public final class ScrollColorListener
        implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Set to 0 by the activity constructor and to 1 by the scroll-view constructor; owner and
     * target are cast to match it.
     */
    public final int kind;

    public final Object owner;

    public final Object target;

    public ScrollColorListener(AnimeDetailsActivity activity, Media media) {
        this.kind = 0;

        this.owner = activity;
        this.target = media;
    }

    public ScrollColorListener(NestedScrollView scrollView, Toolbar toolbar) {
        this.kind = 1;

        this.owner = scrollView;
        this.target = toolbar;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                Media media = (Media) target;

                int scrollY = activity.binding.scrollView.getScrollY();

                int color = Color.parseColor("#E6070707");

                // Offsets 0 to 255 fit in the 8 alpha bits. Offset 0 gives mask 0x00FFFFFF and a
                // fully transparent toolbar; offset 128 gives 0x80FFFFFF, which keeps only the top
                // alpha bit of the colour.
                if (scrollY < 256) {
                    // The scroll offset masks the alpha bits of the toolbar colour
                    color = color & (0x00FFFFFF | (scrollY << 24));
                    activity.binding.toolbarTitle.setText("");
                    activity.binding.toolbarTitle.setVisibility(View.GONE);
                } else {
                    activity.binding.toolbarTitle.setText(media.getTitle());
                    activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
                }
                activity.binding.toolbar.setBackgroundColor(color);
                break;
            default:
                NestedScrollView scrollView = (NestedScrollView) owner;
                Toolbar toolbar = (Toolbar) target;

                int scrollPosition = scrollView.getScrollY();
                int toolbarColor = Color.parseColor("#E6070707");

                // Same masking as kind 0, without touching any title.
                if (scrollPosition < 256) {
                    toolbarColor = toolbarColor & (0x00FFFFFF | (scrollPosition << 24));
                }
                toolbar.setBackgroundColor(toolbarColor);
                break;
        }
    }
}
