/*
 * Shows the notices of one secretary as a chat-style list fetched with SecretaryApi, loading one
 * more server page each time the user pulls down at the top. initData reads the message type and
 * the secretary's info from the arguments, and initContent sets up the title, the empty view, the
 * list and the adapter. Every load uses position -1; the internal page counter decides which
 * server page is requested. Each successful page is inserted at the front of one shared list, and
 * once the counter reaches the server's total page count, later pulls only show a notice.
 */
package org.garrorio.app.control.fragment.secretary;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonSecretary;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.chat.ChatAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

public class SecretaryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    
    private BaseInfo response;// 响应的基础数据.
    private GsonSecretary secretary;// json解析类
    private int type;// 消息类型，依据类型的不同，加载对应的数据
    private boolean noMore;// 是否加载完毕，没有更多的可以加载.
    private int page;// 加载的页数
    private Gson gson;
    private List<SecretaryInfo> secretaries;
    private SecretaryInfo info;
    
    /**
     * Package-private so ScrollListener and the Refresh*Task classes can reach them; both stay
     * null until initViews and initContent run.
     */
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;
    
    private LinearLayout emptyLayout;// 空数据提示界面
    private TextView titleView;// 标题
    private TextView emptyText;// 空数据显示的文字
    private RecyclerView recyclerView;// 回收显示的内容
    
    private ChatAdapter adapter;
    
    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnScrollListener(new ScrollListener(this));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }
    
    @Override
    public String getStatisticName() {
        return null;
    }
    
    @Override
    public void initContent(LayoutInflater inflater) {
        titleView.setText(info.getSecName());
        emptyText.setText("\u6682\u65e0\u6d88\u606f");
        // The empty view starts visible before any result arrives; onLoadFinished hides it once
        // the list has items.
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(this, inflater, info.getPhotoURL());
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        // current_type must be a decimal string; a missing or non-numeric value throws, which
        // BaseFragment turns into a toast and closing the activity.
        type = Integer.parseInt(data.getString("current_type"));
        info = gson.fromJson(data.getString("secretary_info"), SecretaryInfo.class);
        noMore = false;
        // Server pages start at 1; page is the next page to request and is separate from the -1
        // position passed through BaseFragment.
        page = 1;
        secretaries = new ArrayList<SecretaryInfo>();
    }
    
    @Override
    public void initViews(View rootView) {
        // The title view is in the host activity's layout, not this fragment's, so it is looked up
        // through getActivity().
        titleView = (TextView) getActivity().findViewById(R.id.tv_title);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_context);
    }
    
    /**
     * Runs on the worker thread; only position -1 fetches, storing the response in a field that
     * onLoadFinished reads on the UI thread, while any other position leaves the previous response
     * in place.
     */
    @Override
    public void loadInBackground(int position) {
        // 此时若退出界面，仍会完成该方法
        if (position == -1) response = SecretaryApi.getInstantSysNotice(type, page);
    }
    
    @Override
    public void onLoadFinished(int position) {
        if (position == -1) {
            // Code 200 is success, 201 means no more messages and sets noMore, and any other code
            // shows the server's message; only 200 changes the list, but every outcome ends the
            // refresh below.
            if (200 != response.getCode()) {
                if (201 == response.getCode()) {
                    DialogHelper.showToast(getActivity(), "\u6ca1\u6709\u66f4\u591a\u7684\u6d88\u606f\u4e86!");
                    noMore = true;
                } else {
                    DialogHelper.showToast(getActivity(), response.getMessage());
                }
            } else {
                secretary = gson.fromJson(response.getData(), GsonSecretary.class);
                if (secretary.getManager_list() != null && secretary.getManager_list().size() > 0) {
                    // Each item is inserted at index 0, which reverses the page's order and puts
                    // it above earlier loads; for example, list [c, d] and page [a, b] become [b,
                    // a, c, d].
                    for (int index = 0; index < secretary.getManager_list().size(); ++index) {
                        secretaries.add(0, secretary.getManager_list().get(index));
                    }
                }
                // Passes the whole accumulated list, not just the new page.
                adapter.setMessages(secretaries);
                // Only the first page scrolls to the last item; later pages make no explicit
                // scroll call.
                if (1 == page) { // 第一次加载，移动到最后
                    layoutManager.scrollToPosition(secretaries.size() - 1);
                }
                // Example: with total_page 3, the loads of pages 1 and 2 advance the counter, and
                // the load of page 3 sets noMore, so later pulls only show the toast.
                if (page < secretary.getTotal_page())
                    ++page;
                else
                    noMore = true;
                if (secretaries != null && secretaries.size() > 0)
                    emptyLayout.setVisibility(View.GONE);
                else
                    emptyLayout.setVisibility(View.VISIBLE);
            }
            // 结束刷新状态
            refreshLayout.post(new RefreshDoneTask(this));
        }
    }
    
    @Override
    public void onLoadResult(int position, Bundle data) {
        
    }
    
    /**
     * Called on the thread that starts the load; posting the start task puts the spinner change on
     * the UI thread's queue.
     */
    @Override
    public void onPreLoad(int position) {
        // 开始加载前显示刷新状态
        if (position == -1) refreshLayout.post(new RefreshStartTask(this));
    }
    
    @Override
    public void onRefresh() {
        // Once every page is loaded, no request is made and the pull's spinner is stopped through
        // RefreshEndTask.
        if (this.noMore) {
            DialogHelper.showToast(getActivity(), "\u6ca1\u6709\u66f4\u591a\u7684\u6d88\u606f\u4e86!");
            refreshLayout.post(new RefreshEndTask(this));
        } else
            loadSilently(-1);// 去使用数据请求并刷新列表
    }
    
    @Override
    public void releaseResources() {
        
    }
}
