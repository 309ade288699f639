/*
 * Robolectric tests of app start-up, with a Server from AppStart created before each test and
 * stopped after it. One test goes from the login screen through sign-in to the main screen and
 * checks that the main screen stays open. The other removes network access and checks that the
 * splash screen stays on screen and closes through its exit button.
 */
package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

// Launch -> splash -> login (TaskRunnable kind 24) -> main screen; the README's start command runs this class.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private Server server;

    @Before
    public void startServer() {
        server = AppStart.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startGoesThroughSplashAndLoginToMain() throws Exception {
        LoginActivity login = AppStart.toLogin();
        AppStart.show(login, "login");
        BaseActivity main = AppStart.signIn(login);
        AppStart.show(main, "start");
        // After sign-in, the main screen must still be open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void splashStaysWithExitWhenOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes connectivity lookups in this test see no network, as
        // if the device were offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main-looper tasks that fall due within SplashActivity.delay, so anything the
        // splash posts for that delay has run before the checks below.
        ShadowLooper.idleMainLooper(SplashActivity.delay, TimeUnit.MILLISECONDS);

        // Offline, the splash starts no other activity and does not finish itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.no_connection).getVisibility());
        // The exit button is the only way out here, and clicking it must finish the splash.
        splash.findViewById(R.id.exit_button).performClick();
        assertTrue(splash.isFinishing());
    }
}
