/*
 * Lists the products of one service in pages and marks the product the caller had chosen.
 * onPreLoad, loadInBackground and onLoadFinished share page, hasMore and loading. A -1 load starts
 * again from page 1, while a position 1 load, started by loadNextPage, appends the next page.
 * NextPageScrollListener calls loadNextPage while the last row is in view. The loading flag and
 * hasMore keep those repeated calls from starting overlapping or extra loads.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.ProductListAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 选择产品: the products of one service, page by page. A selectable product (type 1) is chosen
 * with its panel and sent back with the service; a row opens the product's detail page; the title
 * bar's picker opens the product search.
 */
public class ProductListFragment extends BaseFragment implements ItemActionListener, NextPageLoader, View.OnClickListener {

	private Gson gson;
	private BaseInfo response;

	private ServiceInfo serviceInfo;
	/**
	 * The chosen product, or null when none is chosen. onPhotoClick updates it, and it is sent
	 * back with the service.
	 */
	private ProductInfo productInfo;

	/**
	 * Holds every page loaded so far; row positions from the adapter index into it.
	 */
	private List<ProductInfo> products;

	/** 下一次请求的页码 */
	private int page;
	/**
	 * Set by onLoadFinished; false until a page reports more.
	 */
	private boolean hasMore;
	/**
	 * True from onPreLoad until onLoadFinished, even when the load fails.
	 */
	private boolean loading;

	private RecyclerView productList;
	private RelativeLayout pickerBar;
	private LinearLayoutManager layoutManager;
	private ProductListAdapter adapter;

	@Override
	public void bindListeners() {
		// layoutManager is created in initContent, so this needs initContent to have run first.
		productList.addOnScrollListener(new NextPageScrollListener(this, layoutManager));
		pickerBar.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_product_list;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		productList.setLayoutManager(layoutManager);
		adapter = new ProductListAdapter(this, inflater);
		// Row clicks come back to onItemClick.
		adapter.setItemListener(this);
		productList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		serviceInfo = gson.fromJson(data.getString("service_info"), ServiceInfo.class);
		// product_info may be absent; Gson then gives null, and nothing starts out marked.
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
		products = new ArrayList<ProductInfo>();
	}

	@Override
	public void initViews(View rootView) {
		productList = (RecyclerView) rootView.findViewById(R.id.product_list);
		// 标题栏属于宿主Activity
		pickerBar = (RelativeLayout) getActivity().findViewById(R.id.rl_picker);
	}

	@Override
	public void onPreLoad(int position) {
		loading = true;
		if (position == -1) {
			// A first load resets to page 1 and clears hasMore, so loadNextPage does nothing until
			// that load finishes.
			page = 1;
			hasMore = false;
		}
	}

	@Override
	public void loadInBackground(int position) {
		// -1: 第一页; 1: 下一页
		response = SecretaryApi.getProductList(serviceInfo.getServiceId(), ProductInfo.TYPE_ALL, page);
	}

	@Override
	public void onLoadFinished(int position) {
		// loading is cleared before the code check, so a failed load does not block later ones.
		loading = false;
		if (200 != response.getCode()) {
			DialogHelper.showToast(getActivity(), response.getMessage());
			return;
		}
		GsonProduct result = gson.fromJson(response.getData(), GsonProduct.class);
		// A first load starts a fresh list, so a reload does not append to old rows.
		if (position == -1) products = new ArrayList<ProductInfo>();
		if (result.getProduct_list() != null) products.addAll(result.getProduct_list());
		// Page 1 of 3 sets hasMore and moves page to 2. Page 3 of 3 clears hasMore and leaves page
		// at 3. A total of 0 also clears it.
		hasMore = page < result.getTotal_page();
		if (hasMore) ++page;
		// 标记调用方已选的产品
		for (ProductInfo product : products) {
			// Every row is marked again after each page, matched by product id.
			product.setIsCheck(productInfo != null && productInfo.getProductId() == product.getProductId());
		}
		adapter.setProducts(products);
	}

	@Override
	public void loadNextPage() {
		if (hasMore && !loading) loadWithMessage(1, "正在加载更多");
	}

	/**
	 * The selection panel (type 1 only): chooses the product and sends it back with its service;
	 * the product already chosen is cleared and the service alone goes back.
	 */
	public void onPhotoClick(int position) {
		ProductInfo product = products.get(position);
		// Tapping the marked product clears the choice, so null goes back with the service.
		productInfo = product.isCheck() ? null : product;
		for (ProductInfo item : products) {
			// Reference equality works here because productInfo is now either null or an element
			// of this list.
			item.setIsCheck(item == productInfo);
		}
		adapter.setProducts(products);
		// This page stays open after sending.
		RefreshSender.sendServiceRefresh(serviceInfo, productInfo);
	}

	@Override
	public void onItemClick(int position) {
		// The row's product is sent on with its service.
		ProductPageOpener.open(serviceInfo, products.get(position));
	}

	@Override
	public void onItemLongClick(int position) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_picker:
			// The current choice, possibly null, goes to the search page.
			PageRouter.openSearchProduct(serviceInfo, productInfo);
			break;
		}
	}

	@Override
	public void onLoadResult(int position, Bundle data) {
	}

	@Override
	public void releaseResources() {
	}
}
