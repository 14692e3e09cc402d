/*
 * Shows one discount package and lets the user order it, all in a single RecyclerView that
 * switches between two adapters. initData parses the product from the bundle, initViews finds the
 * list, and initContent builds both adapters with the detail adapter shown first, so they must run
 * in that order. Loads are keyed by page number: loadInBackground stores the server result in the
 * shared response field, and onLoadFinished reads it for the same page. Page -1 fills the package
 * contents, and page 2 creates orders and swaps in the order adapter.
 */
package org.garrorio.app.control.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.product.ContentListTypeToken;
import org.garrorio.app.control.fragment.product.OrderListTypeToken;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.OrderAdapter;
import org.garrorio.app.model.adapter2.DiscountPackageAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 优惠套餐详情: the package with its contents and sub-products. The footer row orders the
 * package; the created orders replace the detail, and their footer pays them now (the order
 * payment page) or leaves them unpaid, or goes back to the detail.
 */
public class DiscountPackageFragment extends BaseFragment implements ItemActionListener {

	private Gson gson;
	/**
	 * Last server result, written in the background step and read by onLoadFinished. Only pages -1
	 * and 2 assign it.
	 */
	private BaseInfo response;

	private ProductInfo productInfo;
	/**
	 * Kept from a successful page-2 load so that submit can hand the created orders to the payment
	 * page.
	 */
	private List<OrderInfo> orders;

	private RecyclerView packageList;
	private DiscountPackageAdapter detailAdapter;
	private OrderAdapter orderAdapter;

	@Override
	public void bindListeners() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_discount_package;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		packageList.setLayoutManager(layoutManager);
		// Needs productInfo, so initData must already have run.
		detailAdapter = new DiscountPackageAdapter(getActivity(), inflater, productInfo);
		detailAdapter.setListener(this);
		// Built here but attached to the list only after an order is created.
		orderAdapter = new OrderAdapter(this, inflater);
		packageList.setAdapter(detailAdapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		// The bundle must carry the product as JSON under "product_info".
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
	}

	@Override
	public void initViews(View rootView) {
		packageList = (RecyclerView) rootView.findViewById(R.id.discount_package_list);
	}

	@Override
	public void loadInBackground(int page) {
		// -1: 套餐内容; 2: 下单
		if (page == -1) {
			response = SecretaryApi.getContentDetail(productInfo.getProductId(), productInfo.getType());
		} else if (page == 2) {
			response = SecretaryApi.createOrderByComboId(productInfo.getProductId());
		}
	}

	@Override
	public void onLoadFinished(int page) {
		// Any code other than 200 shows the server message and leaves the list as it was, for both
		// pages.
		if (200 != response.getCode()) {
			DialogHelper.showToast(getActivity(), response.getMessage());
			return;
		}
		if (page == -1) {
			// The type token supplies the generic list type, which Gson cannot recover from
			// List.class alone.
			List<ProductContentInfo> contents = gson.fromJson(response.getData(), new ContentListTypeToken().getType());
			detailAdapter.setContents(contents);
		} else if (page == 2) {
			orders = gson.fromJson(response.getData(), new OrderListTypeToken().getType());
			orderAdapter.setOrders(orders);
			// Replacing the adapter swaps the detail rows for the order rows in the same list.
			packageList.setAdapter(orderAdapter);
		}
	}

	@Override
	public void onItemClick(int position) {
		// 最后一行为下单按钮
		if (position == detailAdapter.getItemCount() - 1) {
			loadWithMessage(2, "正在下单");
		}
	}

	@Override
	public void onItemLongClick(int position) {
	}

	/** 返回套餐详情 */
	public void refresh() {
		packageList.setAdapter(detailAdapter);
		// Requests page -1 again, and its result refills the contents in onLoadFinished.
		loadSilently(-1);
	}

	/**
	 * @param payNow true: the orders go to the payment page; false: they stay unpaid in the
	 *            user's orders.
	 */
	public void submit(boolean payNow) {
		if (payNow) {
			PageRouter.openOrderConfirm(orders);
		}
		// The activity closes whether or not the orders were sent to payment.
		closeActivity();
	}

	@Override
	public void onLoadResult(int page, Bundle data) {
	}

	@Override
	public void onPreLoad(int page) {
	}

	@Override
	public void releaseResources() {
	}
}
