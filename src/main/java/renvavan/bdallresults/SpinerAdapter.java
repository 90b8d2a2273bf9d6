/*
 * Adapts a list of ListObject entries for a Spinner, turning each entry into a TextView that holds
 * its getAll text. The closed view and the drop-down rows both go through one private helper,
 * which differs only in the layout it inflates. Position numbers therefore index the same list in
 * both views.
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

/**
 * Shows each ListObject's label, in the closed Spinner and in its drop-down list.
 */
public class SpinerAdapter extends ArrayAdapter<ListObject> {
    private Context context;
    private List<ListObject> listObjects;

    public SpinerAdapter(Context context, ArrayList<ListObject> objects) {
        // The list is also handed to the superclass, so getCount and getItem read the same entries
        // that label reads by position.
        super(context, android.R.layout.simple_spinner_item, objects);
        this.context = context;
        this.listObjects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(position, android.R.layout.simple_spinner_item, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(position, android.R.layout.simple_spinner_dropdown_item, parent);
    }

    /**
     * Inflates a new TextView on every call and never reuses convertView. With attachToRoot false,
     * the Spinner attaches the view itself. The cast assumes that both platform layouts have a
     * TextView as their root.
     */
    private View label(int position, int layout, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView label = (TextView) mInflater.inflate(layout, parent, false);
        label.setText(listObjects.get(position).getAll());
        return label;
    }
}
