/*
 * Adapts a list of EntryItem objects for a list view: each row shows the item's getBdmedicen()
 * text, trimmed, beside the drawable whose resource id getIcon() returns.
 */
package renvavan.bdallresults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListContentAdapter extends ArrayAdapter<EntryItem> {
    private Context context;
    private List<EntryItem> entryItems;

    public ListContentAdapter(Context context, int resource, ArrayList<EntryItem> objects) {
        super(context, resource, objects);
        this.context = context;
        this.entryItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // entryItems is the same list handed to the base ArrayAdapter, so position indexes the
        // list whose size sets the row count.
        EntryItem entryItem = entryItems.get(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; parent supplies layout parameters only, and false
        // leaves adding the row to the list itself.
        View view = mInflater.inflate(R.layout.listcontentview, parent, false);

        TextView title = view.findViewById(R.id.listunion);
        ImageView listimg = view.findViewById(R.id.listimg);

        title.setText(entryItem.getBdmedicen().trim());
        listimg.setImageResource(entryItem.getIcon());

        return view;
    }


}
