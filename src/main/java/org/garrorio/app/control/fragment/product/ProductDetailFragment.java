/*
 * Shows a product's detail and lets the user choose it. initData parses the service and the
 * product, initContent builds an adapter around the product, and a -1 load fills in the contents.
 * The adapter reports clicks to onItemClick, and a click on its last row sends the product back
 * with the service it came from.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.ProductDetailAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 产品详情: banner, title and the product's contents. The footer row chooses the product and
 * sends it back with the service it came from.
 */
public class ProductDetailFragment extends BaseFragment implements ItemActionListener {

	private Gson gson;
	/**
	 * Filled for position -1 in loadInBackground and read for that position in onLoadFinished.
	 */
	private BaseInfo response;

	/**
	 * Used only to send back with the chosen product.
	 */
	private ServiceInfo serviceInfo;
	private ProductInfo productInfo;

	private RecyclerView detailList;
	private ProductDetailAdapter adapter;

	@Override
	public void bindListeners() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_product_detail;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		detailList.setLayoutManager(layoutManager);
		adapter = new ProductDetailAdapter(getActivity(), inflater, productInfo);
		// The adapter reports row clicks to onItemClick.
		adapter.setItemListener(this);
		detailList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		serviceInfo = gson.fromJson(data.getString("service_info"), ServiceInfo.class);
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
	}

	@Override
	public void initViews(View rootView) {
		detailList = (RecyclerView) rootView.findViewById(R.id.product_detail_list);
	}

	@Override
	public void loadInBackground(int page) {
		// The product's id and its own type pick the contents.
		if (page == -1) response = SecretaryApi.getContentDetail(productInfo.getProductId(), productInfo.getType());
	}

	@Override
	public void onLoadFinished(int page) {
		if (page == -1) {
			// On failure the server's message is shown and the contents stay unset.
			if (200 != response.getCode()) {
				DialogHelper.showToast(getActivity(), response.getMessage());
				return;
			}
			// ContentListTypeToken tells Gson to build a List<ProductContentInfo>.
			List<ProductContentInfo> contents = gson.fromJson(response.getData(), new ContentListTypeToken().getType());
			adapter.setContents(contents);
		}
	}

	@Override
	public void onItemClick(int position) {
		// 最后一行为选择按钮
		if (position == adapter.getItemCount() - 1) {
			// Sending leaves this page open; only the service refresh is sent.
			RefreshSender.sendServiceRefresh(serviceInfo, productInfo);
		}
	}

	@Override
	public void onItemLongClick(int position) {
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
