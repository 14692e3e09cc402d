/*
 * onNewMessage chooses between the two alert paths by sender. Both paths read the application
 * context, so they work without an activity. All public methods lock on this instance, so alerts
 * from concurrent SDK callbacks run one at a time. The single fixed ID means a new notification
 * replaces the previous one, and clearNotifications removes it.
 */
package org.garrorio.app.model.third.easemob.sdk.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.garrorio.app.R;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;

/**
 * 新消息提醒: a message outside the open chat gets a status-bar notification that opens its chat;
 * a message in the open chat only plays the notification sound. Called from the chat SDK's thread.
 */
public class ChatNotifier {

    /**
     * Serves as both the notification ID and the PendingIntent request code, so at most one chat
     * notification is shown at a time.
     */
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat";

    public synchronized void onNewMessage(EMMessage message) {
        // equals is called on the sender, so a null open-chat user simply counts as no match.
        if (message.getFrom().equals(ChatLifecycleManager.getInstance().getOpenChatUser())) {
            notifyCurrentChat(message);
        } else {
            notifyNewMessage(message);
        }
    }

    public synchronized void notifyNewMessage(EMMessage message) {
        Context context = MyApplication.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, ActivityDetailChat.class);
        intent.putExtra("userId", message.getFrom());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so a tap opens the
        // chat with the latest sender.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 every notification needs a channel; creating it on each call keeps
            // it present, and creating an existing channel again does not duplicate it.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification is stamped with the message's own time rather than now, and auto-cancel
        // removes it once it is tapped.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(getSummary(context, message))
                .setWhen(message.getMsgTime())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notificationManager.notify(NOTIFY_ID, builder.getNotification());
    }

    public synchronized void notifyCurrentChat(EMMessage message) {
        Context context = MyApplication.getAppContext();
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public synchronized void clearNotifications() {
        ((NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
    }

    private String getSummary(Context context, EMMessage message) {
        switch (message.getType()) {
            case TXT:
                // Text messages show their body; image, voice and location messages show a fixed
                // resource string, and any other type shows an empty line.
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return context.getString(R.string.picture);
            case VOICE:
                return context.getString(R.string.voice_prefix);
            case LOCATION:
                return context.getString(R.string.location_prefix);
            default:
                return "";
        }
    }
}
