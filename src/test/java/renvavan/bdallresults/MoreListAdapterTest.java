/*
 * Checks that one MoreListAdapter row shows an entry's two names without padding and its icon. A
 * single item is built by hand, and its row is taken through getView with no view to reuse.
 */
package renvavan.bdallresults;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreListAdapterTest {
    @Test
    public void rowShowsBothNamesTrimmedAndTheIcon() {
        ArrayList<EntryItem> items = new ArrayList<>();
        // The icon id comes first, then the two names, each padded with spaces so that the trim
        // can be seen.
        items.add(new EntryItem(R.mipmap.nu, " জাতীয় বিশ্ববিদ্যালয় ", " National University ", "", "", ""));
        MoreListAdapter adapter = new MoreListAdapter(RuntimeEnvironment.getApplication(), 0, items);
        // A null convertView forces the adapter to inflate a new row. A bare ListView serves as
        // its parent.
        View row = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        assertEquals("জাতীয় বিশ্ববিদ্যালয়", ((TextView) row.findViewById(R.id.bdmedicenname)).getText().toString());
        assertEquals("National University", ((TextView) row.findViewById(R.id.enmedicenname)).getText().toString());
        assertEquals(R.mipmap.nu, shadowOf(((ImageView) row.findViewById(R.id.mdlogo)).getDrawable()).getCreatedFromResId());
    }
}
