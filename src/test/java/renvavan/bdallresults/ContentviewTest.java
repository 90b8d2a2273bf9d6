/*
 * Tests the Contentview lists reached from the main menu's first two rows. The online list, row 0,
 * shows 21 services, each with a title and an icon, and its rows open WebviewDetails with the
 * entry's address. The SMS list, row 1, shows 8 entries, each opening SMSView on one of three
 * forms chosen by position. The helpers here are also used by SMSViewTest.
 */
package renvavan.bdallresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvavan.bdallresults.BDResultsTest.click;
import static renvavan.bdallresults.BDResultsTest.launch;
import static renvavan.bdallresults.BDResultsTest.open;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentviewTest {
    static Contentview onlineList() {
        return open(Contentview.class, click(launch(), R.id.listview, 0));
    }

    static Contentview smsList() {
        return open(Contentview.class, click(launch(), R.id.listview, 1));
    }

    @Test
    public void onlineListShowsTheServicesWithTitlesAndIcons() {
        Contentview online = onlineList();
        assertEquals("Results Via Online", online.getSupportActionBar().getTitle());
        ListView list = online.findViewById(R.id.contentlist);
        // Fixes the size of the online list. Adding or removing an entry changes this number.
        assertEquals(21, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            EntryItem item = (EntryItem) list.getItemAtPosition(i);
            // A null convertView makes the adapter build a fresh row, so positions that are off
            // screen are checked as well.
            View row = list.getAdapter().getView(i, null, list);
            // The row shows the title trimmed, so padding in the entry's data does not count.
            assertEquals(item.getBdmedicen().trim(), ((TextView) row.findViewById(R.id.listunion)).getText().toString());
            ImageView icon = row.findViewById(R.id.listimg);
            // Compares the resource id the drawable was created from against the id the item
            // stores.
            assertEquals(item.getIcon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void onlineRowOpensItsPage() {
        Contentview online = onlineList();
        EntryItem item = (EntryItem) ((ListView) online.findViewById(R.id.contentlist)).getItemAtPosition(0);
        WebviewDetails page = open(WebviewDetails.class, click(online, R.id.contentlist, 0));
        assertEquals(item.getBdmedicen(), page.getSupportActionBar().getTitle());
        WebView web = page.findViewById(R.id.webview);
        // The page address is the entry's three strings joined in order, which matches
        // WebviewDetails' datastart, data and dataend.
        assertEquals(item.getGeneric() + item.getDatastring() + item.getMorestring(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A WebViewClient is set, so followed links stay inside the WebView.
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    @Test
    public void smsRowsOpenTheirFormByPosition() {
        Contentview sms = smsList();
        assertEquals("Results Via SMS", sms.getSupportActionBar().getTitle());
        ListView list = sms.findViewById(R.id.contentlist);
        assertEquals(8, list.getCount());
        // Row 0 opens the psc form, rows 1 to 3 the ssc form and rows 4 to 7 the nu form. The
        // extra's key and its value are both the form name.
        String[] forms = {"psc", "ssc", "ssc", "ssc", "nu", "nu", "nu", "nu"};
        for (int i = 0; i < forms.length; i++) {
            // Each click's intent is taken right away, so every row is checked against its own
            // intent.
            Intent form = click(sms, R.id.contentlist, i);
            assertEquals(SMSView.class.getName(), form.getComponent().getClassName());
            assertEquals(((EntryItem) list.getItemAtPosition(i)).getBdmedicen(), form.getStringExtra("title"));
            assertEquals(forms[i], form.getStringExtra(forms[i]));
        }
    }

    @Test
    public void upFinishesEachScreen() {
        Contentview online = onlineList();
        WebviewDetails page = open(WebviewDetails.class, click(online, R.id.contentlist, 0));
        Contentview sms = smsList();
        SMSView form = open(SMSView.class, click(sms, R.id.contentlist, 0));
        // The up arrow is pressed on an activity of each kind. Each one must finish itself rather
        // than leave it to the caller.
        for (AppCompatActivity screen : new AppCompatActivity[] {online, page, form}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
