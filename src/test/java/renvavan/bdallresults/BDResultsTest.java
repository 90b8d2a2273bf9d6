package renvavan.bdallresults;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BDResultsTest {
    /** The main menu, started as the launcher starts it. */
    static BDResults launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(BDResults.class.getName(), launch.getComponent().getClassName());
        BDResults menu = Robolectric.buildActivity(BDResults.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void launcherShowsTheFiveRows() {
        ListView menu = (ListView) launch().findViewById(R.id.listview);
        String[] rows = {"Results Via Online", "Results Via SMS", "Rescrutiny/ফলাফল পুন:মূল্যাযন", "Rate App", "More App"};
        assertEquals(rows.length, menu.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) menu.getChildAt(i).findViewById(R.id.listunion)).getText().toString());
        }
    }
}
