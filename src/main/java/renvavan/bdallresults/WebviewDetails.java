/*
 * Shows one web page in a WebView under a toolbar whose back arrow returns to the previous screen.
 * The address is read only once, in onCreate, from shared static fields. A caller's values must
 * therefore be set before the activity is created, and changing them later does not reload an open
 * page.
 */
package renvavan.bdallresults;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web page screen. Callers set the three static pieces of the address before starting it, with
 * the page title in the "title" extra; the page is datastart + data + dataend.
 */
public class WebviewDetails extends AppCompatActivity {
    /**
     * These are static and shared by every instance, so the next screen to open loads whatever the
     * last caller set.
     */
    public static String datastart = "";
    public static String data = "";
    public static String dataend = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(datastart + data + dataend);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow, which acts like the back key. The item is still
        // passed on to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
