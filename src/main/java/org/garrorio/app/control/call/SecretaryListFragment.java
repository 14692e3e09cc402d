/*
 * Shows a scrollable list of secretary rows: two fixed notice rows (a system row and a discount
 * row) come first, then the user's secretaries as fetched from the server. Each row is tagged with
 * an unread flag and a preview of its newest chat message, taken from the local chat
 * conversations. Work runs through load ids. Id -1 fetches the secretary list and rebuilds the
 * rows. Id 2 fetches update info and replaces the two fixed rows. onLoadResult routes the other
 * ids. initContent and bindListeners use the views found in initViews, so initViews must run
 * first. Every path that refreshes the rows runs attachLastMessages on displayList and then hands
 * the list to the adapter.
 */
package org.garrorio.app.control.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter.SecretaryListAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.garrorio.app.model.third.easemob.demo.utils.DateFormatUtils;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.util.TimeParser;

public class SecretaryListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, ItemActionListener {
    private SecretaryListAdapter adapter;
    LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private LinearLayout hintLayout;
    /**
     * Each time displayList is rebuilt it begins with systemItem and then discountItem.
     * fetchedList keeps the rows parsed from the last successful list fetch.
     */
    private List<SecretaryInfo> displayList, fetchedList;
    private Gson gson;
    private BaseInfo baseInfo;
    private UpdateInfo updateInfo;
    /**
     * attachLastMessages tells these two rows apart by object identity, so whenever one is swapped
     * for a new object it must also be swapped inside displayList.
     */
    private SecretaryInfo systemItem, discountItem;
    /**
     * Set in onHiddenChanged; onResume reads it so it does not refresh the rows while the fragment
     * is hidden.
     */
    private boolean hidden;

    private String resolveString(Context ctx, int resId) {
        return ctx.getResources().getString(resId);
    }

    /**
     * Builds a one-line preview of a message by its type. A received location is formatted with
     * the sender id, while a sent location gets only the prefix. An image gets a prefix plus the
     * file name, a voice message gets a prefix, and text gives the message itself. Any other type
     * gives an empty string.
     */
    private String getMessageSummary(EMMessage message, Context ctx) {
        String messageSummary = "";
        switch (message.getType()) {
            case LOCATION:
                messageSummary = message.direct == EMMessage.Direct.RECEIVE ? String
                        .format(resolveString(ctx, R.string.location_recv),
                                message.getFrom())
                        : resolveString(ctx, R.string.location_prefix);
                break;
            case IMAGE:
                ImageMessageBody imageMessageBody = (ImageMessageBody) message
                        .getBody();
                messageSummary = resolveString(ctx, R.string.picture)
                        + imageMessageBody.getFileName();
                break;
            case VOICE:
                messageSummary = resolveString(ctx, R.string.voice_prefix);
                break;
            case TXT:
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                messageSummary = txtBody.getMessage();
                break;
            default:
                break;
        }
        return messageSummary;
    }

    /**
     * Mutates the rows in place and returns the same list, or null when given null. For each row,
     * the unread flag comes from the conversation keyed by AppConfig.getSecKey(id). The row then
     * takes the preview and formatted time of the first recent conversation whose user name equals
     * that key. A row with no matching conversation keeps its earlier createTime.
     */
    private List<SecretaryInfo> attachLastMessages(List<SecretaryInfo> list) {
        if (list != null) {
            List<EMConversation> integrateList = getRecentConversations();
            if (integrateList != null) {
                for (int i = 0; i < list.size(); i++) {
                    // The unread count is looked up for every row, including the two fixed rows.
                    if (EMChatManager
                            .getInstance()
                            .getConversationByType(
                                    AppConfig.getSecKey(list.get(i)
                                            .getId()),
                                    EMConversation.EMConversationType.Chat)
                            .getUnreadMsgCount() > 0) {
                        list.get(i).setHasNew(true);
                    } else {
                        list.get(i).setHasNew(false);
                    }
                    // A cleared chat leaves no last message; the two notice rows keep their own text.
                    if (list.get(i) != systemItem && list.get(i) != discountItem) {
                        list.get(i).setContent(null);
                    }
                    // This is a linear scan for each row, so the work grows with the number of
                    // rows times the number of conversations.
                    for (int j = 0; j < integrateList.size(); j++) {
                        if (AppConfig.getSecKey(list.get(i).getId()).equals(
                                integrateList.get(j).getUserName())) {
                            {
                                list.get(i).setContent(
                                        getMessageSummary(integrateList.get(j)
                                                .getLastMessage(),
                                                getActivity()));
                                list.get(i)
                                        .setCreateTime(
                                                DateFormatUtils
                                                        .formatTime(new Date(integrateList
                                                                .get(j)
                                                                .getLastMessage()
                                                                .getMsgTime())));
                                break;
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sorts the list in place, newest last-message time first.
     */
    private void sortConversations(
            List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new ConversationTimeComparator(this));
    }

    /**
     * Takes a snapshot of the chat conversations that hold at least one message and returns them
     * sorted newest first. Empty conversations are skipped, so every pair has a last message to
     * take its time from.
     */
    private List<EMConversation> getRecentConversations() {
        List<EMConversation> integrateList = new ArrayList<EMConversation>();
        Hashtable<String, EMConversation> conversations = EMChatManager
                .getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holds the Hashtable's own lock while walking its values, so changes made through its
        // synchronized methods wait until the snapshot is done.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation
                            .getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the error is only logged and the conversations keep the order in
        // which they were read from the map.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Pair<Long, EMConversation> sortItem : sortList) {
            integrateList.add(sortItem.second);
        }
        return integrateList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secretary_recycler_view;
    }

    /**
     * Only id -1 shows the refresh spinner, and it does so through post on the view's queue. Loads
     * with other ids, such as 2, run with no visible spinner.
     */
    @Override
    public void onPreLoad(int loadId) {
        if (loadId == -1) {
            refreshLayout.post(new ShowRefreshTask(this));
        }
    }

    /**
     * Ids 2 and 16 reset the rows to the two fixed notices and then start load -1. Id 14 only
     * re-attaches the last messages. Id 18 starts load 2. Any other id is ignored.
     */
    @Override
    public void onLoadResult(int loadId, Bundle bundle) {
        if (loadId == 2) {
            displayList = new ArrayList<>();
            displayList.add(systemItem);
            displayList.add(discountItem);
            adapter.setSecretaries(displayList);
            loadSilently(-1);
        } else if (loadId == 14) {
            displayList = attachLastMessages(displayList);
            adapter.setSecretaries(displayList);
        } else if (loadId == 16) {
            displayList = new ArrayList<>();
            displayList.add(systemItem);
            displayList.add(discountItem);
            adapter.setSecretaries(displayList);
            loadSilently(-1);
        } else if (loadId == 18) {
            loadSilently(2);
        }
    }

    /**
     * Builds the two fixed rows from the stored update info. A row takes the stored content and
     * time only when that content is non-null and not empty; otherwise it keeps what AppConfig
     * gave it.
     */
    @Override
    public void initData(Bundle bundle) {
        gson = new Gson();
        systemItem = AppConfig.getSystemSecretary();
        if (UpdateInfoStore.loadUpdateInfo().getSystem_content() != null
                && !"".equals(UpdateInfoStore.loadUpdateInfo()
                .getSystem_content())) {
            systemItem.setContent(UpdateInfoStore.loadUpdateInfo()
                    .getSystem_content());
            // The stored time string is parsed by TimeParser into a timestamp, wrapped in a Date,
            // and then formatted the same way as the chat times.
            systemItem.setCreateTime(DateFormatUtils.formatTime(new Date(TimeParser
                    .parseTimestamp(UpdateInfoStore.loadUpdateInfo()
                            .getSystem_time()))));
        }
        discountItem = AppConfig.getPromoSecretary();
        if (UpdateInfoStore.loadUpdateInfo().getDiscount_content() != null
                && !"".equals(UpdateInfoStore.loadUpdateInfo()
                .getDiscount_content())) {
            discountItem.setContent(UpdateInfoStore.loadUpdateInfo()
                    .getDiscount_content());
            discountItem.setCreateTime(DateFormatUtils.formatTime(new Date(TimeParser
                    .parseTimestamp(UpdateInfoStore.loadUpdateInfo()
                            .getDiscount_time()))));
        }
    }

    /**
     * Until the first load finishes, the adapter holds only the two fixed rows.
     */
    @Override
    public void initContent(LayoutInflater inflater) {
        hintLayout.setVisibility(View.GONE);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SecretaryListAdapter(this, inflater);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        displayList = new ArrayList<>();
        displayList.add(systemItem);
        displayList.add(discountItem);
        adapter.setSecretaries(displayList);
    }

    @Override
    public void initViews(View v) {
        refreshLayout = (SwipeRefreshLayout) v
                .findViewById(R.id.id_next_secretary_wait);
        hintLayout = (LinearLayout) v.findViewById(R.id.id_fragment_loading);
        recyclerView = (RecyclerView) v
                .findViewById(R.id.id_secretary_recycler_view);
    }

    /**
     * A swipe on the refresh layout calls onRefresh. The scroll listener turns that swipe on only
     * while the list sits at its top.
     */
    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnScrollListener(new SecretaryScrollListener(this));
    }

    /**
     * Runs the blocking network call for each id. When no user is signed in, id -1 leaves baseInfo
     * unchanged, and onLoadFinished checks currentUser again before it reads baseInfo.
     */
    @Override
    public void loadInBackground(int loadId) {
        if (loadId == -1) {
            if (AppConfig.currentUser != null) {
                baseInfo = SecretaryApi.getMySecretaryList();
            }
        } else if (loadId == 2) {
            // Sends the client details and the saved "updatetime" preference together with the
            // update check.
            baseInfo = SecretaryApi.checkUpdate(DeviceInfo
                            .getMobileInfo(getActivity()).getClient(),
                    DeviceInfo.getMobileInfo(getActivity()).getVersion_name(),
                    PersonalPreferences.getInstance().getString("updatetime"),
                    DeviceInfo.getMobileInfo(getActivity()).getImei(),
                    DeviceInfo.getMobileInfo(getActivity()).getMac(),
                    DeviceInfo.getMobileInfo(getActivity()).getChannel());
        }
    }

    @Override
    public void releaseResources() {
    }

    /**
     * For id -1, the reply data is parsed into fetchedList only when a user is signed in and the
     * code is 200; otherwise fetchedList becomes empty. The rows are then rebuilt as the two fixed
     * notices followed by the fetched rows, tagged with their chat state, and the spinner is
     * hidden.
     */
    @Override
    public void onLoadFinished(int loadId) {
        if (loadId == -1) {
            if (AppConfig.currentUser != null
                    && 200 == baseInfo.getCode()) {
                // The type token carries the full List<SecretaryInfo> type, so Gson builds
                // SecretaryInfo objects instead of generic maps.
                fetchedList = gson.fromJson(baseInfo.getData(),
                        new SecretaryListTypeToken(this).getType());
            } else {
                fetchedList = new ArrayList<>();
            }
            displayList = new ArrayList<>();
            displayList.add(systemItem);
            displayList.add(discountItem);
            // A null parse result leaves only the two fixed rows.
            if (fetchedList != null) {
                for (int i = 0; i < fetchedList.size(); i++) {
                    displayList.add(fetchedList.get(i));
                }
            }
            displayList = attachLastMessages(displayList);
            adapter.setSecretaries(displayList);
            // Open the chat that was requested before the list was loaded
            if (AppConfig.pendingChatUserId != null
                    && ChatLifecycleManager.getInstance().isLoggedIn()
                    && displayList != null && displayList.size() > 0) {
                for (int i = 0; i < displayList.size(); i++) {
                    if (AppConfig.pendingChatUserId.equals(AppConfig
                            .getSecKey(displayList.get(i).getId()))) {
                        Intent intent = new Intent();
                        intent.putExtra("userId",
                                AppConfig
                                        .getSecKey(displayList.get(i).getId()));
                        intent.putExtra("userName", displayList.get(i)
                                .getSecName());
                        intent.putExtra(
                                "userIcon",
                                displayList.get(i).getPhotoURL());
                        intent.setClass(getActivity(), ActivityDetailChat.class);
                        getActivity().startActivity(intent);
                        AppConfig.pendingChatUserId = null;
                        break;
                    }
                }
            }
            // The hide is posted to the view's queue, just as the show in onPreLoad is.
            refreshLayout.post(new HideRefreshTask(this));
        } else if (loadId == 2) {
            if (200 == baseInfo.getCode()) {
                updateInfo = gson.fromJson(baseInfo.getData(),
                        UpdateInfo.class);
                UpdateInfoStore.saveUpdateInfo(updateInfo);
                // The current fixed row objects are removed first, so the new ones do not appear
                // twice.
                displayList.remove(systemItem);
                displayList.remove(discountItem);
                systemItem = AppConfig.getSystemSecretary();
                if (UpdateInfoStore.loadUpdateInfo().getSystem_content() != null
                        && !"".equals(UpdateInfoStore.loadUpdateInfo()
                        .getSystem_content())) {
                    systemItem.setContent(UpdateInfoStore.loadUpdateInfo()
                            .getSystem_content());
                    systemItem.setCreateTime(DateFormatUtils
                            .formatTime(new Date(TimeParser
                                    .parseTimestamp(UpdateInfoStore
                                            .loadUpdateInfo()
                                            .getSystem_time()))));
                }
                discountItem = AppConfig.getPromoSecretary();
                if (UpdateInfoStore.loadUpdateInfo().getDiscount_content() != null
                        && !"".equals(UpdateInfoStore.loadUpdateInfo()
                        .getDiscount_content())) {
                    discountItem.setContent(UpdateInfoStore.loadUpdateInfo()
                            .getDiscount_content());
                    discountItem.setCreateTime(DateFormatUtils
                            .formatTime(new Date(TimeParser
                                    .parseTimestamp(UpdateInfoStore
                                            .loadUpdateInfo()
                                            .getDiscount_time()))));
                }
                // Inserting the discount row at 0 and then the system row at 0 puts the system row
                // first and the discount row second.
                displayList.add(0, discountItem);
                displayList.add(0, systemItem);
                adapter.setSecretaries(displayList);
            }
        }
    }

    /**
     * The fixed rows are recognised by comparing ids with new objects from AppConfig. The system
     * row opens the secretary page with 2 and the discount row opens it with 1. Any other row
     * opens its chat when the chat service is logged in, and otherwise shows a toast.
     */
    @Override
    public void onItemClick(int position) {
        if (AppConfig.getSystemSecretary().getId() == displayList
                .get(position).getId()) {
            PageRouter.openSecretaryPage(2,
                    displayList.get(position));
        } else if (AppConfig.getPromoSecretary().getId() == displayList
                .get(position).getId()) {
            PageRouter.openSecretaryPage(1,
                    displayList.get(position));
        } else if (ChatLifecycleManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent();
            intent.putExtra("userId", AppConfig
                    .getSecKey(displayList.get(position).getId()));
            intent.putExtra("userName",
                    displayList.get(position).getSecName());
            intent.putExtra("userIcon", displayList
                    .get(position).getPhotoURL());
            intent.setClass(getActivity(), ActivityDetailChat.class);
            getActivity().startActivity(intent);
        } else {
            DialogHelper.showToast(getActivity(), "暂时无法与秘书聊天!");
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    /**
     * When the fragment is shown again after its views are set up, the previews are refreshed from
     * the local conversations without any network call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && adapter != null) {
            displayList = attachLastMessages(displayList);
            adapter.setSecretaries(displayList);
        }
    }

    /**
     * A swipe runs load -1 again, which rebuilds all rows and hides the spinner in onLoadFinished.
     */
    @Override
    public void onRefresh() {
        loadSilently(-1);
    }

    /**
     * Does the same local refresh as onHiddenChanged, but is skipped while the fragment is hidden
     * or before initContent has made the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hidden && adapter != null) {
            displayList = attachLastMessages(displayList);
            adapter.setSecretaries(displayList);
        }
    }
}
