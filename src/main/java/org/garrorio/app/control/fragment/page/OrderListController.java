package org.garrorio.app.control.fragment.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.CallInfo;
import org.garrorio.app.bean.GsonUserCall;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.listing.CallRecordAdapter;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 全部召唤的一页: current_type 2 执行中 (CallInfo.TYPE_CURRENT), 1 历史 (CallInfo.TYPE_HISTORY).
 */
public class OrderListController extends BaseFragment {

    private BaseInfo response;
    private Gson gson;
    private int type;// 召唤类型
    private int page;// 下一次加载的页数
    boolean hasMore;// 是否还有下一页
    List<CallInfo> calls;
    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private TextView emptyText;
    private CallRecordAdapter adapter;

    @Override
    public void bindListeners() {
        recyclerView.addOnScrollListener(new CallScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list_controller;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CallRecordAdapter(this, inflater, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        type = Integer.parseInt(data.getString("current_type"));
        calls = new ArrayList<CallInfo>();
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_main);
        emptyText = (TextView) rootView.findViewById(R.id.text_empty);
    }

    /**
     * -1 加载第一页, 1 加载下一页.
     */
    @Override
    public void loadInBackground(int position) {
        response = UserApi.getMyCallList(type, DeviceInfo.getMobileInfo(getActivity()).getClient(), page);
    }

    @Override
    public void onLoadFinished(int position) {
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else {
            GsonUserCall result = gson.fromJson(response.getData(), GsonUserCall.class);
            if (-1 == position) calls = new ArrayList<CallInfo>();
            if (result.getCall_list() != null) calls.addAll(result.getCall_list());
            hasMore = page < result.getTotal_page();
            if (hasMore) ++page;
            adapter.setCalls(calls);
        }
        emptyText.setVisibility(calls.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadResult(int position, Bundle data) {

    }

    @Override
    public void onPreLoad(int position) {
        // 加载期间不再触发下一页
        hasMore = false;
        if (-1 == position) page = 1;
    }

    @Override
    public void releaseResources() {

    }
}
