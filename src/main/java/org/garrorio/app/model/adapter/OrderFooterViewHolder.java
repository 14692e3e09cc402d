/*
 * Caches the footer row's views for OrderFooterAdapter. They are looked up once at creation, so
 * each bind and each footer listener can reach them directly.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderFooterViewHolder extends RecyclerView.ViewHolder {

    final OrderFooterAdapter adapter;
    /**
     * Tap areas for the first and second choices; their icons are firstCheck and secondCheck,
     * which the footer listeners repaint.
     */
    RelativeLayout firstCheckArea;
    RelativeLayout secondCheckArea;
    /**
     * Tap target of the star toggle; its visibility follows the adapter's edit mode.
     */
    LinearLayout toggleLayout;
    ImageView firstCheck;
    ImageView secondCheck;
    ImageView starIcon;
    TextView editText;
    TextView confirmText;

    public OrderFooterViewHolder(OrderFooterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        firstCheckArea = (RelativeLayout) view.findViewById(R.id.all_selected_layout);
        secondCheckArea = (RelativeLayout) view.findViewById(R.id.all_unselected_layout);
        toggleLayout = (LinearLayout) view.findViewById(R.id.toggle_layout);
        firstCheck = (ImageView) view.findViewById(R.id.selected_check);
        secondCheck = (ImageView) view.findViewById(R.id.unselected_check);
        starIcon = (ImageView) view.findViewById(R.id.star_icon);
        editText = (TextView) view.findViewById(R.id.edit_text);
        confirmText = (TextView) view.findViewById(R.id.confirm_text);
    }

}
