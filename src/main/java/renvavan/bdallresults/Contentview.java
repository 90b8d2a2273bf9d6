/*
 * Lists result sources in one of two modes, chosen by the launching intent, and opens the tapped
 * entry, usually behind an interstitial ad. onCreate sets the toolbar title from the "title"
 * extra, loads a banner and an interstitial, then checks for the "Online" and "sms" extras. Each
 * extra that is present rebuilds entryItemList (Onlineresult or Sms) and binds it with its own
 * click handler (Onlinedesplay or SMSdesplay). Online rows hand three string parts to
 * WebviewDetails through its static fields, while SMS rows open SMSView with a category extra
 * chosen by row position. If neither extra is present, no adapter is set.
 */
package renvavan.bdallresults;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Contentview extends AppCompatActivity {
    /**
     * This starts empty and is replaced by Onlineresult or Sms before any adapter is bound to it.
     */
    ArrayList<EntryItem> entryItemList = new ArrayList<>();
    ListView listView;
    ListContentAdapter listAdapter;
    MoreListAdapter moreListAdapter;
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is the row name that BDResults put in the intent.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        listView = findViewById(R.id.contentlist);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        requestNewInterstitial();
        // Only the presence of each extra is checked. If both were present, the SMS branch runs
        // second and its list and click handler replace the online ones.
        if(getIntent().getStringExtra("Online")!=null) {
            Onlineresult();
            Onlinedesplay();
        }

        if(getIntent().getStringExtra("sms")!=null)
        {
            Sms();
            SMSdesplay();
        }


    }

    /**
     * This must run after Onlineresult, since it binds the list that method built. The click
     * handler uses each item's own parts, not its position, so row order affects only what is
     * shown.
     */
    private void Onlinedesplay() {
        listView = findViewById(R.id.contentlist);

        listAdapter = new ListContentAdapter(this, 0, entryItemList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is final so the close listener can open the same row after the ad.
                final EntryItem item = listAdapter.getItem(i);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // The mapping is datastring to data, generic to datastart and morestring to
                    // dataend. With EntryItem's constructor order, an Onlineresult row's fourth
                    // argument becomes datastart, its sixth becomes data and its fifth becomes
                    // dataend.
                    WebviewDetails.data = item.getDatastring();
                    WebviewDetails.datastart = item.getGeneric();
                    WebviewDetails.dataend = item.getMorestring();
                    Intent part = new Intent(Contentview.this, WebviewDetails.class);
                    part.putExtra("title", item.getBdmedicen());
                    startActivity(part);

                }
                // This replaces any earlier listener, so closing the ad opens the row tapped most
                // recently.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        requestNewInterstitial();
                        WebviewDetails.data = item.getDatastring();
                        WebviewDetails.datastart = item.getGeneric();
                        WebviewDetails.dataend = item.getMorestring();
                        Intent part = new Intent(Contentview.this, WebviewDetails.class);
                        part.putExtra("title", item.getBdmedicen());
                        startActivity(part);

                    }
                });


            }

        });


    }

    /**
     * Here the branches depend on position, following the order in Sms. Row 0 (PSC) sends "psc",
     * rows 1 to 3 (JSC/SSC/HSC, SSC Voc, HSC Voc) send "ssc", and rows 4 to 7 (the NU rows) send
     * "nu". Inserting a row into Sms before position 4 shifts this mapping.
     */
    private void SMSdesplay() {


        listView = findViewById(R.id.contentlist);

        listAdapter = new ListContentAdapter(this, 0, entryItemList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final EntryItem item = listAdapter.getItem(i);

                if (i == 0) {




                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        Intent part = new Intent(Contentview.this, SMSView.class);
                        part.putExtra("title", item.getBdmedicen());
                        // Each intent carries exactly one category extra, whose key and value are
                        // the same word.
                        part.putExtra("psc", "psc");
                        startActivity(part);

                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent part = new Intent(Contentview.this, SMSView.class);
                            part.putExtra("title", item.getBdmedicen());
                            part.putExtra("psc", "psc");
                            startActivity(part);

                        }
                    });


                } else if (i == 1 || i == 2 || i == 3) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        Intent part = new Intent(Contentview.this, SMSView.class);
                        part.putExtra("title", item.getBdmedicen());
                        part.putExtra("ssc", "ssc");
                        startActivity(part);

                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent part = new Intent(Contentview.this, SMSView.class);
                            part.putExtra("title", item.getBdmedicen());
                            part.putExtra("ssc", "ssc");
                            startActivity(part);

                        }
                    });
                } else {


                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent part = new Intent(Contentview.this, SMSView.class);
                        part.putExtra("title", item.getBdmedicen());
                        part.putExtra("nu", "nu");
                        startActivity(part);

                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent part = new Intent(Contentview.this, SMSView.class);
                            part.putExtra("title", item.getBdmedicen());
                            part.putExtra("nu", "nu");
                            startActivity(part);

                        }
                    });

                }
            }
        });
    }

    /**
     * Each row gives an icon, a display name, an empty second name and then three string parts.
     * Onlinedesplay copies these parts into WebviewDetails as datastart, dataend and data, in that
     * argument order.
     */
    private void Onlineresult() {
        entryItemList = new ArrayList<EntryItem>();

        entryItemList.add(new EntryItem(R.mipmap.government_logo, "Education Board Results", "", "http://result", "gov.bd/app/stud/", ".dhakaeducationboard."));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "Education Board Institute Results", "", "http://result", "gov.bd/app/inst/", ".dhakaeducationboard."));
        entryItemList.add(new EntryItem(R.mipmap.psc, "PSC/Ebtedayi Results", "", "http://dperesult", "com.bd/dpe.php", ".teletalk."));
        entryItemList.add(new EntryItem(R.mipmap.bteb, "JSC, SSC, HSC/Equivalent Results", "", "http://www", "gov.bd/", ".educationboardresults."));
        entryItemList.add(new EntryItem(R.mipmap.bteb, "SSC (Voc)(BTEB) Results", "", "http://bt", "v.bd/", "eb.go"));
        entryItemList.add(new EntryItem(R.mipmap.bteb, "HSC (Voc)(BTEB) Results", "", "http://bt", "v.bd/", "eb.go"));
        entryItemList.add(new EntryItem(R.mipmap.bteb, "BTEB Diploma Results", "", "http://bt", "v.bd/", "eb.go"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "NU Exam Results", "", "http://www.n", "d/results/", "u.edu.b"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Honours Admission Results", "", "http://app.nu.e", "/applicantLogin.action", "du.bd/nu-web"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Degree Admission Results", "", "http://app.", "/applicantLogin.action?degreeName=DegreePass", "nu.edu.bd/nu-web"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Masters Preliminary Results", "", "http://app.", "applicantLogin.action?degreeName=Preliminary", "nu.edu.bd/nu-web/msapplicant/"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Masters Final Results", "", "http://app.nu.", "/applicantLogin.action?degreeName=Postgraduate", "edu.bd/nu-web/msapplicant"));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Masters Professional Results", "", "http://app.nu.e", "/applicantLogin.action?degreeName=Professional", "du.bd/nu-web/msapplicant"));
        entryItemList.add(new EntryItem(R.mipmap.bou, "BOU Final Exam Results", "", "http://www", "result.php", ".bou.ac.bd/"));
        entryItemList.add(new EntryItem(R.mipmap.bou, "BOU Detail, Year-wise & Semester-Wise Results", "", "http://exam", "edu.bd", ".bou."));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "Class 11 Admission Test Results", "", "http://app4", "gov.bd/index.htm ", ".xiclassadmission."));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "Polytechnic Admission (1st Shfit) Results", "", "http://123.49.52.26", "merit_list", ":1090/first_shift/SeatPlans/"));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "Polytechnic Admission (2nd Shfit) Results", "", "http://123.49.52.26", "merit_list", ":1090/second_shift/SeatPlans/"));
        entryItemList.add(new EntryItem(R.mipmap.mbbd_bds_icon, "MBBS & BDS Admission Test Results", "", "http://result", "gov.bd", ".dghs."));
        entryItemList.add(new EntryItem(R.mipmap.bcps, "BCPS Final Exam Results", "", "http://www", "org/result", ".bcpsbd."));
        entryItemList.add(new EntryItem(R.mipmap.ntrca, "NTRCA Teacher Registration Results", "", "http://ntrca", "com.bd/result", ".teletalk."));
    }

    /**
     * Only the icon and name are set, since SMSdesplay decides by position. The order here must
     * match its ranges 0, 1 to 3 and 4 onward.
     */
    private void Sms() {
        entryItemList = new ArrayList<EntryItem>();

        entryItemList.add(new EntryItem(R.mipmap.psc, "PSC/Ebtedayi Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "JSC, SSC, HSC/Equivalent Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "SSC (Voc)(BTEB) Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.government_logo, "HSC (Voc)(BTEB) Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Degree Exam Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Honour's Exam Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.nu, "Master's Exam Results", "", "", "", ""));
        entryItemList.add(new EntryItem(R.mipmap.nu, "NU Admission Test Results", "", "", "", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This class does not override onBackPressed, so the home arrow closes the screen
                // through the default activity back handling. The super call below still runs, and
                // its result is returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is called after each ad closes, so a later tap can show a new ad.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed after super and paused and destroyed before super. The null checks
        // cover a layout where the ad view was not found.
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
