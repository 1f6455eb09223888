/*
 * Drives the font browser the way a user reaches it: each test starts at Welcome, taps Start and
 * builds MainActivity from the intent Welcome launched. edit() round-trips through
 * TextEntryActivity and hands its result back to MainActivity, and pageText reads page views
 * straight from viewList. The tests check the arrow limits, that Done converts and Cancel
 * discards, and that every share carries the text in the current page's font.
 */
package com.nordelor.fonts.socail.media.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.nordelor.fonts.socail.media.funny.controller.DataCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main;

    @Before
    public void startFromWelcome() {
        Robolectric.buildActivity(Welcome.class).setup().get().findViewById(R.id.enter_button).performClick();
        // Uses the intent Welcome just started, so MainActivity receives whatever Welcome put in
        // it rather than a bare intent.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private String pageText(int page, int id) {
        return ((TextView) main.viewList.get(page).findViewById(id)).getText().toString();
    }

    /** Types text in the editor that the text area opens, and taps Done or Cancel. */
    private void edit(String text, int button) {
        main.findViewById(R.id.txt_area).performClick();
        // The tap on the text area must have started the editor; keeping this request lets its
        // result be matched to it.
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(TextEntryActivity.class, request).setup().get();
        assertEquals(main.oriStr, ((TextView) entry.findViewById(R.id.msg_bdy_txt_new)).getText().toString());
        ((TextView) entry.findViewById(R.id.msg_bdy_txt_new)).setText(text);
        entry.findViewById(button).performClick();
        // Hands the editor's result code and data back to MainActivity as its activity result, the
        // step a device takes when the editor finishes.
        shadowOf(main).receiveResult(request, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void onePagePerFontAndArrowsStopAtTheEnds() {
        // Compared as a set because only the first font's position is fixed; the others may come
        // in any order.
        assertEquals(new HashSet<>(Arrays.asList("SansSeif", "Bold", "Monospace", "Fullwidth")),
                new HashSet<>(main.fontList));
        assertEquals("SansSeif", main.fontList.get(0));
        assertEquals(4, main.adapter.getCount());

        click(R.id.left_button);
        assertEquals(0, main.vp.getCurrentItem());
        for (int page = 0; page < 4; page++) {
            assertEquals(page, main.vp.getCurrentItem());
            assertEquals(main.fontList.get(page), pageText(page, R.id.font_demo_name));
            click(R.id.right_button);
        }
        // Four right taps from page 0 end on page 3, so the tap on the last page must not move the
        // pager.
        assertEquals(3, main.vp.getCurrentItem());
    }

    @Test
    public void doneConvertsTheTextOnEveryPageAndCancelKeepsIt() {
        edit("Hello 42", R.id.dn_btn);
        // The cancelled edit runs second, so it would overwrite the first if Cancel were not
        // ignored.
        edit("lost", R.id.cncl_btn);
        assertEquals("Hello 42", main.oriStr);
        for (int page = 0; page < 4; page++) {
            String font = main.fontList.get(page);
            assertEquals(DataCenter.getSpecialStrByPosition("Hello 42", font), pageText(page, R.id.text_msg_body));
            // SansSeif leaves text unchanged, so only the other fonts must differ from the input.
            if (!font.equals("SansSeif")) {
                assertNotEquals("Hello 42", pageText(page, R.id.text_msg_body));
            }
            click(R.id.right_button);
        }
        assertEquals("𝐇𝐄𝐋𝐋𝐎 𝟒𝟐", DataCenter.getSpecialStrByPosition("Hello 42", "Bold"));
    }

    @Test
    public void sharesSendTheTextInTheFontOnScreen() {
        edit("Hi", R.id.dn_btn);
        // Moves to page 1, so every share below must use the conversion for fontList.get(1), not
        // the first font.
        click(R.id.right_button);
        String converted = DataCenter.getSpecialStrByPosition("Hi", main.fontList.get(1));

        click(R.id.sms_button);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(converted, sms.getStringExtra("sms_body"));

        click(R.id.others_button);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(converted, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        int[] buttons = {R.id.bf_button, R.id.button_twitter, R.id.email_button};
        String[] packages = {"com.whatsapp", "com.twitter.android", "kik.android"};
        String[] toasts = {"WhatsApp not Installed", "Twitter not Installed", "Kik not Installed"};
        for (int i = 0; i < buttons.length; i++) {
            // With activity checking off, the targeted send intent is recorded as if its app were
            // installed.
            shadowOf(app).checkActivities(false);
            click(buttons[i]);
            Intent send = shadowOf(app).getNextStartedActivity();
            assertEquals(packages[i], send.getPackage());
            assertEquals(converted, send.getStringExtra(Intent.EXTRA_TEXT));

            // With checking on, nothing resolves that package, so the tap must end in a toast
            // instead of a started activity.
            shadowOf(app).checkActivities(true);
            click(buttons[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
