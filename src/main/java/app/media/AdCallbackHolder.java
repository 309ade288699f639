// Carries the latest-episodes row whose fetched anime AdChooserClickListener streams once its dialog button is tapped.
package app.media;

import app.ui.actions.SettingsNavigationDialogs;

public class AdCallbackHolder {
    public final SettingsNavigationDialogs.SettingsNavigationHandler owner;

    public AdCallbackHolder(SettingsNavigationDialogs.SettingsNavigationHandler owner) {
        this.owner = owner;
    }
}
