/*
 * Hosts the app's main screen. It mounts MainFragment into the container, keeps the chat SDK login
 * in step with AppConfig.currentUser, and turns chat events into refresh broadcasts.
 * BaseActivity.onCreate runs initData before the layout is set. initData either starts a login,
 * whose LoginCallback later runs initConversations on the UI thread, or calls initConversations at
 * once when the session is already logged in. initConversations registers a ChatConnectionListener
 * that can call back into connectEasemob, and onDestroy removes it. The event listener is
 * registered in onResume and unregistered in onStop, so chat events reach this activity only while
 * it is in the foreground.
 */
package org.garrorio.app.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.garrorio.app.R;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.control.call.MainFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;

/**
 * 应用程序home
 */
public class ActivityHome extends BaseActivity implements EMEventListener {

    /**
     * Assigned in initData, which BaseActivity.onCreate runs before initFragments, so it is set by
     * the time the fragment transaction uses it.
     */
    private FragmentManager fragmentManager;

    //动作类型
    private int   jumpType;
    /**
     * Comes from the launch intent on first creation, where jumpType defaults to -1 when the extra
     * is missing, and from the saved state after recreation; onSaveInstanceState writes both
     * values back.
     */
    private Bundle jumpBundle;

    /**
     * Null until initConversations runs, which is why onDestroy only unregisters it when set.
     */
    private ChatConnectionListener connectionListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onRefresh(int refreshType, Bundle bundle) {
        // Every refresh broadcast, whatever its type, brings the chat session back in line with
        // the app user. With no current user, a logged-in chat session is logged out; with a user,
        // a missing chat session is logged in using the chat user name derived from the user id.
        if (AppConfig.currentUser == null) {
            if (ChatLifecycleManager.getInstance().isLoggedIn()){
                MyApplication.getInstance().logout(null);
            }
        } else {
            if (!ChatLifecycleManager.getInstance().isLoggedIn()) {
                String userId = AppConfig.toChatUserName(AppConfig.currentUser.getUserId());
                String password = AppConfig.getChatPassword();
                loginEasemob(ActivityHome.this, userId, password);
            }
        }
    }


    @Override
    public void initData(Bundle bundle) {

        fragmentManager = getSupportFragmentManager();

        // 初始化
        if (bundle == null) {
            // A null bundle means a first creation, so the jump data is read from the intent
            // rather than from saved state.
            jumpType = getIntent().getIntExtra("jump_type", -1);
            jumpBundle = getIntent().getBundleExtra("jump_bundle");
        } else {
            jumpType = bundle.getInt("jump_type");
            jumpBundle = bundle.getBundle("jump_bundle");
        }

        // Same login check as onRefresh; when the chat session is already logged in, conversations
        // load immediately instead of waiting for LoginCallback.
        if (AppConfig.currentUser != null) {
            if (!ChatLifecycleManager.getInstance().isLoggedIn()) {
                String userId = AppConfig.toChatUserName(AppConfig.currentUser.getUserId());
                String password = AppConfig.getChatPassword();
                loginEasemob(ActivityHome.this, userId, password);
            }else{
                initConversations();
            }
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initFragments(LayoutInflater inflater) {

        // replace removes whatever fragments sit in layout_container, so after a recreation the
        // restored fragment is swapped for a fresh MainFragment instead of being stacked under it.
        fragmentManager.beginTransaction()
                .replace(R.id.layout_container, new MainFragment())
                .commit();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onBackPressed() {

        // Back never finishes directly; ExitConfirmListener finishes the activity, with animation,
        // for whichever index the dialog reports.
        DialogHelper.showMessageDialog(this, "是否退出应用?", new ExitConfirmListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connectionListener != null) {
            // Undoes the addConnectionListener call in initConversations.
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        EMChatManager.getInstance().activityResumed();

        // Paired with popActivity in onStop, so ChatLifecycleManager only holds this activity
        // between resume and stop.
        ChatLifecycleManager.getInstance().pushActivity(this);

        // unregister this event listener when this activity enters the background
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[] {
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventConversationListChanged
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are written before super so they end up in the bundle that initData reads on
        // recreation.
        outState.putInt("jump_type", jumpType);
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        // unregister this event listener when this activity enters the
        // background
        EMChatManager.getInstance().unregisterEventListener(this);

        ChatLifecycleManager.getInstance().popActivity(this);
        super.onStop();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {

        // All three registered events send the same refresh; only a new message is also handed to
        // the notifier.
        switch (event.getEvent()) {

            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                ChatHelper.getInstance().getNotifier().onNewMessage(message);

                RefreshSender.sendRefresh14();
                break;
            case EventOfflineMessage:
                RefreshSender.sendRefresh14();
                break;
            case EventConversationListChanged:
                RefreshSender.sendRefresh14();
            default:
                break;
        }
    }

    /**
     * Package-private so InitChatRunnable can reach it. Conversations are loaded before the
     * connection listener is attached.
     */
    final void initConversations() {
        EMChatManager.getInstance().loadAllConversations();

        connectionListener = new ChatConnectionListener(ActivityHome.this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * Called by ChatConnectionListener when a connection event finds the helper not connected;
     * ChatLoginCallback records the outcome.
     */
    final void connectEasemob() {
        ChatHelper.getInstance().connect(new ChatLoginCallback(ActivityHome.this));
    }

    private void loginEasemob(Activity activity, String userId, String password) {
        // This activity is passed both as home and as activity; LoginCallback checks the latter's
        // isFinishing before initialising conversations.
        EMChatManager.getInstance().login(userId, password, new LoginCallback(ActivityHome.this, userId, password, activity));
    }

}
