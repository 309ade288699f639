/*
 * Inflates item_title.xml and keeps its root view and the TextView with id title, so adapters can
 * set the text without looking it up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

// View holder for item_title.xml: a single tappable title line.
public final class ItemBinding {

    public final View root;
    public final TextView title;

    public ItemBinding(View root) {
        this.root = root;
        // The lookup runs once per binding; a layout without this id would leave title null.
        title = root.findViewById(R.id.title);
    }

    public View getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemBinding(inflater.inflate(R.layout.item_title, parent, attachToParent));
    }
}
