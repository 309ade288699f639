// A row of the serie history player sheet: sends the chosen quality to VLC (0) or MX Player (1).
package playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class ChoiceClickListener implements View.OnClickListener {
    public final CastMenuHandlerD holder;
    /**
     * A raw list, passed on unchanged to SourceClickListener.open.
     */
    public final ArrayList items;
    public final int which;
    public final CharSequence[] desc;
    public final Dialog dialog;
    // 0: VLC, 1: MX Player.
    public final int kind;

    public ChoiceClickListener(CastMenuHandlerD holder, ArrayList items, int which, CharSequence[] desc, Dialog dialog, int kind) {
        this.holder = holder;
        this.items = items;
        this.which = which;
        this.desc = desc;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is passed on, not dismissed here. desc is stored but not passed on.
        SourceClickListener.open(holder, items, which, dialog, kind);
    }
}
