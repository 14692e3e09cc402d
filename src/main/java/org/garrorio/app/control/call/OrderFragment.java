/*
 * Pay page listing orders that are waiting for payment. When a user is logged in, loadInBackground
 * asks OrderApi for the pay-type orders, and onLoadFinished rebuilds orders from the reply.
 * showOrders then pushes the full list to the top adapter and the starred subset to the footer
 * adapter. Starring happens in edit mode by toggling each order's check flag. The confirm actions
 * hand PageRouter.openOrderConfirm all orders, only the starred ones, or a single order. Refresh
 * broadcasts 2, 4 and 16 trigger a quiet reload.
 */
package org.garrorio.app.control.call;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonUserOrder;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter.OrderFooterAdapter;
import org.garrorio.app.model.adapter.OrderListAdapter;
import org.garrorio.app.model.api.OrderApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 首页的支付页: 待付款的订单. 编辑时可以给订单加星; 下方列出加星的订单, 选择全部或加星的订单去支付.
 */
public class OrderFragment extends BaseFragment implements ItemActionListener {

	private BaseInfo baseInfo;
	private Gson gson;
	/** 待付款的订单 */
	List<OrderInfo> orders;
	/** 是否在编辑(加星)状态 */
	private boolean editMode;

	private RecyclerView orderList;
	private RecyclerView footerList;
	private TextView emptyText;
	private OrderListAdapter listAdapter;
	private OrderFooterAdapter footerAdapter;

	@Override
	public void bindListeners() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_order;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
		footerList.setLayoutManager(new LinearLayoutManager(getActivity()));
		listAdapter = new OrderListAdapter(this, inflater);
		listAdapter.setListener(this);
		orderList.setAdapter(listAdapter);
		footerAdapter = new OrderFooterAdapter(this, inflater);
		footerList.setAdapter(footerAdapter);
		showOrders();
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		// Starts empty so that showOrders has a list to show before any load finishes.
		orders = new ArrayList<OrderInfo>();
	}

	@Override
	public void initViews(View view) {
		orderList = (RecyclerView) view.findViewById(R.id.recycler_pay_order);
		footerList = (RecyclerView) view.findViewById(R.id.recycler_pay_footer);
		emptyText = (TextView) view.findViewById(R.id.text_pay_empty);
	}

	@Override
	public void loadInBackground(int loadId) {
		if (AppConfig.currentUser != null) {
			// Asks for page 1 of the pay-type orders, using this device's client string. When no
			// user is logged in, baseInfo keeps whatever it held before.
			baseInfo = OrderApi.getOrdersList(OrderInfo.TYPE_PAY, DeviceInfo.getMobileInfo(getActivity()).getClient(), 1);
		}
	}

	@Override
	public void onLoadFinished(int loadId) {
		// The list is replaced, not cleared. A failed reply or a logged-out user therefore leaves
		// it empty, and the empty text shows.
		orders = new ArrayList<OrderInfo>();
		if (AppConfig.currentUser != null) {
			if (200 != baseInfo.getCode()) {
				DialogHelper.showToast(getActivity(), baseInfo.getMessage());
			} else {
				GsonUserOrder result = gson.fromJson(baseInfo.getData(), GsonUserOrder.class);
				// A reply without orders_list leaves the list empty instead of adding null.
				if (result.getOrders_list() != null) orders.addAll(result.getOrders_list());
			}
		}
		showOrders();
	}

	/**
	 * 2 退出登录, 4 订单有变化, 16 登录或下单: 重新加载.
	 */
	@Override
	public void onLoadResult(int loadId, Bundle data) {
		// Every handled refresh reloads under load id -1.
		if (2 == loadId || 4 == loadId || 16 == loadId) loadSilently(-1);
	}

	@Override
	public void onPreLoad(int loadId) {

	}

	/** 上方列出全部订单, 下方列出加星的订单. */
	private void showOrders() {
		listAdapter.setOrders(orders, !editMode);
		// The starred list is rebuilt from the check flags on every call, so the footer always
		// mirrors the current flags.
		footerAdapter.setOrders(starredOrders());
		emptyText.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
	}

	private List<OrderInfo> starredOrders() {
		List<OrderInfo> starred = new ArrayList<OrderInfo>();
		for (OrderInfo order : orders) {
			if (order.isCheck()) starred.add(order);
		}
		return starred;
	}

	/** 编辑时点击星标: 给订单加星或去掉星. */
	public void onDetailClick(int position) {
		// Toggles the flag on the shared OrderInfo object, so starredOrders picks up the change in
		// the showOrders call that follows.
		orders.get(position).setIsCheck(!orders.get(position).isCheck());
		showOrders();
	}

	/** 进入或结束编辑; 结束时星标开关关着, 就去掉全部星标. */
	public void onEditClick() {
		// Leaving edit mode while the footer's star switch is off clears every star. With the
		// switch on, the stars remain for the footer and for confirming.
		if (editMode && !footerAdapter.isStarred()) {
			for (OrderInfo order : orders) {
				order.setIsCheck(false);
			}
		}
		editMode = !editMode;
		footerAdapter.setEditMode(editMode);
		showOrders();
	}

	/** 去支付: 全部订单, 或者加星的订单. */
	public void onConfirmClick(boolean selectedAll) {
		// Example: with three orders and only the second starred, selectedAll true sends all three
		// and false sends only the second.
		PageRouter.openOrderConfirm(selectedAll ? orders : starredOrders());
	}

	/** 点击订单: 单独支付这个订单. */
	@Override
	public void onItemClick(int position) {
		// Wraps the one order in an immutable single-element list, so the confirm page gets the
		// same list type as for a group.
		PageRouter.openOrderConfirm(Collections.singletonList(orders.get(position)));
	}

	@Override
	public void onItemLongClick(int position) {

	}

	@Override
	public void releaseResources() {

	}
}
