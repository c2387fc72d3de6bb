package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows one row per ListItem, with its title, in Android's one-line list row.
 */
public class ItemAdapter extends ArrayAdapter<ListItem> {
    public ItemAdapter(Context context, List<ListItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
