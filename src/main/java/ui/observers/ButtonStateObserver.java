package ui.observers;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.najlepsieonlinefilmy.R;

import resource.Resource;

/**
 * Updates the buttons and shows a confirmation toast once the mail request
 * succeeded.
 */
public final class ButtonStateObserver implements Observer {
    public final MainFragment fragment;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton iconButton;

    @Override
    public final void onChanged(Object value) {
        MainFragment fragment = this.fragment;
        Button primaryButton = this.primaryButton;
        Button secondaryButton = this.secondaryButton;
        ImageButton iconButton = this.iconButton;
        Resource state = (Resource) value;
        // A null state throws here, so the source must post only non-null values.
        if (state.status == Resource.Status.SUCCESS) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            primaryButton.setVisibility(0);
            secondaryButton.setVisibility(8);
            iconButton.setVisibility(0);
            String confirmation = fragment.requireActivity().getString(R.string.rest_confirmation_mail);
            // The email is appended directly after the confirmation text with no separator.
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireActivity(), confirmation + fragment.authManager.getUserInfo().getEmail(), 0).show();
        } else {
            // Any status other than SUCCESS shows the ERROR constant's text and leaves the buttons
            // as they were.
            Toast.makeText(fragment.requireActivity(), Resource.Status.ERROR.toString(), 0).show();
        }
    }

    public ButtonStateObserver(MainFragment fragment, Button primaryButton, Button secondaryButton, ImageButton iconButton) {
        this.fragment = fragment;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconButton = iconButton;
    }
}
