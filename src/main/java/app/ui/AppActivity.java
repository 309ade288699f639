package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.GoogleApplication;

// Base activity class
public class AppActivity extends AppCompatActivity {

    // Check if user is free
    public final boolean isFreeUser() {
        // The application object must be a GoogleApplication; the result is the negation of its
        // field a.
        return !((GoogleApplication) getApplication()).a;
    }

}
