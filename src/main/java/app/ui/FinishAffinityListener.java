/*
 * Click listener that closes the whole task by calling finishAffinity on the stored context, cast
 * to SplashActivity, for every mode. A context of any other type makes the click throw
 * ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.najlepsieonlinefilmy.ui.splash.SplashActivity;

public final class FinishAffinityListener implements View.OnClickListener {
    public final Context context;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((SplashActivity) this.context).finishAffinity();
                return;
            default:
                ((SplashActivity) this.context).finishAffinity();
                return;
        }
    }

    public FinishAffinityListener(Context context, int i) {
        this.mode = i;
        switch (i) {
            default:
            this.context = context;
        }
    }
}
