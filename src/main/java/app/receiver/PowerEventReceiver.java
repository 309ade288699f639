/*
 * Receives broadcasts and handles them in one of two ways, chosen by the mode passed to the
 * constructor. Mode 0 passes only battery and charger actions on to the download manager's power
 * handler. Every other mode reads a JSON array string from the broadcast's result extras and hands
 * it to a library call, discarding any parse or call failure.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.DownloadManagerProvider;

import org.json.JSONArray;

public class PowerEventReceiver extends BroadcastReceiver {

    /**
     * Mode 0 selects the power-event branch in onReceive.
     */
    public static final int DEFAULT_MODE;
    public final int mode;

    static {
        DEFAULT_MODE = 0;
    }

    public PowerEventReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // A null action, or any action outside the five listed, returns before the
                // download manager is touched.
                String action = intent.getAction();
                if (action != null) {
                    switch(action) {
                        case Intent.ACTION_BATTERY_OKAY:
                        case Intent.ACTION_POWER_CONNECTED:
                        case Intent.ACTION_POWER_DISCONNECTED:
                        case Intent.ACTION_BATTERY_LOW:
                        case Intent.ACTION_BATTERY_CHANGED:
                            break;
                        default:
                            return;
                    }
                    DownloadManagerProvider.getInstance(context).onPowerEvent();
                }
                break;
            }
            case 1:
            default: {
                // With true, getResultExtras makes an empty bundle when there is none, so a
                // missing key leads to a null string and no call.
                Bundle results = getResultExtras(true); // Get the result extras
                if (results != null) {
                    String deviceTokenInfo = results.getString("device_token_info_list");
                    if (deviceTokenInfo != null) {
                        try {
                            com.razorpay.a_2.a(context, new JSONArray(deviceTokenInfo));
                        } catch (Exception e) {
                            // Failures are ignored
                        }
                    }
                }
            }
        }
    }
}
