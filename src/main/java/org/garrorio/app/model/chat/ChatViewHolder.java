/*
 * Holds the avatar, text and time views of one item_chat row, looked up once so each bind can
 * reuse them.
 */
package org.garrorio.app.model.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ChatViewHolder extends RecyclerView.ViewHolder {

	final ChatAdapter adapter;
	ImageView avatar;
	TextView content;
	TextView time;

	public ChatViewHolder(ChatAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		avatar = (ImageView) itemView.findViewById(R.id.item_avatar);
		content = (TextView) itemView.findViewById(R.id.item_content);
		time = (TextView) itemView.findViewById(R.id.item_time);
	}
	
}
