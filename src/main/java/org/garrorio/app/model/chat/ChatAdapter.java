/*
 * Shows a list of SecretaryInfo messages in a RecyclerView. setMessages swaps in the list and
 * redraws it. onCreateViewHolder inflates item_chat into a ChatViewHolder. onBindViewHolder fills
 * in the text with emoji spans, a formatted time, and an avatar. The avatar depends on whether the
 * message id matches the system secretary, the promo secretary, or neither.
 */
package org.garrorio.app.model.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.fragment.secretary.SecretaryFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.TimeParser;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.third.easemob.demo.utils.DateFormatUtils;
import org.garrorio.app.model.third.easemob.demo.utils.SmileUtils;

public class ChatAdapter extends RecyclerView.Adapter {

	private SecretaryFragment fragment;
	private LayoutInflater inflater;
	private List<SecretaryInfo> messages;
	/**
	 * This path is added to AppConfig.secUrl for every message that matches neither fixed
	 * secretary, so all such rows load the same image.
	 */
	private String avatarPath;

	public ChatAdapter(SecretaryFragment fragment, LayoutInflater inflater, String avatarPath) {
		this.fragment = fragment;
		this.inflater = inflater;
		this.avatarPath = avatarPath;
	}
	
	public ChatViewHolder createHolder(ViewGroup parent, int viewType) {
		return new ChatViewHolder(this, inflater.inflate(R.layout.item_chat, parent, false));
	}
	
	public void setMessages(List<SecretaryInfo> messages) {
		this.messages = messages;
		// The list is kept as given, not copied, so later changes to it appear only after another
		// notify call.
		notifyDataSetChanged();
	}

	/**
	 * Holds the item from the most recent bind and is overwritten on every call.
	 */
	private SecretaryInfo currentMessage;
	
	public void bindHolder(ChatViewHolder holder, int position) {
		currentMessage = messages.get(position);
		// Null content shows as empty text. Otherwise SmileUtils turns the text into spans, which
		// is why the SPANNABLE buffer is used.
		holder.content.setText(currentMessage.getContent() == null ? "" : 
			SmileUtils.getSmiledText(fragment.getActivity(), currentMessage.getContent()), TextView.BufferType.SPANNABLE);
		// createTime is parsed to a timestamp, wrapped in a Date, and then formatted for display.
		holder.time.setText(DateFormatUtils.formatTime(new Date(TimeParser.parseTimestamp(currentMessage.getCreateTime()))));
		// The system secretary gets one built-in portrait and the promo secretary another. Only
		// other ids load a remote image.
		if (currentMessage.getId() == AppConfig.getSystemSecretary().getId()) {
			// system messages
			holder.avatar.setImageResource(R.drawable.ic_zmxnboy_portrait);
		} else if (currentMessage.getId() == AppConfig.getPromoSecretary().getId()) {
			holder.avatar.setImageResource(R.drawable.ic_zmxngirl_portrait);
		} else {
			// common secretary
			ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.secUrl + avatarPath, holder.avatar, 
					R.drawable.i_secretary_default, R.drawable.i_secretary_default);
		}
	}
	
	@Override
	public int getItemCount() {
		// Before setMessages is called, the list is null, so the count is 0 and no bind runs.
		return messages == null ? 0 : messages.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns ChatViewHolder instances.
		bindHolder((ChatViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
	
}
