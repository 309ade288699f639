/*
 * Robolectric tests that drive the app's screens end to end against a local HTTP server built from
 * a JSON catalogue. They cover sign-in and access codes, the account and settings screens, plans
 * and payment, the history, favourites and watchlist lists, downloads, and Cast. Each test starts
 * from AppStart helpers, acts by clicking views and menu items, waits for background work with
 * AppStart.await, and checks dialogs, toasts, started intents, the local database and, through
 * call, the server's own state. startServer empties the tables the tests write. serve swaps in a
 * server built from an edited catalogue and must run before the screens that read it are opened.
 */
package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.lists.ListsActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.payment.Payment;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.najlepsieonlinefilmy.ui.profile.EditProfileActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.AccountFragment;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.history.AnimeHistoryFragment;
import app.ui.downloads.DownloadsFragment;
import app.util.Constants;
import downloadentries.DownloadEntry;
import settings.DownloadSettingsFragment;
import stream.MediaSourceBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

// Sign-in, the account, plans, settings and the lists of one's own, each from the app's start.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Reassigned by serve, so stopServer always stops whichever server is current.
     */
    private Server server;

    @Before
    public void startServer() {
        server = AppStart.server();
        // The app's database outlives a test; each test starts with it empty.
        SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
        // Only these seven tables are emptied; a new test that writes to any other table must add
        // that table here to start clean.
        for (String table : new String[] {"media", "animes", "series", "streams", "history", "resume", "downloads"}) {
            db.delete(table, null, null);
        }
    }

    @After
    public void stopServer() {
        // Stops the current server, which may be the one serve started rather than the first one.
        server.stop();
    }

    // A wrong password ends at the login error dialog, on the login screen.
    @Test
    public void signInFailureShowsLoginErrorDialog() {
        LoginActivity login = AppStart.toLogin();
        // The access code must be accepted before the e-mail form appears. The await waits for
        // that reply before typing.
        AppStart.type(login, R.id.til_code, AppStart.CODE);
        login.findViewById(R.id.btn_code).performClick();
        AppStart.await(() -> login.formContainer.getVisibility() == View.VISIBLE);
        AppStart.type(login, R.id.til_email, AppStart.EMAIL);
        // Any password other than the account's own is refused by the server.
        AppStart.type(login, R.id.til_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // texts joins every TextView under the content view, so contains checks that the login
        // error string appears somewhere in the dialog.
        assertTrue(texts(dialog.findViewById(android.R.id.content)).contains(login.getString(R.string.dialogs_error_login)));
        // After the failure the loader must be hidden again and no screen may have been started.
        assertEquals(View.GONE, login.loader.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The dialog's close button must dismiss it.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    // A refused code leaves the code form with a toast that says so; a stored code opens the main screen
    // when a token is kept, the login form when none is, and the code form when the server refuses it.
    @Test
    public void accessCodeRepliesPickTheNextForm() {
        LoginActivity login = AppStart.toLogin();
        // A code the server refuses.
        AppStart.type(login, R.id.til_code, "NOPE");
        login.findViewById(R.id.btn_code).performClick();
        AppStart.await(() -> ShadowToast.getLatestToast() != null);
        // The toast must be the access_code string. The next assert makes sure the toast is not
        // simply echoing the field's hint.
        assertEquals(login.getString(R.string.access_code), ShadowToast.getTextOfLatestToast());
        assertNotEquals(((EditText) login.findViewById(R.id.til_code)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.code_access_enable.getVisibility());
        assertEquals(View.GONE, login.formContainer.getVisibility());
        assertFalse(login.isAccessGranted());

        // After a full sign-in, a new login screen finds the stored code and token, forwards to
        // BaseActivity and finishes itself.
        AppStart.signIn(login);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // can still read the same intent below.
        AppStart.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(BaseActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        // Clearing token_prefs drops the token but keeps the stored code. The next login screen
        // then shows the login form instead of the code form.
        RuntimeEnvironment.getApplication().getSharedPreferences("token_prefs", 0).edit().clear().commit();
        LoginActivity noToken = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.await(() -> noToken.formContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noToken.code_access_enable.getVisibility());
        assertEquals(View.GONE, noToken.loader.getVisibility());

        // Stores a code the server refuses. The login screen must fall back to the code form, with
        // the loader and login form hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Constants.ACCESS_CODE, "REVOKED").commit();
        LoginActivity revoked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.await(() -> revoked.code_access_enable.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, revoked.loader.getVisibility());
        assertEquals(View.GONE, revoked.formContainer.getVisibility());
    }

    // The password-reset mail swaps the buttons and confirms with the account's e-mail; a refused one says ERROR.
    @Test
    public void passwordResetMailSwapsButtonsOrSaysError() throws Exception {
        SettingsActivity settings = settings(AppStart.toMain());
        // The account fragment lives in the settings screen's accountContainer.
        AccountFragment account = (AccountFragment) settings.getSupportFragmentManager().findFragmentById(R.id.accountContainer);
        account.resetButton.performClick();
        AppStart.await(() -> ShadowToast.getLatestToast() != null);
        // The toast is the confirmation string with the account e-mail appended directly. The
        // second assert pins that it ends with the word e-mail followed by the address.
        assertEquals(settings.getString(R.string.rest_confirmation_mail) + AppStart.EMAIL, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("e-mail " + AppStart.EMAIL));
        assertEquals(View.GONE, account.resetButton.getVisibility());
        assertEquals(View.VISIBLE, account.resetAgainButton.getVisibility());
        assertEquals(View.VISIBLE, account.sentIcon.getVisibility());

        // Changes the account's e-mail on the server through the raw request helper. After that
        // the reset the app requests is answered with an error.
        call("POST", "user/update", "email=moved@example.com");
        // Cleared so that the await below waits for the new toast and not the earlier one.
        ShadowToast.reset();
        account.resetAgainButton.performClick();
        AppStart.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        // After a refusal the resend button stays visible for another try.
        assertEquals(View.VISIBLE, account.resetAgainButton.getVisibility());
    }

    // Clearing My List and the watching history (with its resume points) after each confirm.
    @Test
    public void settingsClearMyListAndHistory() {
        BaseActivity main = AppStart.toMain();
        AppDatabase db = AppDatabase.getInstance(main);
        // Entities are built from JSON with Gson, the same way the app reads them, so no
        // constructor has to match.
        Media movie = new Gson().fromJson("{\"id\":\"101\",\"title\":\"Ant Heist\"}", Media.class);
        db.mediaDao().insert(movie);
        History watched = new Gson().fromJson("{\"id\":\"101\",\"type\":\"0\"}", History.class);
        db.historyDao().saveHistory(watched);
        // The resume row points at the same title through tmdb and has id 3, the id the final
        // lookup uses.
        Resume resume = new Gson().fromJson("{\"id\":3,\"tmdb\":\"101\",\"resume_position\":60}", Resume.class);
        db.resumeDao().saveResume(resume);
        SettingsActivity settings = settings(main);

        // The positive button confirms. The My List assertions right after it run without a wait.
        settings.binding.clearListButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(db.mediaDao().hasMedia(101));
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.clearHistoryButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("History has been cleared !", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        // History and resume removal finish asynchronously, so the test polls until both LiveData
        // lookups give null.
        AppStart.await(() -> value(db.historyDao().getHistory(101, "0")) == null && value(db.resumeDao().getResumeById(3)) == null);
    }

    // Cancelling asks first, and with no payment type only closes; the download folder is
    // picked with the system chooser; a picked avatar is uploaded and confirmed.
    @Test
    public void settingsCancelSubscriptionDownloadFolderAndAvatar() throws Exception {
        SettingsActivity settings = settings(AppStart.toMain());
        // The button gets its listener only once the account's reply has arrived, so the click
        // waits for it.
        AppStart.await(() -> settings.binding.cancelSubscriptionButton.hasOnClickListeners());
        settings.binding.cancelSubscriptionButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.findViewById(android.R.id.content)).contains(settings.getString(R.string.cancel_subscription_confirm)));
        // bt_getcode is the confirm button. With no payment type, the dialog only closes.
        confirm.findViewById(R.id.bt_getcode).performClick();
        assertFalse(confirm.isShowing());
        // Runs the posted work. The latest dialog staying the same dialog proves that no plans
        // dialog opened.
        ShadowLooper.idleMainLooper();
        assertEquals(confirm, ShadowDialog.getLatestDialog());

        DownloadSettingsFragment downloads = (DownloadSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
        Preference folder = downloads.findPreference(settings.getString(R.string.pref_key_save_downloads_in));
        // Opens the system folder chooser; the test answers it with a tree URI as the result.
        folder.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, chooser.getAction());
        // The returned URI must become both the preference's summary and its stored value.
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tree/Movies")));
        assertEquals("content://tree/Movies", folder.getSummary().toString());
        assertEquals("content://tree/Movies", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString(settings.getString(R.string.pref_key_save_downloads_in), null));

        settings.binding.editProfileButton.performClick();
        // The profile screen is built from the intent the settings screen started, as the system
        // would build it.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Tapping overviewText opens the content picker for an avatar.
        profile.binding.overviewText.performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/avatar.png");
        // These bytes are registered as the picked file's content. The last assert checks that the
        // server stored exactly these bytes as user 1's avatar.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, (byte) 0xff};
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppStart.await(() -> ShadowToast.getLatestToast() != null);
        // The expected text ends with a space, and the comparison is exact.
        assertEquals("Your profile has been updated successfully ! ", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(image, server.avatar(1));
    }

    // A stripe subscription's plans, a picked plan opens the payment screen the settings name;
    // billing answers unpaid, so the account stays free.
    @Test
    public void plansOfThePaymentTypeOpenThePaymentScreen() throws Exception {
        // serve runs before the app starts, so the catalogue's first user already has this payment
        // type when the account loads.
        serve(c -> c.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("payment_type", "stripe"));
        SettingsActivity settings = settings(AppStart.toMain());
        AppStart.await(() -> settings.binding.cancelSubscriptionButton.hasOnClickListeners());
        settings.binding.cancelSubscriptionButton.performClick();
        // Confirming the cancel dialog leads, with this payment type, to the plans dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        Dialog plans = awaitDialog(R.id.rv_plans);
        pickFirst(plans.findViewById(R.id.rv_plans));
        Intent payment = shadowOf(settings).getNextStartedActivity();
        assertEquals(Payment.class.getName(), payment.getComponent().getClassName());
        // The chosen plan travels to the payment screen as a Serializable extra under payment.
        assertEquals("Monthly", ((Plan) payment.getSerializableExtra("payment")).getName());
        // The payment screen is built from that intent. Its billing answers unpaid.
        Robolectric.buildActivity(Payment.class, payment).setup();
        // The server must still report the user as not premium.
        assertTrue(call("GET", "user", null).contains("\"premium\":0"));
    }

    // Without a payment type the account lists' plans default to PayPal's; PayPal without a
    // client id only warns.
    @Test
    public void payPalPlanWithoutClientIdWarns() throws Exception {
        // The settings name the payment method and drop its client id.
        serve(c -> {
            c.getAsJsonObject("settings").addProperty("payment_method", "Paypal");
            c.getAsJsonObject("settings").remove("paypal_client_id");
        });
        SettingsActivity settings = settings(AppStart.toMain());
        View plansButton = settings.findViewById(R.id.plansButton);
        AppStart.await(plansButton::hasOnClickListeners);
        plansButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        pickFirst(awaitDialog(R.id.rv_plans).findViewById(R.id.rv_plans));
        // No screen opens; a warning dialog appears instead of the payment screen.
        assertNull(shadowOf(settings).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.findViewById(android.R.id.content)).contains(settings.getString(R.string.paypal_warning)));
    }

    // Go Pro in the unlock dialog of a history entry opens the settings (and its plans) and closes the dialog.
    @Test
    public void goProInPremiumDialogOpensSettings() {
        BaseActivity main = AppStart.toMain();
        // watched saves a local history row of type 0 for title 101.
        watched(main, "101", "0");
        ListsActivity history = lists(main, R.id.menu_history);
        AppStart.await(() -> rows(history.firstList).size() == 1);
        rows(history.firstList).get(0).performClick();
        // An unpaid account gets the unlock dialog when it taps the history row.
        Dialog unlock = awaitDialog(R.id.text_view_go_pro);
        unlock.findViewById(R.id.text_view_go_pro).performClick();
        // Go Pro must start the settings screen and close the dialog.
        assertEquals(SettingsActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertFalse(unlock.isShowing());
    }

    // A history entry resumes after the unlock ad (its title's details open); an entry of the
    // account's history is removed after a confirm, and the refresh bar then reloads the list.
    @Test
    public void historyListResumesRemovesAndRefreshes() throws Exception {
        BaseActivity main = AppStart.toMain();
        watched(main, "101", "0");
        // An entry of the account's history on the server, which fills secondList, while the local
        // watched row fills firstList.
        call("POST", "history/add/102", "type=movie");
        ListsActivity history = lists(main, R.id.menu_history);
        AppStart.await(() -> rows(history.firstList).size() == 1);
        rows(history.firstList).get(0).performClick();
        // Watching the unlock ad resumes the title. Its details screen opens with the Media extra
        // under movie.
        awaitDialog(R.id.view_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details come from the server catalogue, so the title is the catalogue's and not the
        // t101 the local row was saved with.
        assertEquals("Ant Heist", ((Media) details.getSerializableExtra("movie")).getTitle());

        AppStart.await(() -> rows(history.secondList).size() == 1);
        rows(history.secondList).get(0).findViewById(R.id.row_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the server entry's title.
        assertEquals("Blue Harbor", ((TextView) confirm.findViewById(R.id.movietitle)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        // The refresh bar appears after the removal, by which point the server's history is
        // already empty. Tapping refresh reloads the list and hides the bar.
        AppStart.await(() -> history.refreshView.getVisibility() == View.VISIBLE);
        assertEquals("[]", call("GET", "history", null));
        history.refreshView.performClick();
        AppStart.await(() -> rows(history.secondList).isEmpty());
        assertEquals(View.GONE, history.refreshView.getVisibility());
    }

    // A long-pressed movie of the history resumes its stream after the unlock ad: the server picked, its link
    // resolved, the player sheet of a single quality or the list of several, then the app's player with that link.
    @Test
    public void historyMovieResumesItsStream() {
        BaseActivity main = AppStart.toMain();
        watched(main, "101", "0");
        ListsActivity history = lists(main, R.id.menu_history);
        AppStart.await(() -> rows(history.firstList).size() == 1);
        // Both servers resolve to the same link. Only the server name recorded in the player model
        // differs between rounds.
        String[][] expected = {{"Server 1", "https://media.invalid/ant-heist/720.m3u8"}, {"Server 2", "https://media.invalid/ant-heist/720.m3u8"}};
        for (int server = 0; server < 2; server++) {
            // Cleared at the start of each round, so the dialog waits below only see dialogs from
            // this round.
            ShadowDialog.reset();
            rows(history.firstList).get(0).performLongClick();
            awaitDialog(R.id.view_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
            AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // Picks the server by its position in the list: 0 in the first round, 1 in the second.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(server);
            if (server == 0) {
                // Server 0 has a single quality, shown as a sheet with the app's player button.
                // Server 1 has several, shown as a second list.
                awaitDialog(R.id.easyplexPlayer).findViewById(R.id.easyplexPlayer).performClick();
            } else {
                Dialog servers = ShadowDialog.getLatestDialog();
                // Waits until the quality list has replaced the server list as the latest dialog,
                // then picks its second entry.
                AppStart.await(() -> ShadowDialog.getLatestDialog() != servers);
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            }
            Intent player = shadowOf(history).getNextStartedActivity();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            // The model's fields are Object, so assertEquals compares them with the expected
            // strings through equals.
            MediaSourceBuilder model = (MediaSourceBuilder) player.getSerializableExtra("easyplex_media_key");
            assertEquals(expected[server][0], model.server);
            assertEquals(expected[server][1], model.link);
        }
    }

    // A paid account resumes without the unlock dialog, and each history type opens its
    // own details screen; an unknown type does nothing.
    @Test
    public void historyResumeByTypeForPaidAccount() {
        // A paid account resumes without the unlock dialog.
        server.markPaid(1);
        BaseActivity main = AppStart.toMain();
        watched(main, "201", "1");
        watched(main, "301", "anime");
        watched(main, "401", "streaming");
        ListsActivity history = lists(main, R.id.menu_history);
        AppStart.await(() -> rows(history.firstList).size() == 3);
        List<View> rows = rows(history.firstList);
        // The test relies on the rows showing in the order they were saved: serie, anime,
        // streaming. Only the first two open a screen.
        String[] screens = {SerieDetailsActivity.class.getName(), AnimeDetailsActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            rows.get(i).performClick();
            AppStart.await(() -> shadowOf(history).peekNextStartedActivity() != null);
            assertEquals(screens[i], shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        }
        // The streaming-type row must start nothing and show no dialog.
        rows.get(2).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(history).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // A favourite title is removed on the server at once and the list marks itself
    // changed, a favourite stream leaves through its own request; a kept serie and a watchlist
    // title go only after a confirm.
    @Test
    public void favoritesAndWatchlistRemovals() throws Exception {
        BaseActivity main = AppStart.toMain();
        // Favourites and watchlist entries on the server, added through the raw request helper
        // before the lists open.
        call("POST", "favorites/movies/add/101", null);
        call("POST", "favorites/streaming/add/401", null);
        call("POST", "watchlist/media/add/103", null);
        // The kept serie exists only as a local row.
        AppDatabase.getInstance(main).seriesDao().insert(new Series("201", "201", "Night Shift", null));
        ListsActivity favorites = lists(main, R.id.menu_favorites);
        AppStart.await(() -> rows(favorites.firstList).size() == 1);
        View stream = rows(favorites.thirdList).get(0);
        assertEquals("Loopback News 24", ((TextView) stream.findViewById(R.id.row_title)).getText().toString());
        ViewGroup column = (ViewGroup) favorites.thirdList.getParent();
        // The stream list must sit above the second list's heading in the same column.
        assertTrue(column.indexOfChild(favorites.thirdList) < column.indexOfChild(favorites.findViewById(R.id.secondTitle)));
        stream.findViewById(R.id.row_action).performClick();
        // The stream's own request removes it, and the list empties without a confirm.
        AppStart.await(() -> rows(favorites.thirdList).isEmpty());
        rows(favorites.firstList).get(0).findViewById(R.id.row_action).performClick();
        // Removing the favourite title needs no confirm. The refresh bar marks the list as
        // changed, and the server's favourites are empty.
        AppStart.await(() -> favorites.refreshView.getVisibility() == View.VISIBLE);
        assertEquals("[]", call("GET", "favorites", null));

        AppStart.await(() -> rows(favorites.secondList).size() == 1);
        rows(favorites.secondList).get(0).findViewById(R.id.row_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The serie is still stored while the confirm is showing; only the confirm removes it.
        assertTrue(AppDatabase.getInstance(main).seriesDao().hasSerie(201));
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        AppStart.await(() -> !AppDatabase.getInstance(main).seriesDao().hasSerie(201));
        AppStart.await(() -> rows(favorites.secondList).isEmpty());

        // The watchlist is a separate ListsActivity, opened again from the main screen.
        ListsActivity watchlist = lists(main, R.id.menu_watchlist);
        AppStart.await(() -> rows(watchlist.firstList).size() == 1);
        rows(watchlist.firstList).get(0).findViewById(R.id.row_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        AppStart.await(() -> watchlist.refreshView.getVisibility() == View.VISIBLE);
        assertEquals("[]", call("GET", "watchlist", null));
    }

    // Removing the last watched anime (after a confirm) shows the empty view.
    @Test
    public void animeHistoryRemovalShowsEmptyView() {
        BaseActivity main = AppStart.toMain();
        AppDatabase.getInstance(main).animeDao().insert(new Animes("301", "301", "Sky Blades", null));
        ListsActivity history = lists(main, R.id.menu_history);
        // The anime history lives in its own fragment inside animeContainer.
        AnimeHistoryFragment animes = (AnimeHistoryFragment) history.getSupportFragmentManager().findFragmentById(R.id.animeContainer);
        AppStart.await(() -> rows(animes.binding.recyclerView).size() == 1);
        assertEquals(View.GONE, animes.binding.emptyLayout.getVisibility());
        rows(animes.binding.recyclerView).get(0).findViewById(R.id.row_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text must include the anime's name.
        assertTrue(texts(confirm.findViewById(android.R.id.content)).contains("Sky Blades from your history?"));
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        // Once the last anime is removed, the empty view must show and the local row must be gone.
        AppStart.await(() -> animes.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertFalse(AppDatabase.getInstance(main).animeDao().hasAnime(301));
    }

    // The recorded downloads are listed; a tapped row keeps following its record, so deleting it
    // from the row's menu says it is gone; battery low pauses the download manager, power resumes it.
    @Test
    public void downloadsRecordMenuAndPowerEvents() {
        BaseActivity main = AppStart.toMain();
        for (String id : new String[] {"7", "8"}) {
            // Two local download records, with ids 7 and 8 and names built from the ids.
            DownloadEntry entry = new DownloadEntry();
            entry.id = id;
            entry.name = "Episode " + id;
            AppDatabase.getInstance(main).downloadDao().insert(entry);
        }
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_downloads, 0);
        // Runs the pending fragment transaction, so mainContainer holds the downloads fragment.
        ShadowLooper.idleMainLooper();
        DownloadsFragment downloads = (DownloadsFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        AppStart.await(() -> rows(downloads.list).size() == 2);
        View row = rows(downloads.list).get(0);
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Episode 7", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        row.findViewById(R.id.row_action).performClick();
        // Deleting from the row's menu removes one record. The row the earlier tap followed then
        // reports download_not_found.
        downloads.menu.getMenu().performIdentifierAction(R.id.action_delete_download, 0);
        AppStart.await(() -> rows(downloads.list).size() == 1 && ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.download_not_found), ShadowToast.getTextOfLatestToast());

        // A sticky battery state of 10 out of 100 while unplugged, followed by the low-battery
        // broadcast, must pause the download manager.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        ShadowLooper.idleMainLooper();
        assertTrue(downloads.downloadManager.paused);
        // The same level while plugged into AC, followed by power connected, must resume it.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        main.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertFalse(downloads.downloadManager.paused);
    }

    // Without the receiver setting no Cast device is found, so the main screen keeps its Cast item and
    // never shows the Cast introductory overlay.
    @Test
    public void castWithoutDeviceShowsNoOverlay() {
        BaseActivity main = AppStart.toMain();
        ShadowLooper.idleMainLooper();
        // The Cast item stays visible with its title, and the overlay field stays null.
        assertTrue(main.castAnchor.isVisible());
        assertEquals(main.getString(R.string.screens_cast), main.castAnchor.getTitle().toString());
        assertNull(main.castOverlay);
    }

    // With the stand-in receiver set (cast.receiver): the Cast overlay shows on the main screen and is built on each
    // screen with a Cast item; the receiver picked from the Cast item connects; a featured movie, serie episode and live
    // stream played then are loaded on the receiver and open the controls screen; an anime episode's add to queue and
    // play next place it in the receiver's queue; so do Play on the movie details screen and on a serie details episode
    // row; stopping the cast closes the controls screen.
    @Test
    public void castToReceiverQueuesAndEndingClosesControls() throws Exception {
        // Set before the app starts and cleared in finally, so later tests run without a receiver.
        System.setProperty("cast.receiver", "Den TV");
        // A rewarded network the details screens' episode rows show.
        serve(c -> c.getAsJsonObject("settings").addProperty("rewarded_ad_network", "UnityAds"));
        try {
            // Registers a package named com.google.android.gms in the shadow package manager
            // before the main screen is built.
            PackageInfo playServices = new PackageInfo();
            playServices.packageName = "com.google.android.gms";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
            BaseActivity main = AppStart.toMain();
            ShadowLooper.idleMainLooper();
            assertTrue(main.castOverlay != null && texts(main.getWindow().getDecorView()).contains(main.getString(R.string.introducing_cast)));
            // Each details screen is opened with the intent of a featured row's info button, and
            // each must build its own castOverlay. featuredOf gives, for each screen, the featured
            // row whose intent it reuses.
            Class<?>[] screens = {MovieDetailsActivity.class, MovieNotificationLaunchActivity.class, SerieDetailsActivity.class,
                    AnimeDetailsActivity.class, StreamingetailsActivity.class};
            int[] featuredOf = {0, 0, 1, 2, 3};
            for (int i = 0; i < screens.length; i++) {
                featured(main, featuredOf[i], R.id.featured_info);
                AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
                // setClass retargets the same intent, so MovieNotificationLaunchActivity receives
                // the movie's extras.
                Intent info = shadowOf(main).getNextStartedActivity().setClass(main, screens[i]);
                @SuppressWarnings("unchecked") Activity details = Robolectric.buildActivity((Class<Activity>) screens[i], info).setup().get();
                ShadowLooper.idleMainLooper();
                // Reads the public castOverlay field by reflection. The assertion message names
                // the screen that failed.
                assertNotNull(screens[i].getSimpleName(), screens[i].getField("castOverlay").get(details));
            }

            // Opens the route chooser; picking item 0 connects to the receiver.
            main.binding.toolbar.getMenu().performIdentifierAction(R.id.media_route_menu_item, 0);
            shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
            CastSession session = CastContext.getSharedInstance(main).getSessionManager().getCurrentCastSession();
            assertTrue(session.isConnected());
            String[] links = {"https://media.invalid/ant-heist/720.m3u8", "https://media.invalid/night-shift/s1e1.m3u8", "https://live.invalid/news24/index.m3u8"};
            ExpandedControlsActivity controls = null;
            // Rounds 0 and 1 play the first two featured titles from the main screen. Round 2
            // opens the live stream's details screen and plays from there.
            for (int i = 0; i < 3; i++) {
                Activity from = main;
                ShadowDialog.reset();
                if (i < 2) {
                    featured(main, i, R.id.featured_play);
                } else {
                    featured(main, 3, R.id.featured_info);
                    AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
                    from = Robolectric.buildActivity(StreamingetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                    from.findViewById(R.id.playButton).performClick();
                }
                awaitDialog(R.id.view_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
                if (i == 0) {
                    // Only the movie shows a server list before casting. The stream is sent with
                    // play now from its Cast menu.
                    AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
                    shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
                } else if (i == 2) {
                    StreamingetailsActivity stream = (StreamingetailsActivity) from;
                    AppStart.await(() -> stream.castMenu != null);
                    stream.castMenu.getMenu().performIdentifierAction(R.id.action_play_now, 0);
                }
                Activity screen = from;
                AppStart.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
                Intent opened = shadowOf(from).getNextStartedActivity();
                assertEquals(ExpandedControlsActivity.class.getName(), opened.getComponent().getClassName());
                // Play now loads a one-item array, replacing the queue, so the queue holds just
                // the link that was played.
                assertEquals(1, queue(session).size());
                assertEquals(links[i], queue(session).get(0).media.getContentId());
                // Only the first controls screen is kept, to check later that ending the cast
                // finishes it.
                if (i == 0) {
                    controls = Robolectric.buildActivity(ExpandedControlsActivity.class, opened).setup().get();
                }
            }

            int[] actions = {R.id.action_add_to_queue, R.id.action_play_next};
            int[] toasts = {R.string.queue_item_added_to_queue, R.string.queue_item_added_to_play_next};
            for (int i = 0; i < 2; i++) {
                ShadowDialog.reset();
                // The first anime episode row on the main screen, laid out so it can be clicked.
                View episode = featuredRow(main, main.binding.rvAnimeEpisodes, 0);
                episode.performClick();
                awaitDialog(R.id.view_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
                AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
                AppStart.await(() -> main.animeEpisodesAdapter.queueMenu != null);
                main.animeEpisodesAdapter.queueMenu.getMenu().performIdentifierAction(actions[i], 0);
                assertEquals(main.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
                // Cleared so the next round waits for a new menu and not this one.
                main.animeEpisodesAdapter.queueMenu = null;
            }
            // Added to the queue (item 2) goes last; played next (item 3) goes right after the playing stream.
            List<MediaQueueItem> queue = queue(session);
            assertEquals(3, queue.size());
            // The stream played last stays first and is the current item; the anime episode
            // follows it.
            assertEquals(links[2], queue.get(0).media.getContentId());
            assertEquals("https://media.invalid/sky-blades/e1.m3u8", queue.get(1).media.getContentId());
            assertEquals(queue.get(0).b + 2, queue.get(1).b);
            assertEquals(queue.get(0).b + 1, queue.get(2).b);
            assertEquals(queue.get(0).b, session.getRemoteMediaClient().getMediaStatus().getCurrentItemId());

            // Play on the details screens the main screen opens: the movie's Play (its queue menu's play now) and a serie
            // episode row each load the chosen link on the receiver and open the controls screen.
            String[] details = {links[0], "https://media.invalid/night-shift/s1e1.m3u8"};
            for (int i = 0; i < 2; i++) {
                ShadowDialog.reset();
                featured(main, i, R.id.featured_info);
                AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
                Intent info = shadowOf(main).getNextStartedActivity();
                Activity screen;
                if (i == 0) {
                    MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, info).setup().get();
                    // The movie's Play is pressed only after castAdapter is set.
                    AppStart.await(() -> movie.castAdapter != null);
                    movie.binding.playButton.performClick();
                    screen = movie;
                } else {
                    SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, info).setup().get();
                    rows(serie.binding.recyclerViewEpisodes).get(0).performClick();
                    screen = serie;
                }
                awaitDialog(R.id.view_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
                AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
                if (i == 0) {
                    MovieDetailsActivity movie = (MovieDetailsActivity) screen;
                    AppStart.await(() -> movie.castMenu != null);
                    movie.castMenu.getMenu().performIdentifierAction(R.id.action_play_now, 0);
                }
                // Each Play must open the controls screen with the chosen link at the head of the
                // queue.
                assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                assertEquals(details[i], queue(session).get(0).media.getContentId());
            }

            // The controls screen is still open before the session ends.
            assertFalse(controls.isFinishing());
            // Opening the route menu while connected gives the stop dialog. Its positive button
            // ends the session, which must finish the controls screen and leave no current
            // session.
            main.binding.toolbar.getMenu().performIdentifierAction(R.id.media_route_menu_item, 0);
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(controls.isFinishing());
            assertNull(CastContext.getSharedInstance(main).getSessionManager().getCurrentCastSession());
        } finally {
            System.clearProperty("cast.receiver");
        }
    }

    /**
     * The queue as the receiver's media status reports it.
     */
    private static List<MediaQueueItem> queue(CastSession session) {
        return session.getRemoteMediaClient().getMediaStatus().getQueueItems();
    }

    // A featured title's button, once the featured row has arrived and the screen is laid out.
    private static void featured(BaseActivity main, int position, int button) {
        featuredRow(main, main.binding.rvFeatured, position).findViewById(button).performClick();
    }

    /**
     * Waits until the adapter holds the row, then lays out the whole window at 1080 by 1920 twice.
     * The first pass gives the list a size to scroll within; the second binds the scrolled-to row.
     * Without the second pass, findViewHolderForAdapterPosition could return null.
     */
    private static View featuredRow(BaseActivity main, RecyclerView rv, int position) {
        AppStart.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        rv.scrollToPosition(position);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // The settings screen, opened with the intent the app's Go Pro listeners build.
    private static SettingsActivity settings(Activity from) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(from, SettingsActivity.class)).setup().get();
        // Runs posted work, so the fragments and first replies are in place when the test starts
        // acting.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    // A request to the server stand-in as the signed-in user.
    private String call(String method, String path, String form) throws Exception {
        // Requests go to the current server's base URL with the app's stored bearer token, so they
        // act as the signed-in user.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + new TokenManager(RuntimeEnvironment.getApplication()).getToken().getAccessToken());
        // A body is written only when form is given. A null form sends a request with no body.
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above getInputStream throws, so the error stream is read instead. The
        // body text is returned either way.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // A list screen of one's own, opened from its entry in the main screen's menu.
    private static ListsActivity lists(BaseActivity main, int entry) {
        main.binding.toolbar.getMenu().performIdentifierAction(entry, 0);
        // Builds the list screen from the intent the menu entry started, then runs posted work.
        ListsActivity screen = Robolectric.buildActivity(ListsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    // A title this device played, as the player records it.
    private static void watched(Activity activity, String id, String type) {
        // The saved title is t followed by the id, which lets tests tell a local row from
        // catalogue data.
        AppDatabase.getInstance(activity).historyDao().saveHistory(new Gson().fromJson(
                "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"t" + id + "\"}", History.class));
    }

    // The rows a list shows, once laid out.
    private static List<View> rows(RecyclerView list) {
        // A height of UNSPECIFIED lets the list grow tall enough to lay out every row, so the
        // child count covers all items and not just a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // Serves a changed copy of the example catalogue, in place of the one started before.
    private void serve(Consumer<JsonObject> change) throws Exception {
        // The catalogue is read from a path relative to the working directory. The edited copy is
        // written to a temporary file.
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/test/resources/catalogue.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(catalogue);
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // The old server stops before the new one starts. The app finds the new server through
        // these system properties, so serve must run before any screen that makes requests is
        // created.
        server.stop();
        server = Server.start(file);
        System.setProperty("app.server", server.baseUrl());
        System.setProperty("app.subtitles", server.baseUrl());
    }

    // Waits for the latest dialog to be one holding the view.
    private static Dialog awaitDialog(int id) {
        // The latest dialog can change while work is running, so the test polls until it holds the
        // view.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    // Lays the list out and taps its first row.
    private static void pickFirst(RecyclerView list) {
        rows(list).get(0).performClick();
    }

    // The current value of a LiveData, observed once.
    private static <T> T value(LiveData<T> live) {
        // box[1] marks that a value has arrived, because the value itself may be null; box[0]
        // holds the value.
        Object[] box = new Object[2];
        Observer<T> observer = v -> {
            box[0] = v;
            box[1] = true;
        };
        // observeForever needs no lifecycle owner. The observer is removed as soon as one value
        // has been seen.
        live.observeForever(observer);
        AppStart.await(() -> box[1] != null);
        live.removeObserver(observer);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    /**
     * Walks the views depth first and appends each TextView's text followed by a bar. The result
     * is only checked with contains.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
