/*
 * Checks the launcher screen and its side effects. launch() clears recorded dialogs and starts
 * Welcome from the manifest's launch intent, asserting that intent names Welcome. SDK and ad calls
 * are detected by their log tags. Rating state is read from the commentSp preferences, which
 * persist across launches within one test, so a second launch() counts as a returning user.
 */
package com.nordelor.fonts.socail.media.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<Welcome> launch() {
        // Clears the last recorded dialog, so a launch that shows none reads as null instead of
        // the previous launch's dialog.
        ShadowAlertDialog.reset();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Welcome.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Welcome.class, intent).setup();
    }

    private void assertLogged(String tag) {
        // Passes if at least one entry was logged under the tag during this test.
        assertFalse(tag + " was not called", ShadowLog.getLogsForTag(tag).isEmpty());
    }

    private SharedPreferences rating() {
        return app.getSharedPreferences("commentSp", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherOpensWelcomeWhichRequestsAdsAndStartsTheSdk() {
        launch();
        assertLogged("Airpush");
        assertLogged("Initial");
    }

    @Test
    public void rateIsAskedFromTheSecondLaunchAndNeverAfterRating() {
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Welcome welcome = launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title is built from the activity's own title.
        assertEquals("Rate " + welcome.getTitle(), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the click has started the store activity and written the
        // preferences before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(rating().getBoolean("HAS_RATE", false));

        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterIsRecorded() {
        launch();
        // Two launches are needed because the first one never shows the rating dialog.
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating().getBoolean("LATER", false));
        assertFalse(rating().getBoolean("HAS_RATE", false));
    }

    @Test
    public void startOpensTheFontBrowser() {
        launch().get().findViewById(R.id.enter_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        launch().get().findViewById(R.id.more_apps_button).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // Only the prefix is checked, leaving the search terms free.
        assertTrue(search.getDataString().startsWith("market://search?q="));
    }

    @Test
    public void inviteSharesTheStoreLinkOfThisPackage() {
        launch().get().findViewById(R.id.invite_frnds_button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked, so any text may come before the store link.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void bootBroadcastRequestsAds() {
        // Sent to the whole application, so any receiver declared for boot completion gets it;
        // idling lets it run before the log check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertLogged("Airpush");
    }

    @Test
    public void screensReportResumeAndPauseToAnalytics() throws InterruptedException {
        // Pausing the screen is what should make the analytics SDK write session_end_time.
        launch().pause();
        // The analytics SDK records the session on a thread of its own: wait for it, but not forever.
        SharedPreferences session = app.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Polls at most 100 times at 100 ms apart, about ten seconds in all, until the end time is
        // written.
        for (int i = 0; i < 100 && session.getLong("session_end_time", 0) == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(session.getLong("session_end_time", 0) > 0);
    }
}
