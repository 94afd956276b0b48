/*
 * Supplies font family names to a list view, one plain padded TextView per name, with each item's
 * id equal to its position.
 */
package com.altelor.photoframes.village;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontAdapter extends BaseAdapter {
    final Context context;
    final String[] names;

    FontAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh view is built on every call and the recycled view is ignored. Each row shows the
        // name in the default typeface, not in the font it names.
        TextView textView = new TextView(context);
        textView.setText(names[position]);
        textView.setPadding(20, 10, 20, 10);
        return textView;
    }
}
