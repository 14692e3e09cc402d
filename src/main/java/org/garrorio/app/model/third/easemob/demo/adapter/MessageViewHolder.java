/*
 * Finds each child view of a message row once, by ID, and keeps it in a final field for the code
 * that fills the row.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * The views of one message row (row_message_sent / row_message_received).
 */
class MessageViewHolder {

    final TextView time;
    final ImageView avatar;
    final View bubble;
    final TextView text;
    final ImageView image;
    final TextView voice;
    final TextView location;
    final View progress;
    final View status;

    /**
     * findViewById gives null for an ID the given layout lacks, so any field may be null for a row
     * layout without that view.
     */
    MessageViewHolder(View row) {
        time = (TextView) row.findViewById(R.id.msg_time);
        avatar = (ImageView) row.findViewById(R.id.msg_avatar);
        bubble = row.findViewById(R.id.msg_bubble);
        text = (TextView) row.findViewById(R.id.msg_text);
        image = (ImageView) row.findViewById(R.id.msg_image);
        voice = (TextView) row.findViewById(R.id.msg_voice);
        location = (TextView) row.findViewById(R.id.msg_location);
        progress = row.findViewById(R.id.msg_progress);
        status = row.findViewById(R.id.msg_status);
    }
}
