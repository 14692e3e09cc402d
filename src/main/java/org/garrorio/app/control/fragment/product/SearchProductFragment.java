/*
 * Searches products by keyword one page at a time and lets the user pick one to send back to the
 * calling page. Loads carry a position code: -1 is the opening load and does nothing because there
 * is no keyword yet, 0 is a new search from the search button, and 1 is the next page from
 * loadNextPage. The keywords, page, hasMore and loading fields are shared by onPreLoad,
 * loadInBackground and onLoadFinished. The chosen product starts as the one passed in the
 * arguments and is kept in productInfo. It sets the check marks after every load, and each pick or
 * clear is broadcast with RefreshSender.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.SearchProductAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 搜索产品: products whose name or description matches the keywords, page by page. A selectable
 * product (type 1) is chosen with its panel and sent back; a row opens its detail page.
 */
public class SearchProductFragment extends BaseFragment implements ItemActionListener, NextPageLoader, View.OnClickListener {

	private Gson gson;
	private BaseInfo response;

	/**
	 * The service and product the caller passed as JSON. Each is null when its argument is absent.
	 */
	private ServiceInfo serviceInfo;
	/**
	 * The current choice. onPhotoClick replaces or clears it, and every page load re-marks the
	 * matching row from it.
	 */
	private ProductInfo productInfo;

	/** 当前搜索的关键字 */
	private String keywords;
	private List<ProductInfo> products;

	/** 下一次请求的页码 */
	private int page;
	private boolean hasMore;
	private boolean loading;

	private EditText keywordsEdit;
	private TextView searchButton;
	private RecyclerView resultList;
	private LinearLayoutManager layoutManager;
	private SearchProductAdapter adapter;

	/** 产品所属的服务: 只有与传入的服务一致时才一起返回 */
	private ServiceInfo serviceOf(ProductInfo product) {
		// Matches by service id, so a product from another service is sent or opened without a
		// service. When no service was passed in, the result is always null.
		return serviceInfo != null && serviceInfo.getServiceId() == product.getServiceId() ? serviceInfo : null;
	}

	@Override
	public void bindListeners() {
		searchButton.setOnClickListener(this);
		resultList.addOnScrollListener(new NextPageScrollListener(this, layoutManager));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_product;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		resultList.setLayoutManager(layoutManager);
		adapter = new SearchProductAdapter(this, inflater);
		adapter.setListener(this);
		resultList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		serviceInfo = gson.fromJson(data.getString("service_info"), ServiceInfo.class);
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
		products = new ArrayList<ProductInfo>();
	}

	@Override
	public void initViews(View rootView) {
		keywordsEdit = (EditText) rootView.findViewById(R.id.search_keywords);
		searchButton = (TextView) rootView.findViewById(R.id.search_button);
		resultList = (RecyclerView) rootView.findViewById(R.id.search_result_list);
	}

	@Override
	public void onPreLoad(int position) {
		// -1: 打开页面, 尚无关键字; 0: 新的搜索; 1: 下一页
		if (position == -1) return;
		// Codes 0 and 1 mark a load as running. Only 0 restarts at page 1, so a new keyword never
		// continues the previous search's page count.
		loading = true;
		if (position == 0) {
			page = 1;
			hasMore = false;
		}
	}

	@Override
	public void loadInBackground(int position) {
		// Uses the keywords stored by the search button. For code 1, the same keywords are sent
		// with the next page number.
		if (position != -1) response = SecretaryApi.searchProduct(keywords, page);
	}

	@Override
	public void onLoadFinished(int position) {
		if (position == -1) return;
		loading = false;
		if (200 != response.getCode()) {
			DialogHelper.showToast(getActivity(), response.getMessage());
			return;
		}
		GsonProduct result = gson.fromJson(response.getData(), GsonProduct.class);
		// A new search replaces the list and a next page appends to it.
		if (position == 0) products = new ArrayList<ProductInfo>();
		if (result.getProduct_list() != null) products.addAll(result.getProduct_list());
		// With total_page 0 (no results) and page 1, hasMore is false, page stays 1 and no more
		// pages are requested.
		hasMore = page < result.getTotal_page();
		if (hasMore) ++page;
		// Re-marks every row by product id, not only the rows from the new page, so the chosen
		// product stays checked even though the rows are new objects parsed from the reply.
		for (ProductInfo product : products) {
			product.setIsCheck(productInfo != null && productInfo.getProductId() == product.getProductId());
		}
		adapter.setProducts(products);
	}

	@Override
	public void loadNextPage() {
		if (hasMore && !loading) loadWithMessage(1, "正在加载更多");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			// 空关键字不发送请求
			String text = keywordsEdit.getText().toString().trim();
			// The text is trimmed first, so input made only of spaces counts as empty.
			if ("".equals(text)) {
				DialogHelper.showToast(getActivity(), "请输入关键字");
				return;
			}
			// The keyword is stored only after the check passes, so an empty attempt leaves the
			// previous search and its paging untouched.
			keywords = text;
			AppConfig.hideKeyboard(keywordsEdit);
			loadWithMessage(0, "正在搜索");
			break;
		}
	}

	/**
	 * The selection panel (type 1 only): chooses the product and sends it back (with the given
	 * service when it is the product's); the product already chosen is cleared, the given service
	 * going back alone.
	 */
	public void onPhotoClick(int position) {
		ProductInfo product = products.get(position);
		// Tapping the checked product clears the choice. Tapping any other product makes it the
		// only choice.
		productInfo = product.isCheck() ? null : product;
		for (ProductInfo item : products) {
			// Compared by reference, so at most the tapped object ends up checked. When the choice
			// is cleared, none is checked.
			item.setIsCheck(item == productInfo);
		}
		adapter.setProducts(products);
		RefreshSender.sendServiceRefresh(productInfo == null ? serviceInfo : serviceOf(product), productInfo);
	}

	@Override
	public void onItemClick(int position) {
		// The service goes along only when serviceOf finds it is this product's own.
		ProductPageOpener.open(serviceOf(products.get(position)), products.get(position));
	}

	@Override
	public void onItemLongClick(int position) {
	}

	@Override
	public void onLoadResult(int position, Bundle data) {
	}

	@Override
	public void releaseResources() {
	}
}
