// Click on the Wi-Fi dialog's main button: opens the device's Wi-Fi settings and closes the dialog.
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class ContextDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final int kind;

    public ContextDialogClickListener(Context context, Dialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        // The dialog closes on every tap, after the settings screen is requested.
        dialog.dismiss();
    }
}
