package cast;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.UserSettings;

// Row of a list of titles that can be sent to Web Video Caster (app.listeners.ActionClickListener tag 12); outer is its list, whose outer is the screen.
public class CastHolder extends RecyclerView.ViewHolder {

    public final CastList outer;

    /**
     * The row keeps its list and the list keeps its screen, so a click handler can reach the
     * context and settings from the row alone.
     */
    public CastHolder(View itemView, CastList outer) {
        super(itemView);
        this.outer = outer;
    }

    // The list the row is in.
    public static class CastList {

        public final Screen outer;

        public CastList(Screen outer) {
            this.outer = outer;
        }
    }

    // The screen showing the list: its context and the server settings (referer, user agent).
    public static class Screen {

        public final Context context;
        public final UserSettings settingsManager;

        /**
         * Both values are kept as given. Neither is checked for null.
         */
        public Screen(Context context, UserSettings settingsManager) {
            this.context = context;
            this.settingsManager = settingsManager;
        }
    }
}
