package settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.najlepsieonlinefilmy.R;

import app.tasks.TaggedCallback;

// The user's settings: the folder downloads are saved in, picked with the system folder chooser; streaming on
// Wi-Fi only; playing the next title at the end.
public class DownloadSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Results with any other request code are left to super.
     */
    private static final int REQUEST_CHOOSE_DIR = 1;

    // The key of the preference the next chosen folder is stored under.
    public String selectedDirPrefKey;
    /**
     * An inner class so it can call this fragment's startActivityForResult.
     */
    public final DirChooserLauncher dirChooserLauncher = new DirChooserLauncher();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        String key = getString(R.string.pref_key_save_downloads_in);
        // Null until a folder has been chosen. The summary is then empty and the chooser opens at
        // its own default.
        String saved = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(key, null);
        Preference folder = new Preference(requireContext());
        folder.setKey(key);
        folder.setTitle(R.string.screens_save_downloads_in);
        folder.setSummary(saved);
        // A stored folder becomes the chooser's starting folder.
        folder.setOnPreferenceClickListener(new TaggedCallback(this, saved == null ? null : Uri.parse(saved)));
        screen.addPreference(folder);
        // Wi-Fi only starts off and autoplay starts on, until the user changes them.
        screen.addPreference(toggle("wifi_check", R.string.screens_wifi_only, false));
        screen.addPreference(toggle("autoplay_check", R.string.screens_autoplay, true));
        setPreferenceScreen(screen);
    }

    // A switch for one of the user's settings, stored under key in the default preferences.
    private SwitchPreferenceCompat toggle(String key, int title, boolean byDefault) {
        SwitchPreferenceCompat toggle = new SwitchPreferenceCompat(requireContext());
        toggle.setKey(key);
        toggle.setTitle(title);
        toggle.setDefaultValue(byDefault);
        return toggle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result without a uri, leaves the stored folder as it was.
        if (requestCode == REQUEST_CHOOSE_DIR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String dir = data.getData().toString();
            // Stored under selectedDirPrefKey, which must be set before the chooser is launched;
            // apply writes in the background.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(selectedDirPrefKey, dir).apply();
            // If the key is not on this screen, only the stored value changes.
            Preference folder = findPreference(selectedDirPrefKey);
            if (folder != null) {
                folder.setSummary(dir);
            }
        }
    }

    // Opens the system folder chooser, starting at the given folder.
    public final class DirChooserLauncher {

        public void launch(Uri initialDir, Bundle options) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Without a starting folder, the system chooser opens where it chooses.
            if (initialDir != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialDir);
            }
            // The chosen folder comes back in onActivityResult under REQUEST_CHOOSE_DIR.
            startActivityForResult(intent, REQUEST_CHOOSE_DIR, options);
        }
    }
}
