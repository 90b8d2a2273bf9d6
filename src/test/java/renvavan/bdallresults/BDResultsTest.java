/*
 * Robolectric tests for the launcher's main menu: its five rows, where each row leads, and the
 * exit dialog that back brings up. The shared helpers are also used by the other test classes.
 * launch builds the menu from the package's launcher intent. click performs a list click and takes
 * the intent that was started. open asserts that this intent names the expected screen, then
 * creates that screen and runs pending main-thread work. Chaining them as open(screen,
 * click(launch(), ...)) follows the path a user takes.
 */
package renvavan.bdallresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BDResultsTest {
    /**
     * These are the store addresses that both the menu rows and the exit dialog's buttons are
     * expected to open.
     */
    static final String RATE = "market://details?id=renvavan.bdallresults";
    static final String MORE = "market://search?q=pub:Sample Publisher";

    /** The main menu, started as the launcher starts it. */
    static BDResults launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the intent that the launcher would use, so the open check below also proves that
        // BDResults is the manifest's launcher screen.
        return open(BDResults.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks a row of a screen's list and returns the intent that the click started. */
    static Intent click(Activity activity, int listId, int row) {
        shadowOf((ListView) activity.findViewById(listId)).performItemClick(row);
        // getNextStartedActivity removes the intent that it returns, so each click is matched with
        // exactly the intent it caused.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the system would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views are ready to be laid out.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work that is still posted to the main looper, such as layout, so list rows exist as
        // children before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsTheFiveRows() {
        // getChildAt only sees rows that have been laid out, so this relies on all five rows
        // fitting on the screen.
        ListView menu = launch().findViewById(R.id.listview);
        String[] rows = {"Results Via Online", "Results Via SMS", "Rescrutiny/ফলাফল পুন:মূল্যাযন", "Rate App", "More App"};
        assertEquals(rows.length, menu.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) menu.getChildAt(i).findViewById(R.id.listunion)).getText().toString());
        }
    }

    @Test
    public void rescrutinyOpensTheAssetPage() throws Exception {
        WebviewDetails page = open(WebviewDetails.class, click(launch(), R.id.listview, 2));
        assertEquals("Rescrutiny/ফলাফল পুন:মূল্যাযন", page.getSupportActionBar().getTitle());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        assertEquals("file:///android_asset/re_results.html", web.getLastLoadedUrl());
        try (InputStream asset = page.getAssets().open("re_results.html")) {
            // A first byte that is not -1 shows that the asset is packaged and holds at least one
            // byte.
            assertTrue(asset.read() >= 0);
        }
    }

    @Test
    public void rateAndMoreOpenTheStore() {
        BDResults menu = launch();
        // Rows 3 and 4 are Rate App and More App. Each click's intent is taken separately, so the
        // second check cannot see the first intent.
        Intent rate = click(menu, R.id.listview, 3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(RATE, rate.getDataString());
        Intent more = click(menu, R.id.listview, 4);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(MORE, more.getDataString());
    }

    private static Dialog back(BDResults menu) {
        menu.onBackPressed();
        // Returns the most recently shown dialog, which is expected to be the exit dialog that
        // back just opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsTheExitDialogAndItsButtonsAct() {
        BDResults menu = launch();
        Dialog exit = back(menu);
        assertTrue(exit.isShowing());
        // The first back press both opens the dialog and warns with a toast.
        assertEquals("Press again to exit in 2 seconds", ShadowToast.getTextOfLatestToast());
        assertEquals("Exit", ((Button) exit.findViewById(R.id.btn_yes)).getText().toString());
        assertEquals("Cancel", ((Button) exit.findViewById(R.id.btn_no)).getText().toString());
        assertEquals("Rate App", ((Button) exit.findViewById(R.id.btn_rate)).getText().toString());
        assertEquals("More Apps", ((Button) exit.findViewById(R.id.more)).getText().toString());

        exit.findViewById(R.id.btn_rate).performClick();
        assertEquals(RATE, shadowOf(menu).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.more).performClick();
        assertEquals(MORE, shadowOf(menu).getNextStartedActivity().getDataString());

        // The dialog is shown again so that the false isShowing that follows can only come from
        // the Cancel button.
        exit.show();
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() {
        BDResults menu = launch();
        // No idle and no clock advance happens between the two calls, so the second press falls
        // within the two-second window that the toast announces.
        back(menu);
        assertFalse(menu.isFinishing());
        back(menu);
        assertTrue(menu.isFinishing());
    }
}
