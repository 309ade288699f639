package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

// Test helper: the server stand-in on the example catalogue, and the start path as a user walks it.
public final class AppStart {

    public static final String CODE = "LOOP-1234";
    public static final String EMAIL = "user@example.com";
    public static final String PASSWORD = "secret123";

    // Starts the server stand-in and points the app at it.
    public static Server server() {
        // The path is relative, so the tests must run with the module directory as the working
        // directory.
        Server server = Server.start(new File("src/test/resources/catalogue.json"));
        System.setProperty("app.server", server.baseUrl());
        System.setProperty("app.subtitles", server.baseUrl());
        return server;
    }

    // Runs the main looper until the condition holds, while background requests finish.
    public static void await(BooleanSupplier condition) {
        // The deadline is 10000 ms of wall-clock time, so a condition that never holds fails the
        // test with an AssertionError instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs main-thread callbacks that background requests have already posted. The
            // sleep gives those threads time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle lets callbacks posted in the last pass run before the caller asserts. With
        // the condition () -> true the loop body never runs, so this idle is the whole effect;
        // callers use that to flush the main looper once.
        ShadowLooper.idleMainLooper();
    }

    // Splash, then the login screen it opens.
    public static LoginActivity toLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by the splash's delay, so its delayed start of the next screen
        // fires without real waiting.
        ShadowLooper.idleMainLooper(SplashActivity.delay, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so a second call would return a
        // later intent or null.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the splash's own intent, so it sees the same extras.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    // The whole start path: splash, access code, sign-in, then the main screen.
    public static BaseActivity toMain() {
        return signIn(toLogin());
    }

    // On the login screen: the access code, then the sign-in form, then the main screen it opens.
    public static BaseActivity signIn(LoginActivity login) {
        type(login, R.id.til_code, CODE);
        login.findViewById(R.id.btn_code).performClick();
        // The access code is checked asynchronously, so this waits for the form to show before
        // typing into its fields.
        await(() -> login.formContainer.getVisibility() == View.VISIBLE);
        type(login, R.id.til_email, EMAIL);
        type(login, R.id.til_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), main.getComponent().getClassName());
        // The login screen must have finished itself when it opened the main screen.
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(BaseActivity.class, main).setup().get();
    }

    // The list's row at position, once its items have arrived and the screen is laid out with the row in view.
    public static View row(Activity screen, RecyclerView list, int position) {
        // The position is zero-based, so the item count must be greater than it. This waits both
        // for the adapter to be set and for its data to arrive.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View root = screen.getWindow().getDecorView();
        // Scroll and layout run twice. The first layout can change the list's size, and the second
        // scroll then places the row within the settled size.
        for (int pass = 0; pass < 2; pass++) {
            list.scrollToPosition(position);
            // A fixed 480x800 screen, the same size show() draws.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        // This returns null if the row is still not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    // A serie's first episode played as a free user plays it: the serie's row on the main screen, the first episode
    // row of the serie's screen, the rewarded ad that unlocks it (the catalogue's settings name a network the
    // rewarded ads know), its first server, the app's player. Returns the player's intent.
    public static Intent playEpisode(BaseActivity main, int serieRow) {
        row(main, main.binding.rvSeries, serieRow).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        row(serie, serie.binding.recyclerViewEpisodes, 0).performClick();
        // The unlock dialog is the latest dialog right after the row click. Its watch-ads button
        // starts the rewarded ad.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // The servers list shows as an AlertDialog only after the ad's reward, which may arrive
        // asynchronously.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picks the first server.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // The player-picker sheet is the latest dialog here. Its app-player button starts the
        // app's player.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        await(() -> shadowOf(serie).peekNextStartedActivity() != null);
        return shadowOf(serie).getNextStartedActivity();
    }

    // Opens the settings screen from a screen and flips the user's switch stored under key.
    public static void toggle(Activity from, String key) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(from, SettingsActivity.class)).setup().get();
        // Idling lets the preference fragment attach and inflate its preferences before
        // findPreference runs. An unknown key gives null and a NullPointerException on click.
        ShadowLooper.idleMainLooper();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer)).findPreference(key).performClick();
    }

    /**
     * The view under id must be an EditText, or the cast throws ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // Prints the texts on screen and writes a screenshot under target/.
    public static String show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Printed as "[ScreenName] | text | text ...".
        System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts);
        // ARGB_8888 uses 4 bytes per pixel, so 480 x 800 x 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Measuring and laying out at the bitmap's size makes the draw fill it exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream creates no directories
        // and throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible and gone subtrees are skipped whole, so hidden texts never reach the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty text falls back to the hint. An empty field with no hint appends "null",
            // since StringBuilder writes a null CharSequence that way.
            texts.append(" | ").append(text.length() > 0 ? text : hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Only static helpers; no instances.
     */
    private AppStart() {
    }
}
