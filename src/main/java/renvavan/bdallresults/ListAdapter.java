/*
 * Adapts a list of EntryItem rows to a ListView, showing each row's bdmedicen text, trimmed, in
 * the listview layout.
 */
package renvavan.bdallresults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends ArrayAdapter<EntryItem> {
    private Context context;
    private List<EntryItem> entryItems;

    public ListAdapter(Context context, int resource, ArrayList<EntryItem> entryItems) {
        // The superclass gets the same list, so getItem, which the click handlers use, returns the
        // item that getView draws. Resource 0 is never used for rows because getView is
        // overridden.
        super(context, resource, entryItems);
        this.context =context;
        this.entryItems =entryItems;


    }

    public View getView(int position, View convertView, ViewGroup parent) {
        EntryItem entryItem =entryItems.get(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call, and convertView is ignored.
        View v = mInflater.inflate(R.layout.listview, parent, false);
        TextView title = v.findViewById(R.id.listunion);
        // trim removes surrounding spaces from the title. A null title would throw here.
        title.setText(entryItem.getBdmedicen().trim());
        return v;
    }
}
