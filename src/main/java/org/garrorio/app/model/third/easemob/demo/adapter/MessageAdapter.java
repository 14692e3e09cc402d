/*
 * Backs the message list of the chat page with one conversation, looked up by user id in the
 * constructor. Count and items are read from the conversation on every call rather than copied, so
 * refresh only needs notifyDataSetChanged, and the seek methods then scroll the page's ListView.
 * getView picks the received or sent layout, resets and fills the content views for the message
 * type, and wires clicks on the row. Binding a sent message still in CREATE status starts sending
 * it, with MessageSendCallback as the callback.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.util.Date;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.third.easemob.demo.utils.DateFormatUtils;
import org.garrorio.app.model.third.easemob.demo.utils.SmileUtils;

/**
 * 聊天消息列表: the rows of one conversation (text with emoji, picture, voice, location), read live
 * from the conversation. A sent message still in status CREATE is sent when its row is shown; a
 * failed one shows the resend button; a long press asks to delete the message.
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * These two values are the view types, and getView inflates the matching layout for each, so a
     * recycled row always has the right layout.
     */
    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;
    /**
     * Messages further apart than this get a time above them.
     */
    private static final long TIME_GAP = 60 * 1000;

    final ActivityDetailChat activity;
    private final String userIcon;
    private final EMConversation conversation;
    private final LayoutInflater inflater;

    public MessageAdapter(ActivityDetailChat activity, String userId, String userIcon) {
        this.activity = activity;
        this.userIcon = userIcon;
        // The conversation is fetched once; messages added to it later appear on the next refresh
        // because getCount and getMessage read it live.
        this.conversation = EMChatManager.getInstance().getConversationByType(userId, EMConversation.EMConversationType.Chat);
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return conversation.getMsgCount();
    }

    @Override
    public EMMessage getItem(int position) {
        return getMessage(position);
    }

    public EMMessage getMessage(int position) {
        return conversation.getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when messages are inserted or
        // deleted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getMessage(position).direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED : TYPE_SENT;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        notifyDataSetChanged();
        // On an empty conversation this seeks to position -1.
        seekTo(getCount() - 1);
    }

    public void refreshSeekTo(int position) {
        notifyDataSetChanged();
        seekTo(position);
    }

    public void seekTo(int position) {
        activity.getMessageListView().setSelection(position);
    }

    /**
     * A message arrived in this conversation: show it at the bottom.
     */
    public void update() {
        // Scrolls to the bottom on every new message, even when the user had scrolled up.
        refreshSelectLast();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getMessage(position);
        MessageViewHolder holder;
        if (convertView == null) {
            // The layout depends only on direction, so the convertView that ListView passes back
            // for the same view type always matches this holder.
            convertView = inflater.inflate(message.direct == EMMessage.Direct.RECEIVE
                    ? R.layout.row_message_received : R.layout.row_message_sent, parent, false);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        // The time header compares each message with the previous one, so position 0 always shows
        // its time.
        if (position == 0 || message.getMsgTime() - getMessage(position - 1).getMsgTime() > TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateFormatUtils.formatTime(new Date(message.getMsgTime())));
        } else {
            holder.time.setVisibility(View.GONE);
        }

        if (message.direct == EMMessage.Direct.RECEIVE) {
            // Only received rows load an avatar; the icon URL is AppConfig.secUrl followed by
            // userIcon, with the same default image used while loading and on error.
            ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.secUrl + userIcon, holder.avatar,
                    R.drawable.i_secretary_default, R.drawable.i_secretary_default);
        }

        // A recycled row may still show another type's content, so every content view is hidden
        // and the click listener cleared before the current type is shown.
        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.voice.setVisibility(View.GONE);
        holder.location.setVisibility(View.GONE);
        holder.bubble.setOnClickListener(null);
        switch (message.getType()) {
            case TXT:
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(SmileUtils.getSmiledText(activity, ((TextMessageBody) message.getBody()).getMessage()),
                        TextView.BufferType.SPANNABLE);
                break;
            case IMAGE:
                holder.image.setVisibility(View.VISIBLE);
                // Decodes the local copy of the picture; when it is absent or unreadable, the
                // default image is shown.
                Bitmap bitmap = decodeThumbnail(((ImageMessageBody) message.getBody()).getLocalUrl());
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap);
                } else {
                    holder.image.setImageResource(R.drawable.easemob_default_image);
                }
                break;
            case VOICE:
                holder.voice.setVisibility(View.VISIBLE);
                holder.voice.setText(((VoiceMessageBody) message.getBody()).getLength() + "\"");
                // The voice text shows the message's length value followed by a double quote sign.
                holder.bubble.setOnClickListener(new VoicePlayClickListener(message, holder.voice, activity));
                break;
            case LOCATION:
                holder.location.setVisibility(View.VISIBLE);
                holder.location.setText(((LocationMessageBody) message.getBody()).getAddress());
                holder.bubble.setOnClickListener(new LocationClickListener((LocationMessageBody) message.getBody()));
                break;
            default:
                break;
        }
        // A new delete listener is set on every bind, so it always carries this row's current
        // position.
        holder.bubble.setOnLongClickListener(new DeleteMessageListener(activity, position));

        if (message.direct == EMMessage.Direct.SEND) {
            if (message.status == EMMessage.Status.CREATE) {
                // Sending starts when the row is shown, not when the message is created; a message
                // that never scrolls into view stays in CREATE until it does.
                EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this));
            }
            // In-progress and failed states show the spinner or the resend button; a successful
            // message shows neither.
            holder.progress.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            holder.status.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            // The resend listener is set on every sent row, but the button is visible only in the
            // FAIL state.
            holder.status.setOnClickListener(new ResendClickListener(activity, position));
        }
        return convertView;
    }

    /**
     * The picture scaled down to about the row's size, or null when the file cannot be read.
     */
    private Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first decode only reads the picture's size, so no pixels are loaded yet.
        BitmapFactory.decodeFile(path, options);
        int target = (int) (120 * activity.getResources().getDisplayMetrics().density);
        int sample = 1;
        // With a density of 2 the target is 240 px, and a 1000 x 800 picture doubles the sample to
        // 2 and then 4, where 1000 / 8 and 800 / 8 both fall below 240; it is then decoded at
        // about 250 x 200.
        while (options.outWidth / (sample * 2) >= target || options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
