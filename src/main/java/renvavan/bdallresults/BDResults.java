/*
 * Shows the app's five-row start menu and routes each tap, usually behind an interstitial ad.
 * onCreate loads a banner and an interstitial, builds the rows with bdresult and binds them
 * through ListAdapter. The click handler chooses its action by row position, so the order in
 * bdresult and the index checks must stay in step. Rows 0 and 1 open Contentview with an "Online"
 * or "sms" extra, row 2 opens WebviewDetails after setting its static fields, and rows 3 and 4
 * open the app store. The back key shows an exit dialog and finishes on a second press within two
 * seconds, using the shared isTwice flag that a timer thread clears.
 */
package renvavan.bdallresults;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class BDResults extends AppCompatActivity {
    /**
     * This initial list is replaced inside bdresult before the adapter is created, so the adapter
     * always holds the list built there.
     */
    ArrayList<EntryItem> entryItemList = new ArrayList<>();
    ListView listView;
    ListAdapter eListAdapter;
    MoreListAdapter moreListAdapter;
    /**
     * One interstitial is shared by every row. Each tap that can show it also sets its listener,
     * and each close asks for a new ad.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdresults);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        requestNewInterstitial();

        listView = findViewById(R.id.listview);

        // This call must come before the adapter is built, because bdresult assigns a new list to
        // entryItemList; an adapter created first would stay bound to the empty initial list.
        bdresult();

        eListAdapter = new ListAdapter(this, 0, entryItemList);
        listView.setAdapter(eListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is final so the ad listeners below can capture it and use it after the
                // ad closes.
                final EntryItem item = eListAdapter.getItem(i);
                // For row 0, a loaded ad is shown and navigation waits for onAdClosed. If no ad is
                // loaded yet, Contentview opens at once.
                if (i == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        Intent part = new Intent(BDResults.this, Contentview.class);
                        part.putExtra("title", item.getBdmedicen());
                        // Contentview checks only that this extra is present, not its value, to
                        // decide to build the online list.
                        part.putExtra("Online","Online");
                        startActivity(part);
                        Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                    }
                    // setAdListener replaces any earlier listener, so closing the ad runs the
                    // action of the row tapped most recently. The listener is set even when no ad
                    // was shown, ready for a later tap.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent part = new Intent(BDResults.this, Contentview.class);
                            part.putExtra("title", item.getBdmedicen());
                            part.putExtra("Online","Online");
                            startActivity(part);
                            Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                // Row 1 works like row 0, but the "sms" extra makes Contentview build the SMS list
                // instead.
                if (i == 1) {


                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        Intent part = new Intent(BDResults.this, Contentview.class);
                        part.putExtra("title", item.getBdmedicen());
                        part.putExtra("sms","sms");
                        startActivity(part);
                        Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent part = new Intent(BDResults.this, Contentview.class);
                            part.putExtra("title", item.getBdmedicen());
                            part.putExtra("sms","sms");
                            startActivity(part);
                            Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Row 2 goes straight to WebviewDetails. The page parts travel through that
                // class's static fields, and only the title goes in the intent.
                if (i == 2) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {


                        // These static fields are shared with Contentview's online rows, which
                        // overwrite them, so they are set again on every launch rather than once.
                        WebviewDetails.datastart = "file:///android_";
                        WebviewDetails.data = "asset/re_";
                        WebviewDetails.dataend = "results.html";
                        Intent part = new Intent(BDResults.this, WebviewDetails.class);
                        part.putExtra("title", item.getBdmedicen());

                        startActivity(part);
                        Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();


                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            WebviewDetails.datastart = "file:///android_";
                            WebviewDetails.data = "asset/re_";
                            WebviewDetails.dataend = "results.html";
                            Intent part = new Intent(BDResults.this, WebviewDetails.class);
                            part.putExtra("title", item.getBdmedicen());

                            startActivity(part);
                            Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Row 3 opens the store page for this app's own package name and shows no
                // interstitial. The catch covers devices where no activity can handle the store
                // intent.
                if (i == 3) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(BDResults.this, "No app store found", Toast.LENGTH_SHORT).show();
                    }
                    // This toast shows whether or not the store opened.
                    Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                }

                // Row 4 opens a store search. Unlike row 3, it sits behind the interstitial, and
                // its close listener repeats the same search.
                if (i == 4) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:Sample Publisher")));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(BDResults.this, "No app store found", Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://search?q=pub:Sample Publisher")));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(BDResults.this, "No app store found", Toast.LENGTH_SHORT).show();
                            }
                            Toast.makeText(BDResults.this, item.getBdmedicen(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Each row sets only an icon and a title, leaving the other strings empty, because the click
     * handler acts on row position alone. Positions 0 to 4 here must match the i checks in
     * onCreate.
     */
    private void bdresult() {

        entryItemList = new ArrayList<EntryItem>();

        entryItemList.add(new EntryItem(R.mipmap.ic_launcher, "Results Via Online", "", "", "", ""));


        entryItemList.add(new EntryItem(R.mipmap.ic_launcher, "Results Via SMS", "", "", "", ""));


        entryItemList.add(new EntryItem(R.mipmap.ic_launcher, "Rescrutiny/ফলাফল পুন:মূল্যাযন", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.ic_launcher, "Rate App", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.ic_launcher, "More App", "", "", "", ""));


    }

    @Override
    public void onBackPressed() {


        // A new dialog is built on every back press. Its onBackPressed is overridden so that
        // presses made while the dialog covers the screen still count toward the double press.
        final Dialog exit = new Dialog(BDResults.this) {
            @Override
            public void onBackPressed() {
                // While the dialog is shown it gets the back presses; one inside the two-second
                // window exits as a second press on this screen would.
                if (isTwice) {
                    dismiss();
                    BDResults.super.onBackPressed();
                } else {
                    // Outside the two-second window, Dialog's default back handling only closes
                    // the dialog.
                    super.onBackPressed();
                }
            }
        };
        // requestWindowFeature has to be called before setContentView, because Android rejects
        // window features once content has been added.
        exit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exit.setContentView(R.layout.backbutton);
        Button yes = exit.findViewById(R.id.btn_yes);
        Button no = exit.findViewById(R.id.btn_no);
        Button rate = exit.findViewById(R.id.btn_rate);
        Button more = exit.findViewById(R.id.more);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit.dismiss();
                // Yes finishes the activity at once, with no second press needed.
                BDResults.this.finish();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog. Any two-second window already started keeps running.
                exit.dismiss();

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BDResults.this, "No app store found", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed whether or not the store could be opened.
                exit.dismiss();

            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample Publisher")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BDResults.this, "No app store found", Toast.LENGTH_SHORT).show();
                }
                exit.dismiss();

            }
        });
        // The dialog is shown on every press, including the second one; the else branch below then
        // dismisses it right away.
        exit.show();


        // The first press opens a two-second window. A second press inside it, on this screen or
        // on the dialog, closes the dialog and reaches super.onBackPressed(), which finishes the
        // activity.
        if (!isTwice) {
            // Only a press outside the window starts a timer thread, so presses inside it never
            // start more than one.
            Toast.makeText(this, "Press again to exit in 2 seconds", Toast.LENGTH_SHORT).show();
            isTwice = true;
            // The thread sleeps 2000 ms and then clears isTwice. If it is interrupted, the flag
            // stays true until another thread clears it.
            Thread t = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000);
                        isTwice = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            t.start();
        } else {

            // Dismissing first keeps the dialog shown just above from staying open while the
            // activity finishes.
            exit.dismiss();
            super.onBackPressed();
        }
    }

    /**
     * Each call builds a fresh AdRequest. It runs after every close so the next tap has an ad
     * ready.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * This flag is true for about two seconds after a first back press. The timer thread writes
     * it, and both back handlers read it on the UI thread.
     */
    boolean isTwice = false;

    @Override
    public void onResume() {
        super.onResume();
        // The banner follows the activity's lifecycle: resume after super, and pause and destroy
        // before super. The null checks cover a layout where the ad view was not found.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
