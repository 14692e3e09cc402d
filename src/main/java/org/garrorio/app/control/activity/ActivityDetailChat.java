/*
 * Runs a one-to-one chat screen on the Easemob SDK. It loads the conversation with the user from
 * the "userId" extra, shows it through MessageAdapter, and sends text, image, voice and location
 * messages by adding each one to that conversation and refreshing the list. initFragments builds
 * the emoji pages and input listeners, then loads the conversation and the list; it reads views
 * that initViews must already have assigned. SDK events arrive only between onResume and onStop.
 * The more panel, its left and right sections and the show/hide buttons form one visibility state
 * that several methods change together.
 */
package org.garrorio.app.control.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.garrorio.app.model.third.easemob.demo.adapter.ExpressionAdapter;
import org.garrorio.app.model.third.easemob.demo.adapter.ExpressionPagerAdapter;
import org.garrorio.app.model.third.easemob.demo.adapter.MessageAdapter;
import org.garrorio.app.model.third.easemob.demo.adapter.VoiceConfig;
import org.garrorio.app.model.third.easemob.demo.utils.SdCardUtil;
import org.garrorio.app.model.third.easemob.demo.widget.grid.ExpandGridView;
import org.garrorio.app.model.third.easemob.demo.widget.grid.ExpressionViewPager;
import org.garrorio.app.view.swipeback.SwipeBackLayout;

/**
 * 聊天页面，注意加入定位分享
 */
public class ActivityDetailChat extends BaseActivity implements View.OnClickListener, EMEventListener {


    // 聊天相关
    private static final int REQUEST_CODE_CAMERA = 18;
    /**
     * Request codes that onActivityResult tells apart: the camera (18) writes its photo to
     * cameraImageFile, and the local pick (19) returns a content Uri.
     */
    private static final int REQUEST_CODE_LOCAL = 19;
    /**
     * Upper bound for the first database load in loadConversation: older messages are fetched only
     * while fewer than this many are in memory.
     */
    static final int PAGESIZE = 20;
    /**
     * Set by loadConversation from chatUserId; every send method appends to it, so it must be
     * loaded before any message is sent.
     */
    EMConversation conversation;
    /**
     * Read from the "userId" extra. It keys the conversation, is the receipt of each sent message
     * and decides in onEvent whether an incoming message belongs to this screen.
     */
    String chatUserId;
    /**
     * Built in setupInputAndEmoji around voiceHandler; onPause discards any recording still in
     * progress.
     */
    VoiceRecorder voiceRecorder;
    MessageAdapter messageAdapter;
    ImageView showMoreButton;
    ImageView hideMoreButton;
    RelativeLayout inputLayout;
    boolean loadingMore;
    Button sendButton;
    /**
     * Screen-dim wake lock created in initState; onPause releases it only when it is held.
     */
    PowerManager.WakeLock wakeLock;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout voiceIndicatorLayout;
    ImageView voiceIndicatorIcon;
    TextView voiceIndicatorText;
    ListView messageListView;
    EditText inputEditText;
    View voiceModeLayout;
    View sendLayout;
    LinearLayout moreLayoutLeft;
    LinearLayout moreLayoutRight;
    View morePanelLayout;
    View expressionButton;
    /**
     * Fourteen fixed drawables, filled in setupInputAndEmoji.
     */
    Drawable[] emojiDrawables;
    boolean hasMoreMessages = true;
    private String chatUserName;
    /**
     * 拍照路径
     */
    private File cameraImageFile;
    // 工具
    private Gson gson;
    /**
     * Last location parsed in onRefresh; it is null when the JSON gives none.
     */
    private LocationInfo currentLocation;
    /**
     * 标题栏空间
     */
    private View titleBar;
    private RelativeLayout titleLeftLayout;
    private RelativeLayout titleRightLayout;
    private RelativeLayout titleBackLayout;
    private TextView titleTextView;
    private TextView titleActionText;
    /**
     * 界面滑动关闭控件
     */
    private SwipeBackLayout swipeBackLayout;
    /**
     * 小喇叭
     */
    private View voiceHoldLayout;
    private View keyboardModeLayout;
    /**
     * 跳转类型
     */
    private int jumpType;
    /**
     * 跳转页面可能有些数据需要带来
     */
    private Bundle jumpBundle;
    /**
     * 标题文本
     */
    public String titleText;
    private ExpressionViewPager expressionPager;
    private InputMethodManager inputMethodManager;
    /**
     * The 35 names from buildEmojiNames, split across two pager pages by createExpressionPage.
     */
    private List<String> emojiNames;
    private String chatUserIcon;
    private final int pageSize = 20;
    /**
     * Created with the field so it already exists when setupInputAndEmoji hands it to
     * VoiceRecorder.
     */
    private Handler voiceHandler = new ChatImageHandler(this);

    // -------------------------------------------------------------------------------
    // 初始化相关
    // -------------------------------------------------------------------------------

    private void initState() {
        //更多按钮
        showMoreButton.setOnClickListener(this);
        hideMoreButton.setOnClickListener(this);
        // 输入法
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        // chatUserId must be read before loadConversation, which uses it as the conversation key,
        // and before initMessageList, which passes it to the adapter.
        chatUserId = getIntent().getStringExtra("userId");
        chatUserName = getIntent().getStringExtra("userName");
        chatUserIcon = getIntent().getStringExtra("userIcon");
        // A null or empty name falls back to the generic title.
        if (chatUserName != null && !"".equals(chatUserName)) {
            titleTextView.setText(chatUserName);
        } else {
            // 标题栏
            titleTextView.setText("聊天");
        }
        // The conversation comes first, so older messages are already pulled from the database
        // when the adapter is attached and scrolled to the last row.
        loadConversation();
        initMessageList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_chat;
    }

    /**
     * Sets the message at this list position back to CREATE status and refreshes the list at that
     * position; the position must index the conversation, because getMessage is called on it
     * directly.
     */
    public void resendMessage(int position) {
        conversation.getMessage(position).status = EMMessage.Status.CREATE;
        messageAdapter.refreshSeekTo(position);
    }

    @Override
    public void onRefresh(int id, Bundle bundle) {

        // Refresh id 15 carries a "location_info" JSON string, parsed with the gson built in
        // initData; a null string or null result gives only a toast and no message.
        if (id == 15) {
            currentLocation = gson.fromJson(bundle.getString("location_info"), LocationInfo.class);
            if (currentLocation == null) {
                DialogHelper.showToast(this, "无法获取您的位置信息!");
                return;
            }
            // 隐藏按钮
            toggleMore(morePanelLayout);
            // 发送定位信息
            sendLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), "", currentLocation.getAddress());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取跳转类型
        if (savedInstanceState == null) {
            // A fresh start reads the jump extras from the intent, with -1 when the type is
            // absent; a restore reads the values onSaveInstanceState stored, so a recreated page
            // keeps them.
            jumpType = getIntent().getIntExtra("jump_type", -1);
            jumpBundle = getIntent().getBundleExtra("jump_bundle");
        } else {
            jumpType = savedInstanceState.getInt("jump_type");
            jumpBundle = savedInstanceState.getBundle("jump_bundle");
        }
        // Must exist before onRefresh parses a location.
        gson = new Gson();
    }

    @Override
    public void initFragments(LayoutInflater inflater) {
        // 加入滑动关闭支持
        swipeBackLayout = (SwipeBackLayout) inflater.inflate(R.layout.view_common_swipe_back_layout, null);
        // 标题栏
        titleBar.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.GONE);
        titleBackLayout.setVisibility(View.VISIBLE);
        // The header action reads "clear", and a click on the back layout opens the clear-chat
        // confirmation in onClick.
        titleActionText.setText("清空");
        // 注册输入
        setupInputAndEmoji();
        // initState sets the title and then loads the conversation and list, so the input and
        // emoji setup is already in place when the first messages show.
        initState();
    }

    /**
     * Empty text does nothing. Otherwise a TXT message to chatUserId is appended to the
     * conversation, the list jumps to its last row, the input is cleared and RESULT_OK is set for
     * the caller.
     */
    public void sendText(String content) {
        if (content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody txtBody = new TextMessageBody(content);
            message.addBody(txtBody);
            // 设置接收人
            message.setReceipt(chatUserId);
            // 把messgage加到conversation中
            conversation.addMessage(message);
            messageAdapter.refreshSelectLast();
            inputEditText.setText("");
            setResult(RESULT_OK);
        }
    }

    /**
     * Builds a LOCATION body from the address, latitude and longitude and appends it like
     * sendText; the adapter is set on the list again before it jumps to the last row.
     */
    private void sendLocation(double latitude, double longtitude, String path, String address) {
        // create and add location message to list
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        LocationMessageBody locBody = new LocationMessageBody(address, latitude, longtitude);
        message.addBody(locBody);
        message.setReceipt(chatUserId);
        conversation.addMessage(message);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        setResult(RESULT_OK);
    }

    private void sendImageFromUri(Uri uri) {
        // Resolves the file path through the MediaStore DATA column; an empty cursor or one without
        // that column gives no path. The cursor is closed before the file is sent.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            boolean hasRow = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String filePath = hasRow && columnIndex != -1 ? cursor.getString(columnIndex) : null;
            cursor.close();
            // The literal text "null" is rejected along with a real null, so neither reaches
            // sendImageFile.
            if (filePath != null && !filePath.equals("null")) {
                sendImageFile(filePath);
            } else {
                DialogHelper.showToast(ActivityDetailChat.this, "找不到图片!");
            }
        } else {
            // 无法查询时，直接按文件路径处理
            File file = new File(uri.getPath());
            if (!file.exists()) {
                DialogHelper.showToast(ActivityDetailChat.this, "找不到图片!");
            } else {
                sendImageFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * Does nothing when the recorded file is missing. length is the duration as decimal text, so
     * "7" gives a body of 7. A non-numeric value throws inside the try, the error is only printed,
     * and no message is added.
     */
    void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        if (!new File(filePath).exists()) {
            return;
        }
        try {
            // create a new EMessage
            EMMessage audioMessage = EMMessage.createSendMessage(EMMessage.Type.VOICE);
            audioMessage.setReceipt(chatUserId);
            int len = Integer.parseInt(length);
            VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
            audioMessage.addBody(body);
            conversation.addMessage(audioMessage);
            messageAdapter.refreshSelectLast();
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends an IMAGE message for the file at the given path; both the camera result and the
     * gallery path end here.
     */
    private void sendImageFile(String imagePathName) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setReceipt(chatUserId);
        ImageMessageBody body = new ImageMessageBody(new File(imagePathName));
        message.addBody(body);
        conversation.addMessage(message);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        setResult(RESULT_OK);
    }

    /**
     * Page 1 takes names 0 to 19 and page 2 takes names 20 to the end, and each page ends with the
     * delete key; the 35 names give 21 and 16 cells. emojiNames needs at least 20 entries for page
     * 1, and any other page number yields only the delete key.
     */
    private View createExpressionPage(int page) {
        View view = View.inflate(this, R.layout.em_chat_expression_gv, null);
        ExpandGridView grid = (ExpandGridView) view.findViewById(R.id.gridview);

        List<String> list = new ArrayList<>();
        if (page == 1) {
            list.addAll(emojiNames.subList(0, 20));
        } else if (page == 2) {
            list.addAll(emojiNames.subList(20, emojiNames.size()));
        }
        list.add("easemob_delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        grid.setAdapter(expressionAdapter);
        grid.setOnItemClickListener(new ExpressionClickListener(this, expressionAdapter));
        return view;
    }

    /**
     * Skips when the window's soft input state is already hidden, or when no view has focus,
     * because the window token comes from the focused view.
     */
    final void hideKeyboard() {
        final int currentSoftInputMode = getWindow().getAttributes().softInputMode;
        if (currentSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Posts the adapter refresh to the UI thread, since Android views may only be changed there;
     * before initMessageList creates the adapter, nothing happens.
     */
    private void refreshOnDeliveryAck() {
        if (messageAdapter != null) {
            runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }

    /**
     * Same guard as refreshOnDeliveryAck, but it posts AdapterUpdateRunnable; onEvent uses it for
     * a new message from the current chat partner.
     */
    private void refreshOnNewMessage() {
        if (messageAdapter != null) {
            runOnUiThread(new AdapterUpdateRunnable(this));
        }
    }

    // -------------------------------------------------------------------------------
    // 视图赋予、点击、按钮等
    // -------------------------------------------------------------------------------

    @Override
    public void initViews() {
        // Only looks up views and sets their starting state; listeners are attached later in
        // initListeners, setupInputAndEmoji and initState.
        titleBar = findViewById(R.id.header);
        titleLeftLayout = (RelativeLayout) titleBar.findViewById(R.id.layout_left);
        titleRightLayout = (RelativeLayout) titleBar.findViewById(R.id.layout_right);
        titleBackLayout = (RelativeLayout) titleBar.findViewById(R.id.layout_back);
        titleTextView = (TextView) titleBar.findViewById(R.id.text_header_title);
        titleActionText = (TextView) titleBar.findViewById(R.id.text_header_action);
        // 表情等
        voiceIndicatorLayout = (RelativeLayout) findViewById(R.id.layout_voice_indicator);
        voiceIndicatorIcon = (ImageView) findViewById(R.id.image_voice_indicator);
        voiceIndicatorText = (TextView) findViewById(R.id.text_voice_state);
        messageListView = (ListView) findViewById(R.id.list_message_show);
        inputEditText = (EditText) findViewById(R.id.edit_input);
        voiceModeLayout = findViewById(R.id.layout_voice_mode);
        inputLayout = (RelativeLayout) findViewById(R.id.layout_input_root);
        keyboardModeLayout = findViewById(R.id.layout_keyboard_mode);
        sendLayout = findViewById(R.id.button_send_more);
        voiceHoldLayout = findViewById(R.id.button_press_speak);
        expressionPager = (ExpressionViewPager) findViewById(R.id.emoji_vp);
        moreLayoutLeft = (LinearLayout) findViewById(R.id.layout_more_left);
        moreLayoutRight = (LinearLayout) findViewById(R.id.layout_more_right);
        showMoreButton = (ImageView) findViewById(R.id.image_more_show);
        hideMoreButton = (ImageView) findViewById(R.id.image_more_hide);
        expressionButton = findViewById(R.id.image_more_show);
        sendButton = (Button) findViewById(R.id.button_send);

        // Starting state of the panel buttons: show is visible and hide is invisible, which
        // matches a collapsed panel.
        showMoreButton.setVisibility(View.VISIBLE);
        hideMoreButton.setVisibility(View.INVISIBLE);

        morePanelLayout = findViewById(R.id.layout_more_panel);

        inputLayout.setBackgroundResource(R.drawable.em_mm_chatting_bottom_bg);
    }

    /**
     * Finds the message through the adapter, removes it from the conversation by its id, and
     * refreshes the list at the row above it.
     */
    public void deleteMessage(int position) {
        EMMessage msg = messageAdapter.getMessage(position);
        conversation.removeMessage(msg.getMsgId());
        messageAdapter.refreshSeekTo(position - 1);
    }

    /**
     * Gives easemob_ee_1 through easemob_ee_<size> in order; a size of 0 or less gives an empty
     * list.
     */
    public List<String> buildEmojiNames(int size) {
        List<String> emojiList = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            emojiList.add("easemob_ee_" + i);
        }
        return emojiList;
    }

    @Override
    public void initListeners() {
        // Only the title's left and back layouts are wired here; onClick tells them apart by id.
        titleLeftLayout.setOnClickListener(this);
        titleBackLayout.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {

    }

    public void confirmClearChat() {
        // Asks for confirmation first; ClearChatListener receives the answer.
        DialogHelper.showMessageDialog(this, "是否清空所有聊天记录?", new ClearChatListener(this));
    }

    // -------------------------------------------------------------------------------
    // 点击事件，发送消息等
    // -------------------------------------------------------------------------------

    /**
     * 点击edittext时
     */
    public void editClick(View v) {
        // Scrolls to the newest row and collapses the more panel if it was open, restoring the
        // show/hide buttons.
        messageListView.setSelection(messageListView.getCount() - 1);
        if (morePanelLayout.getVisibility() == View.VISIBLE) {
            morePanelLayout.setVisibility(View.GONE);
            showMoreButton.setVisibility(View.VISIBLE);
            hideMoreButton.setVisibility(View.INVISIBLE);
        }
    }

    public void takePhoto() {
        // Nothing is launched without mounted external storage.
        if (!SdCardUtil.isExternalStorageMounted()) {
            DialogHelper.showToast(this, "SD卡不存在，不能拍照!");
            return;
        }
        // The path is <image dir>/<username><current millis>.jpg. It is kept in cameraImageFile so
        // onActivityResult can send the file the camera writes there, and mkdirs creates the
        // directory first.
        cameraImageFile = new File(PathUtil.getInstance().getImagePath(), MyApplication.getInstance().getUsername()
                + System.currentTimeMillis() + ".jpg");
        cameraImageFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraImageFile)), REQUEST_CODE_CAMERA);
    }

    public void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void setupInputAndEmoji() {
        emojiDrawables = new Drawable[14];
        emojiDrawables[0] = getResources().getDrawable(R.drawable.em_one);
        emojiDrawables[1] = getResources().getDrawable(R.drawable.em_two);
        emojiDrawables[2] = getResources().getDrawable(R.drawable.em_three);
        emojiDrawables[3] = getResources().getDrawable(R.drawable.em_four);
        emojiDrawables[4] = getResources().getDrawable(R.drawable.em_five);
        emojiDrawables[5] = getResources().getDrawable(R.drawable.em_six);
        emojiDrawables[6] = getResources().getDrawable(R.drawable.em_seven);
        emojiDrawables[7] = getResources().getDrawable(R.drawable.em_eight);
        emojiDrawables[8] = getResources().getDrawable(R.drawable.em_nine);
        emojiDrawables[9] = getResources().getDrawable(R.drawable.em_dview);
        emojiDrawables[10] = getResources().getDrawable(R.drawable.em_hview);
        emojiDrawables[11] = getResources().getDrawable(R.drawable.em_dhappy);
        emojiDrawables[12] = getResources().getDrawable(R.drawable.em_dyawn);
        emojiDrawables[13] = getResources().getDrawable(R.drawable.em_say);
        // The 35 names fill two pages in createExpressionPage: 20 on the first and 15 on the
        // second.
        emojiNames = buildEmojiNames(35);

        List<View> views = new ArrayList<>();
        View emView1 = createExpressionPage(1);
        View emView2 = createExpressionPage(2);
        views.add(emView1);
        views.add(emView2);
        expressionPager.setNestedParent((ViewGroup) expressionPager.getParent());
        expressionPager.setAdapter(new ExpressionPagerAdapter(views));

        inputLayout.requestFocus();

        // The recorder reports through voiceHandler, and VoiceTouchListener on the hold-to-speak
        // view drives it.
        voiceRecorder = new VoiceRecorder(voiceHandler);
        voiceHoldLayout.setOnTouchListener(new VoiceTouchListener(this));

        inputEditText.setOnFocusChangeListener(new InputFocusListener(this));
        inputEditText.setOnClickListener(new ResetPanelClickListener(this));
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pulling the list down is handled by LoadMoreListener.
        refreshLayout.setOnRefreshListener(new LoadMoreListener(this));
    }

    protected void loadConversation() {
        conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.Chat);
        // Opening the chat marks every message in it as read.
        conversation.markAllMessagesAsRead();

        int count;
        List<EMMessage> msgs = conversation.getAllMessages();
        if (msgs != null) {
            count = msgs.size();
        } else {
            count = 0;
        }
        // Older messages are pulled only when the database holds more than memory does and fewer
        // than PAGESIZE are loaded. For example, 3 in memory and 50 stored loads up to 20 more,
        // keyed by the id of the first in-memory message; with none in memory the id stays null.
        if (count < conversation.getAllMsgCount() && count < PAGESIZE) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, PAGESIZE);
        }
        RefreshSender.sendRefresh14();
    }

    protected void initMessageList() {
        // Builds the adapter from the partner's id and icon, shows the newest row, and lets
        // HidePanelTouchListener handle touches on the list.
        messageAdapter = new MessageAdapter(this, chatUserId, chatUserIcon);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        messageListView.setOnTouchListener(new HidePanelTouchListener(this));
    }

    // -------------------------------------------------------------------------------
    // get set 方法
    // -------------------------------------------------------------------------------

    public ListView getMessageListView() {
        return messageListView;
    }

    // -------------------------------------------------------------------------------
    // 重写，生命周期
    // -------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result does nothing. A camera result sends cameraImageFile if it was
        // written, a gallery result sends the returned Uri, and any other request refreshes the
        // list when the conversation has messages; each RESULT_OK then calls sendRefresh14.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    sendImageFile(cameraImageFile.getAbsolutePath());
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendImageFromUri(selectedImage);
                    }
                }
            } else {
                if (conversation.getMsgCount() > 0) {
                    messageAdapter.refresh();
                    setResult(RESULT_OK);
                }
            }
            RefreshSender.sendRefresh14();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open more panel; only a press with the panel closed
        // finishes the page.
        if (morePanelLayout.getVisibility() == View.VISIBLE) {
            morePanelLayout.setVisibility(View.GONE);
            showMoreButton.setVisibility(View.VISIBLE);
            hideMoreButton.setVisibility(View.INVISIBLE);
        } else {
            this.finishActivity(true);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for several views, told apart by id; the show and hide cases also switch
        // which section of the panel is visible.
        switch (view.getId()) {
            case R.id.image_more_show:
                morePanelLayout.setVisibility(View.VISIBLE);
                showMoreButton.setVisibility(View.INVISIBLE);
                hideMoreButton.setVisibility(View.VISIBLE);
                moreLayoutRight.setVisibility(View.GONE);
                moreLayoutLeft.setVisibility(View.VISIBLE);
                // 隐藏键盘，防止挤压界面
                hideKeyboard();
                break;
            case R.id.image_more_hide:
                showMoreButton.setVisibility(View.VISIBLE);
                hideMoreButton.setVisibility(View.INVISIBLE);
                moreLayoutRight.setVisibility(View.VISIBLE);
                moreLayoutLeft.setVisibility(View.GONE);
                morePanelLayout.setVisibility(View.GONE);
                break;
            case R.id.button_send_more:
                // 发送文本消息
                sendText(inputEditText.getText().toString());
                break;
            case R.id.layout_left:
                this.finishActivity(true);
                break;
            case R.id.image_picture:
                takePhoto();
                break;
            case R.id.image_gallery:
                pickImage();
                break;
            case R.id.image_map:
                PageRouter.openLocation(null);
                break;
            case R.id.layout_back:
                // The header back layout opens the clear-chat dialog rather than navigating.
                confirmClearChat();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        // Only a new message whose sender is chatUserId refreshes this list and goes to the
        // current-chat notifier; messages from others go to the general new-message notifier.
        // Delivery, read and offline events all just refresh the adapter.
        switch (emNotifierEvent.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) emNotifierEvent.getData();
                //提示新消息
                String from = message.getFrom();
                if (from.equals(chatUserId)) {
                    refreshOnNewMessage();
                    ChatHelper.getInstance().getNotifier().notifyCurrentChat(message);
                } else {
                    ChatHelper.getInstance().getNotifier().notifyNewMessage(message);
                }
                break;
            case EventDeliveryAck:
                refreshOnDeliveryAck();
                break;
            case EventReadAck:
                refreshOnDeliveryAck();
                break;
            case EventOfflineMessage:
                refreshOnDeliveryAck();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String id = intent.getStringExtra("userId");
        // A different or missing user id finishes this page and starts a fresh one with the new
        // intent; the same id keeps this page.
        if (chatUserId.equals(id)) {
            super.onNewIntent(intent);
        } else {
            finishActivity(true);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page releases the wake lock, stops shared voice playback and throws away an
        // unfinished recording; any error from the recorder is ignored.
        if (wakeLock.isHeld()) wakeLock.release();
        if (VoiceConfig.isPlaying && VoiceConfig.player != null)
            VoiceConfig.player.stop();
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                voiceIndicatorLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaches the swipe-back layout inflated in initFragments once the activity content
        // exists.
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return, because messages that arrive after onStop unregisters the
        // listener are not pushed to the list.
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
        ChatLifecycleManager.getInstance().pushActivity(this);
        EMNotifierEvent.Event[] events = new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventDeliveryAck,
                EMNotifierEvent.Event.EventReadAck};
        // Registers for four event types. onStop undoes this and the lifecycle push, so the
        // listener is active only while the page is started.
        EMChatManager.getInstance().registerEventListener(this, events);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the jump fields are saved; initData reads them back on restore.
        outState.putInt("jump_type", jumpType);
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ChatLifecycleManager.getInstance().popActivity(this);
        super.onStop();
    }

    /**
     * Switches from voice to typing: hides the given toggle view and the panel, shows the keyboard
     * toggle and focuses the input. With empty text sendButton is shown, otherwise sendLayout,
     * which onClick treats as the send action.
     */
    public void setModeKeyboard(View v) {
        inputLayout.setVisibility(View.VISIBLE);
        morePanelLayout.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        keyboardModeLayout.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        voiceHoldLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(inputEditText.getText())) {
            sendButton.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to hold-to-speak: hides the keyboard and text input, collapses the panel to its
     * right section and resets the show/hide buttons.
     */
    public void setModeVoice(View v) {
        hideKeyboard();
        inputLayout.setVisibility(View.GONE);
        morePanelLayout.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        voiceModeLayout.setVisibility(View.VISIBLE);

        sendLayout.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);

        voiceHoldLayout.setVisibility(View.VISIBLE);

        showMoreButton.setVisibility(View.VISIBLE);
        hideMoreButton.setVisibility(View.INVISIBLE);
        moreLayoutRight.setVisibility(View.VISIBLE);
        moreLayoutLeft.setVisibility(View.GONE);
    }

    /**
     * Three cases. A hidden panel opens on its right section after the keyboard is hidden. An open
     * panel showing its left section switches to the right and resets the buttons. An open panel
     * showing its right section closes.
     */
    public void toggleMore(View v) {
        if (morePanelLayout.getVisibility() == View.GONE) {
            hideKeyboard();
            morePanelLayout.setVisibility(View.VISIBLE);
            moreLayoutRight.setVisibility(View.VISIBLE);
            moreLayoutLeft.setVisibility(View.GONE);
        } else {
            if (moreLayoutLeft.getVisibility() == View.VISIBLE) {
                moreLayoutLeft.setVisibility(View.GONE);
                moreLayoutRight.setVisibility(View.VISIBLE);
                showMoreButton.setVisibility(View.VISIBLE);
                hideMoreButton.setVisibility(View.INVISIBLE);
            } else {
                morePanelLayout.setVisibility(View.GONE);
            }
        }
    }
}
