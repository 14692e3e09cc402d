/*
 * Caches the views of one secretary row for SecretaryListAdapter, found once at creation so each
 * bind only sets content.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class SecretaryViewHolder extends RecyclerView.ViewHolder {

    final SecretaryListAdapter adapter;
    /**
     * avatar takes a local icon or a remote photo, and newBadge is shown or hidden per row by the
     * adapter.
     */
    ImageView avatar;
    ImageView newBadge;
    TextView nameText;
    TextView contentText;
    TextView timeText;

    public SecretaryViewHolder(SecretaryListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.face_image);
        newBadge = (ImageView) view.findViewById(R.id.bubble_badge_icon);
        nameText = (TextView) view.findViewById(R.id.name_text);
        contentText = (TextView) view.findViewById(R.id.secretary_content_text);
        timeText = (TextView) view.findViewById(R.id.secretary_time_text);
    }

}
