/*
 * Lists one kind of order, chosen by "current_type", as cards paged through
 * OrderApi.getOrdersList, with an OrderScrollListener built on this fragment. Load -1 restarts at
 * page 1, load 1 appends the next page, and load 2 submits a score picked through
 * EvaluateCallback. The same RecyclerView switches between the card adapter and a detail adapter
 * holding one order; refresh and submit switch it back. Load result 4 returns to the list and
 * reloads it.
 */
package org.garrorio.app.control.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonUserOrder;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.api.OrderApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.listing.OrderAdapter;
import org.garrorio.app.model.listing.OrderCardAdapter;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 全部订单的一页: current_type 2 执行中, 1 历史. 待付款的订单去支付, 待评价的订单评价, 点击其它订单单独显示.
 */
public class OrderController extends BaseFragment {

    private BaseInfo response;
    private Gson gson;
    private int type;// 订单类型
    /**
     * onPreLoad(-1) sets it to 1, and it goes up after each page that reports more to come, so it
     * names the page the next list load asks for.
     */
    private int page;// 下一次加载的页数
    boolean hasMore;// 是否还有下一页
    List<OrderInfo> orders;
    LinearLayoutManager layoutManager;
    private OrderInfo evaluatedOrder;// 正在评价的订单
    private int degree;// 评分

    RecyclerView recyclerView;
    private TextView emptyText;
    OrderCardAdapter adapter;
    private OrderAdapter detailAdapter;

    @Override
    public void bindListeners() {
        recyclerView.addOnScrollListener(new OrderScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_controller;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderCardAdapter(this, inflater);
        detailAdapter = new OrderAdapter(this, inflater);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        // Throws NumberFormatException when "current_type" is missing or not a number.
        type = Integer.parseInt(data.getString("current_type"));
        orders = new ArrayList<OrderInfo>();
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_order);
        emptyText = (TextView) rootView.findViewById(R.id.text_order_empty);
    }

    /**
     * -1 加载第一页, 1 加载下一页, 2 提交评价.
     */
    @Override
    public void loadInBackground(int position) {
        if (2 == position) {
            response = OrderApi.evaluateOrder(evaluatedOrder.getOrderId(), degree);
        } else {
            // Positions -1 and 1 both land here. They differ only in onPreLoad resetting page and
            // onLoadFinished dropping old rows for -1.
            response = OrderApi.getOrdersList(type, DeviceInfo.getMobileInfo(getActivity()).getClient(), page);
        }
    }

    @Override
    public void onLoadFinished(int position) {
        if (2 == position) {
            DialogHelper.showToast(getActivity(), response.getMessage());
            // 评价后订单的状态变了, 两页都重新加载
            if (200 == response.getCode()) RefreshSender.sendRefresh4();
            return;
        }
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else {
            GsonUserOrder result = gson.fromJson(response.getData(), GsonUserOrder.class);
            // Only a first-page load drops earlier rows; load 1 appends to them.
            if (-1 == position) orders = new ArrayList<OrderInfo>();
            if (result.getOrders_list() != null) orders.addAll(result.getOrders_list());
            // For example, with total_page 3: after page 1 loads, hasMore is true and page becomes
            // 2; after page 3 loads, hasMore is false and page stays 3.
            hasMore = page < result.getTotal_page();
            if (hasMore) ++page;
            adapter.setOrders(orders);
        }
        // Also runs after a failed list load, so an empty list then shows the empty text.
        emptyText.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 4: 订单有变化(支付, 评价), 回到列表重新加载.
     */
    @Override
    public void onLoadResult(int position, Bundle data) {
        if (4 == position) refresh();
    }

    @Override
    public void onPreLoad(int position) {
        // Scoring leaves the paging state untouched.
        if (2 == position) return;
        // 加载期间不再触发下一页
        hasMore = false;
        // Only a first-page load rewinds; load 1 keeps the page set by the last finished load.
        if (-1 == position) page = 1;
    }

    /**
     * 待付款的订单: 去支付.
     */
    public void onPayClick(OrderInfo info) {
        PageRouter.openOrderConfirm(Collections.singletonList(info));
    }

    /**
     * 待评价的订单: 选择评分后提交.
     */
    public void onEvaluateClick(OrderInfo info) {
        // Label order matters: EvaluateCallback turns index 0 into 5 and index 4 into 1.
        DialogHelper.showListDialog(getActivity(), "评价", Arrays.asList("5 星", "4 星", "3 星", "2 星", "1 星"),
                new EvaluateCallback(this, info));
    }

    void evaluate(OrderInfo info, int orderDegree) {
        // Stored in fields because loadInBackground receives only the position.
        evaluatedOrder = info;
        degree = orderDegree;
        loadWithMessage(2, "正在提交评价");
    }

    /**
     * 单独显示这个订单.
     */
    public void onOrderClick(OrderInfo info) {
        // The card adapter keeps its orders, so switching back shows them without a reload.
        detailAdapter.setOrders(Collections.singletonList(info));
        recyclerView.setAdapter(detailAdapter);
    }

    /**
     * 回到列表并重新加载.
     */
    public void refresh() {
        recyclerView.setAdapter(adapter);
        // A silent load -1, so page resets to 1 and orders is replaced by the first page.
        loadSilently(-1);
    }

    /**
     * 关闭单独显示的订单, 回到列表. OrderAdapter 隐藏了两个选项, checked 总是 true.
     */
    public void submit(boolean checked) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void releaseResources() {

    }
}
