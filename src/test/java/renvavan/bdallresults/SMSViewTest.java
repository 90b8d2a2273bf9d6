/*
 * Tests the three SMS forms opened from the SMS list. For each form the tests check which section
 * is shown, how the spinner choices and typed fields turn into the text message, and which empty
 * field stops sending. Sending must start a SENDTO intent to 16222 with the message in the
 * sms_body extra. A refused send must show a toast and start nothing.
 */
package renvavan.bdallresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static renvavan.bdallresults.BDResultsTest.click;
import static renvavan.bdallresults.BDResultsTest.open;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSViewTest {
    /** The form that a row of the SMS list opens. */
    private static SMSView form(int row) {
        return open(SMSView.class, click(ContentviewTest.smsList(), R.id.contentlist, row));
    }

    private static void choose(SMSView form, int spinnerId, int position, String label) {
        Spinner spinner = form.findViewById(spinnerId);
        // Selection changes reach the listeners and the shown view only after the posted work
        // runs, so the looper is idled before reading.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, ((TextView) spinner.getSelectedView()).getText().toString());
        // Both the closed view and the drop-down row must show the expected label at that
        // position.
        assertEquals(label, ((TextView) spinner.getAdapter().getDropDownView(position, null, spinner)).getText().toString());
    }

    private static void type(SMSView form, int fieldId, String text) {
        ((EditText) form.findViewById(fieldId)).setText(text);
    }

    /** Presses the send view and returns the SMS body that it hands the messaging app. */
    private static String send(SMSView form, int sendId) {
        form.findViewById(sendId).performClick();
        Intent sms = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:16222", sms.getDataString());
        return sms.getStringExtra("sms_body");
    }

    /**
     * The send press must leave a warning toast and start no activity at all.
     */
    private static void refused(SMSView form, int sendId, String warning) {
        form.findViewById(sendId).performClick();
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void pscFormBuildsItsMessage() {
        SMSView psc = form(0);
        assertEquals(View.VISIBLE, psc.findViewById(R.id.psc).getVisibility());
        assertEquals(View.GONE, psc.findViewById(R.id.ssc).getVisibility());
        // A worked case: Madrasa (Ebtedayi) becomes EBT, then comes the thana code, then the roll,
        // then the year, giving "EBT 4711 908172 2017".
        choose(psc, R.id.pscexamSpinner, 2, "Madrasa (Ebtedayi)");
        choose(psc, R.id.pscyearSpinner, 3, "2017");
        type(psc, R.id.pscthanacode, "4711");
        type(psc, R.id.pscrollnumber, "908172");
        assertEquals("EBT 4711 908172 2017", send(psc, R.id.pscsendbutton));
    }

    @Test
    public void pscFormWarnsOnEmptyFields() {
        SMSView psc = form(0);
        // Thana code is checked before roll, so the roll warning only appears once a code has been
        // typed.
        refused(psc, R.id.pscsendbutton, "Thana/Upazilla Code can not be empty!");
        type(psc, R.id.pscthanacode, "4711");
        refused(psc, R.id.pscsendbutton, "Roll Number can not be empty!");
    }

    @Test
    public void sscFormBuildsItsMessage() {
        SMSView ssc = form(1);
        assertEquals(View.VISIBLE, ssc.findViewById(R.id.ssc).getVisibility());
        // A worked case: the HSC choice, the Rajshahi board and the year 2018 give "HSC RAJ 330011
        // 2018", with the roll placed between the board and the year.
        choose(ssc, R.id.ssceaxmspiner, 4, "HSC / Alim / Vocational / Equivalent");
        choose(ssc, R.id.sscboardSpinner, 7, "Rajshahi");
        choose(ssc, R.id.sscyearSpinner, 2, "2018");
        type(ssc, R.id.sscrollnumber, "330011");
        assertEquals("HSC RAJ 330011 2018", send(ssc, R.id.sscsendbutton));
    }

    @Test
    public void nuFormBuildsItsMessage() {
        SMSView nu = form(4);
        assertEquals(View.VISIBLE, nu.findViewById(R.id.nu).getVisibility());
        // A worked case: position 9, M.Ed, becomes MED, and the NU form's message has no year,
        // giving "NU MED 7654321".
        choose(nu, R.id.nuspiner, 9, "M.Ed");
        type(nu, R.id.nufield, "7654321");
        assertEquals("NU MED 7654321", send(nu, R.id.nusend));
    }

    @Test
    public void sscAndNuFormsWarnOnAnEmptyRoll() {
        refused(form(1), R.id.sscsendbutton, "Roll Number can not be empty!");
        refused(form(4), R.id.nusend, "Roll Number can not be empty!");
    }
}
