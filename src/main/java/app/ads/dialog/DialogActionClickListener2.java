/*
 * Opens a server URL for the host's episode and then dismisses the dialog. actionType 0 uses
 * AnimeUtils.openUrl and any other value uses openUrlAlternate. Both receive the host's context,
 * episode and settings, with the flag set to true.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import app.ui.AnimeUtils;

public final class DialogActionClickListener2 implements View.OnClickListener {
    /**
     * Only 0 takes openUrl; every other value takes the alternate path.
     */
    public final int actionType;
    public final AdsManager host;
    public final String serverUrl;
    public final Dialog dialog;

    public DialogActionClickListener2(AdsManager host, String serverUrl, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.serverUrl = serverUrl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                AdsManager host = this.host;
                String serverUrl = this.serverUrl;
                Dialog dialog = this.dialog;
                AnimeUtils.openUrl(host.context, serverUrl, true, host.episode, host.settings);
                dialog.dismiss();
                return;
            }
            default: {
                AdsManager host = this.host;
                String serverUrl = this.serverUrl;
                Dialog dialog = this.dialog;
                AnimeUtils.openUrlAlternate(host.context, serverUrl, true, host.episode, host.settings);
                dialog.dismiss();
                return;
            }
        }
    }
}
