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
import org.garrorio.app.bean.FinanceInfo;
import org.garrorio.app.bean.GsonFinance;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.listing.FinanceAdapter;

/**
 * 账户余额的一页: current_type 1 收入, 0 支出.
 */
public class IncomeController extends BaseFragment {

    private BaseInfo response;
    private Gson gson;
    private int type;// 记录类型
    private int page;// 下一次加载的页数
    boolean hasMore;// 是否还有下一页
    List<FinanceInfo> records;
    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private TextView emptyText;
    private FinanceAdapter adapter;

    @Override
    public void bindListeners() {
        recyclerView.addOnScrollListener(new FinanceScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_controller;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FinanceAdapter(inflater, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        type = Integer.parseInt(data.getString("current_type"));
        records = new ArrayList<FinanceInfo>();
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
        response = UserApi.listChargeRecord(type, page);
    }

    @Override
    public void onLoadFinished(int position) {
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else {
            GsonFinance result = gson.fromJson(response.getData(), GsonFinance.class);
            if (-1 == position) records = new ArrayList<FinanceInfo>();
            if (result.getFinacial_list() != null) records.addAll(result.getFinacial_list());
            hasMore = page < result.getTotal_page();
            if (hasMore) ++page;
            adapter.setFinanceList(records);
        }
        emptyText.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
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
