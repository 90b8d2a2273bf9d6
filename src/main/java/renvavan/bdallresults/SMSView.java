/*
 * Builds a text message from spinner choices and typed numbers and hands it to the device's
 * messaging app, addressed to 16222. onCreate shows one of three panels, chosen by the "nu" or
 * "ssc" intent extra and otherwise the PSC panel, fills its spinners through SpinerAdapter and
 * wires listeners. Spinner listeners turn each selected position into a short code kept in the
 * shared fields exam, board and year, which the panel's send listener reads together with the
 * typed numbers. Every send click shows the interstitial ad if one is loaded and runs its action,
 * a warning toast or the message, when the ad closes; otherwise it runs the action at once.
 */
package renvavan.bdallresults;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SMSView extends AppCompatActivity {
    /**
     * Labels for the NU panel's exam spinner; index i matches case i in setNU_Spinner, so adding
     * or reordering entries needs the same change there.
     */
    String[] examNames = { "Select Exam Name", "Degree", "Honours 1st year",
            "Honours 2nd year","Honours 3rd year","Honours 4th year","Masters Preli","Masters Final",
            "Admission Test","M.Ed","B.Ed","LLB First Part",
            "LLB Final Part","BPED"};

    /**
     * Exam labels for the PSC panel; positions 0 to 2 match the codes in Exam_PSC_Spinner.
     */
    String[] examName = { "Select Exam Name", "Primary School Certificate (PSC)",
            "Madrasa (Ebtedayi)"};

    /**
     * Year labels shared by the SSC and PSC panels; YearSSC_PSC_Spinner copies the label of
     * positions 1 to 8 as the year, so both lists must change together.
     */
    String[] Year_SSC_PSC = { "Select Exam Year","2019","2018","2017","2016","2015",
            "2014","2013","2012"};

    /**
     * Board labels for the SSC panel; Board_SSC turns each position into a three-letter code, e.g.
     * position 4, "Dhaka", gives "DHA".
     */
    String[] board_SSC = { "Select Exam Board", "Barisal",
            "Chittagong", "Comilla", "Dhaka", "Dinajpur", "Jessore", "Rajshahi", "Sylhet", "Mdarasah", "Technical", "DIBS (Dhaka)"};

    /**
     * Exam labels for the SSC panel, matched by position to the codes set in ExamSSC_Spinner.
     */
    String[] exam_SSC = { "Select Exam Name", "Junior School Certificate (JSC)",
            "Junior Dakhil Certificate (JDC)",
            "SSC / Dakhil / Vocational / Equivalent","HSC / Alim / Vocational / Equivalent"};


    /**
     * Only the widgets of the visible panel are looked up in onCreate; boardSpinner is set only
     * for SSC and codenumber only for PSC.
     */
    Spinner examSpiner, yearSpinner, boardSpinner;
    TextView sendbutton;
    EditText codenumber, rollnumber;
    /**
     * Written by the spinner listeners and read when the send button is clicked, so each holds the
     * code of the latest selection.
     */
    String year, exam, board;
    /**
     * Reassigned for each spinner filled in onCreate; every spinner keeps its own adapter, and
     * this field ends up referring to the last one made.
     */
    SpinerAdapter spinerAdapter;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Assigned at the end of onCreate, after the click listeners that use it are attached; clicks
     * arrive only once onCreate has returned.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Send handler for the NU panel: the body is the exam code and roll number joined by a space,
     * e.g. exam "NU H1" and roll 123456 give "NU H1 123456".
     */
    private void setButtonAction(TextView sendbutton){
        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the current field text is used; an empty roll number
                // stops the message and gives a warning instead.
                String roll_number = rollnumber.getText().toString();
                String exam_Name = exam;
                if (roll_number.isEmpty()) {
                    // With an ad ready, the ad is shown and the warning waits until it closes;
                    // otherwise the toast appears now.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                    }
                    // setAdListener replaces the previous listener on each click, so a closing ad
                    // runs the action of the latest click.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Starts loading the next ad before running the deferred action.
                            requestNewInterstitial();
                            Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {if (mInterstitialAd.isLoaded())
                {mInterstitialAd.show();}else{
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to 16222,
                    // and the sms_body extra prefills the text.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                    intent.putExtra("sms_body", exam_Name+" "+roll_number);
                    // This listener is attached after show() returns; the close event comes later,
                    // so it is in place to open the message then.
                    startActivity(intent);}mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        // Same body as the direct path, built from the locals captured at click
                        // time rather than from the fields again.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                        intent.putExtra("sms_body",exam_Name+" "+roll_number);
                        startActivity(intent);
                    }
                });}
            }
        });
    }

    /**
     * Send handler for the PSC panel: the thana code is checked before the roll number, so with
     * both empty only the code warning appears. Body order is exam, code, roll, year, e.g. "PSC
     * 123 456789 2019".
     */
    private void Send_psc(TextView sendbutton){

        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String exam_name = exam;
                // codenumber is looked up only on the PSC panel, which is why only this handler
                // reads it.
                String thana_code = codenumber.getText().toString();
                String roll_number = rollnumber.getText().toString();
                String exam_year = year;
                if (thana_code.isEmpty()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Toast.makeText(getApplicationContext(),"Thana/Upazilla Code can not be empty!", Toast.LENGTH_SHORT).show();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Toast.makeText(getApplicationContext(),"Thana/Upazilla Code can not be empty!", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else if (roll_number.isEmpty()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {  if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                    intent.putExtra("sms_body", exam_name + " " + thana_code + " " + roll_number + " " + exam_year);
                    startActivity(intent);
                }
                    // When no ad was shown, this listener does nothing until a later click
                    // replaces it, since onAdClosed follows only a shown ad.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            // Rebuilt from the captured values, so text edited while the ad was
                            // open is not used.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                            intent.putExtra("sms_body", exam_name + " " + thana_code + " " + roll_number + " " + exam_year);
                            startActivity(intent);
                        }
                    });

                }
            }
        });

    }

    /**
     * Send handler for the SSC panel: only the roll number is checked. Body order is exam, board,
     * roll, year, e.g. exam "SSC", board "DHA", roll 123456 and year "2019" give "SSC DHA 123456
     * 2019".
     */
    private void Send_SSC(TextView sendbutton){

        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roll_number = rollnumber.getText().toString();
                String exam_name = exam;
                // Copied into locals so the ad-close callback sends the values of this click even
                // if a spinner changes while the ad is open.
                String board_name = board;
                String exam_year = year;
                if (roll_number.isEmpty()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Toast.makeText(getApplicationContext(),"Roll Number can not be empty!", Toast.LENGTH_SHORT).show();
                        }
                    });


                } else { if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Direct path when no ad is loaded; the same intent is built again in
                    // onAdClosed for the ad path.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                    intent.putExtra("sms_body", exam_name + " " + board_name + " " + roll_number + " " + exam_year);
                    startActivity(intent);
                }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:16222"));
                            intent.putExtra("sms_body", exam_name + " " + board_name + " " + roll_number + " " + exam_year);
                            startActivity(intent);
                        }
                    });

                }
            }
        });

    }

    /**
     * Maps the board spinner position to a board code; position 0 is the prompt row and stores the
     * placeholder "Exam Board", which the send handler passes on unchanged.
     */
    private void Board_SSC(Spinner spinner){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // A position outside 0 to 11 matches no case and leaves board as it was.
                switch (position){
                    case 0 :board = "Exam Board"; break;
                    case 1 :board = "BAR"; break;
                    case 2 :board = "CHI"; break;
                    case 3 :board = "COM"; break;
                    case 4 :board = "DHA"; break;
                    case 5 :board = "DIN"; break;
                    case 6 :board = "JES"; break;
                    case 7 :board = "RAJ"; break;
                    case 8 :board = "SYL"; break;
                    case 9 :board = "MAD"; break;
                    case 10 :board = "TEC"; break;
                    case 11 :board = "DIB"; break;

                }
            }

            // Nothing is cleared here, so the last board code stays in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sets exam for the PSC panel: position 1 gives "PSC", 2 gives "EBT" and 0 the placeholder
     * "Exam Name".
     */
    private void Exam_PSC_Spinner(Spinner spinner){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position){
                    case 0 :exam = "Exam Name"; break;
                    case 1 :exam = "PSC"; break;
                    case 2 :exam = "EBT"; break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets exam for the SSC panel, e.g. position 3, the "SSC / Dakhil / Vocational / Equivalent"
     * row, gives "SSC".
     */
    private void ExamSSC_Spinner(Spinner spinner){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position){
                    case 0 :exam = "Exam Name"; break;
                    case 1 :exam = "JSC"; break;
                    case 2 :exam = "JDC"; break;
                    case 3 :exam = "SSC"; break;
                    case 4 :exam = "HSC"; break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shared by both year spinners; positions 1 to 8 copy the year label, e.g. position 3 gives
     * "2017", and position 0 stores "Exam Year".
     */
    private void YearSSC_PSC_Spinner(Spinner spinner){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position){
                    case 0 :year = "Exam Year"; break;
                    case 1 :year = "2019"; break;
                    case 2 :year = "2018"; break;
                    case 3 :year = "2017"; break;
                    case 4 :year = "2016"; break;
                    case 5 :year = "2015"; break;
                    case 6 :year = "2014"; break;
                    case 7 :year = "2013"; break;
                    case 8 :year = "2012"; break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets exam for the NU panel; codes for positions 1 to 13 start with "NU ", e.g. position 9,
     * "M.Ed", gives "NU MED", while position 0 stores "Exam Name".
     */
    private void setNU_Spinner(Spinner spinner){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position){
                    case 0 :exam = "Exam Name"; break;
                    case 1 :exam = "NU DEG"; break;
                    case 2 :exam = "NU H1"; break;
                    case 3 :exam = "NU H2"; break;
                    case 4 :exam = "NU H3"; break;
                    case 5 :exam = "NU H4"; break;
                    case 6 :exam = "NU MP"; break;
                    case 7 :exam = "NU MF"; break;
                    case 8 :exam = "NU AT"; break;
                    case 9 :exam = "NU MED"; break;
                    case 10 :exam = "NU BED"; break;
                    case 11 :exam = "NU LLB1"; break;
                    case 12 :exam = "NU LLBF"; break;
                    case 13 :exam = "NU BPED"; break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // smsview holds all three panels; the branches below make one of them visible.
        setContentView(R.layout.smsview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar title comes from the launching intent's "title" extra.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        mAdView = findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();
        // The banner loads once here; onResume, onPause and onDestroy forward the activity
        // lifecycle to it.
        mAdView.loadAd(adRequest);

        // Only the presence of the extra matters, not its value; "nu" is tested before "ssc", and
        // with neither the PSC panel is shown.
        if (getIntent().getStringExtra("nu") != null) {
            LinearLayout nu = findViewById(R.id.nu);
            nu.setVisibility(View.VISIBLE);

            examSpiner = findViewById(R.id.nuspiner);
            sendbutton = findViewById(R.id.nusend);
            rollnumber = findViewById(R.id.nufield);

            // This local list named exam hides the String field of that name inside the branch;
            // the field is set only by the spinner listener.
            ArrayList<ListObject> exam = new ArrayList<ListObject>();
            for (int k = 0; k < examNames.length; k++) {
                ListObject entry = new ListObject();
                entry.setAll(examNames[k]);
                exam.add(entry);
            }

            // Each label is wrapped in a ListObject because SpinerAdapter is given a list of
            // those.
            spinerAdapter = new SpinerAdapter(this, exam);
            examSpiner.setAdapter(spinerAdapter);

            // The selection listener stores the exam code that the send listener attached next
            // reads on click.
            setNU_Spinner(examSpiner);

            setButtonAction(sendbutton);

        }else if (getIntent().getStringExtra("ssc") != null) {

            LinearLayout ssc = findViewById(R.id.ssc);
            ssc.setVisibility(View.VISIBLE);

            examSpiner = findViewById(R.id.ssceaxmspiner);
            boardSpinner = findViewById(R.id.sscboardSpinner);
            yearSpinner = findViewById(R.id.sscyearSpinner);

            rollnumber = findViewById(R.id.sscrollnumber);
            sendbutton = findViewById(R.id.sscsendbutton);

            ArrayList<ListObject> objects = new ArrayList<ListObject>();
            for (int k = 0; k < exam_SSC.length; k++) {
                ListObject obj = new ListObject();
                obj.setAll(exam_SSC[k]);
                objects.add(obj);
            }

            spinerAdapter = new SpinerAdapter(this, objects);
            examSpiner.setAdapter(spinerAdapter);

            // The local lists board and year hide the String fields of the same names in this
            // branch.
            ArrayList<ListObject> board = new ArrayList<ListObject>();
            for (int k = 0; k < board_SSC.length; k++) {
                ListObject boardItem = new ListObject();
                boardItem.setAll(board_SSC[k]);
                board.add(boardItem);
            }
            spinerAdapter = new SpinerAdapter(this, board);
            boardSpinner.setAdapter(spinerAdapter);

            ArrayList<ListObject> year = new ArrayList<ListObject>();
            for (int k = 0; k < Year_SSC_PSC.length; k++) {
                ListObject y = new ListObject();
                y.setAll(Year_SSC_PSC[k]);
                year.add(y);
            }
            spinerAdapter = new SpinerAdapter(this, year);
            yearSpinner.setAdapter(spinerAdapter);

            // The three selection listeners feed exam, board and year, which Send_SSC reads when
            // the button is clicked.
            ExamSSC_Spinner(examSpiner);
            Board_SSC(boardSpinner);
            YearSSC_PSC_Spinner(yearSpinner);
            Send_SSC(sendbutton);

        } else {
            // Fallback panel, used when neither "nu" nor "ssc" was passed; only it has the thana
            // code field.
            LinearLayout psc = findViewById(R.id.psc);
            psc.setVisibility(View.VISIBLE);

            examSpiner = findViewById(R.id.pscexamSpinner);
            yearSpinner = findViewById(R.id.pscyearSpinner);

            codenumber = findViewById(R.id.pscthanacode);
            rollnumber = findViewById(R.id.pscrollnumber);
            sendbutton = findViewById(R.id.pscsendbutton);


            ArrayList<ListObject> exam = new ArrayList<ListObject>();
            for (int k = 0; k < examName.length; k++) {
                ListObject ex = new ListObject();
                ex.setAll(examName[k]);
                exam.add(ex);
            }
            spinerAdapter = new SpinerAdapter(this, exam);
            examSpiner.setAdapter(spinerAdapter);

            ArrayList<ListObject> year = new ArrayList<ListObject>();
            for (int k = 0; k < Year_SSC_PSC.length; k++) {
                ListObject y = new ListObject();
                y.setAll(Year_SSC_PSC[k]);
                year.add(y);
            }
            spinerAdapter = new SpinerAdapter(this, year);
            yearSpinner.setAdapter(spinerAdapter);

            Exam_PSC_Spinner(examSpiner);
            // The same year listener as the SSC panel, as both use the Year_SSC_PSC labels.
            YearSSC_PSC_Spinner(yearSpinner);
            Send_psc(sendbutton);
        }

        mInterstitialAd = new InterstitialAd(this);


        // The ad unit id comes from a string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));


        // Starts loading the first interstitial so isLoaded() can turn true before the first
        // click.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        requestNewInterstitial();



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like Back; super is still called and its result
                // returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a new load on the same InterstitialAd; used at startup and after each ad closes.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            // Resumes the banner together with the activity.
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            // The banner is paused before the activity's own pause runs.
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // The banner is destroyed before super.onDestroy finishes tearing the activity down.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
