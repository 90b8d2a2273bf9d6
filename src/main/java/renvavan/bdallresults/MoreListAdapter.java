/*
 * Adapts a list of EntryItem objects into child_row rows, each holding the trimmed getBdmedicen()
 * and getEnmedicen() texts and the drawable from getIcon(). It reads the list given to its
 * constructor by position, so rows follow that list's order.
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

public class MoreListAdapter extends ArrayAdapter<EntryItem> {

    private Context context;
    private List<EntryItem> entryItems;

    public MoreListAdapter(Context context, int resource, ArrayList<EntryItem> objects) {
        super(context, resource,objects);

        this.context = context;
        this.entryItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EntryItem en_item = entryItems.get(position);

        LayoutInflater layoutinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated anew on each call with no parent, so the row is not attached to any view here.
        View view = layoutinflater.inflate(R.layout.child_row, null);

        TextView bdmedicenname = view.findViewById(R.id.bdmedicenname);
        TextView enmedicenname = view.findViewById(R.id.enmedicenname);
        ImageView mdlogo = view.findViewById(R.id.mdlogo);

        // trim() drops surrounding spaces from the stored names; a null name would throw
        // NullPointerException here.
        bdmedicenname.setText(en_item.getBdmedicen().trim());
        enmedicenname.setText(en_item.getEnmedicen().trim());
        mdlogo.setImageResource(en_item.getIcon());

        return view;
    }
}
