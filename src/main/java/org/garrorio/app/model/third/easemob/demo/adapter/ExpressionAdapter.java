/*
 * Shows a grid of emoji images. Each list item is a drawable resource name, which is turned into a
 * resource id at display time.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import org.garrorio.app.R;

/**
 * 表情格子: each item is the name of a drawable, shown as that image.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    /**
     * The textViewResourceId goes only to the superclass; getView inflates row_expression itself
     * and never uses it.
     */
    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; only its image is replaced below.
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        // getIdentifier returns 0 when the package has no drawable by that name.
        int resId = getContext().getResources().getIdentifier(getItem(position), "drawable",
                getContext().getPackageName());
        imageView.setImageResource(resId);
        return convertView;
    }
}
