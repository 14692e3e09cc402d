/*
 * Shows a gift card's contents. initData parses the type and the product from the arguments, and
 * initContent attaches an adapter that starts out empty. A load at position -1 then fetches the
 * contents with the product's id and the passed type. onLoadFinished parses the reply into a list
 * for the adapter. response is set in loadInBackground and read in onLoadFinished, so the two must
 * run in that order for the same position.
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
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter2.ProductContentAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 礼品卡详情: the gift card's contents as picture cards.
 */
public class GiftCardDetailFragment extends BaseFragment {

	private Gson gson;
	/**
	 * Set only for position -1 and read only for that position.
	 */
	private BaseInfo response;

	/** 产品类型, 随产品一起传入 */
	private int type;
	private ProductInfo productInfo;

	private RecyclerView contentList;
	private ProductContentAdapter adapter;

	@Override
	public void bindListeners() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_gift_card_detail;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		contentList.setLayoutManager(layoutManager);
		// The adapter has no contents until a successful -1 load sets them.
		adapter = new ProductContentAdapter(inflater);
		contentList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		// A missing or non-numeric current_type throws NumberFormatException.
		type = Integer.parseInt(data.getString("current_type"));
		// product_info must hold a product JSON object, because loadInBackground reads its id.
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
	}

	@Override
	public void initViews(View rootView) {
		contentList = (RecyclerView) rootView.findViewById(R.id.gift_card_content_list);
	}

	@Override
	public void loadInBackground(int page) {
		// Only position -1 is handled; other positions leave response as it was.
		if (page == -1) response = SecretaryApi.getContentDetail(productInfo.getProductId(), type);
	}

	@Override
	public void onLoadFinished(int page) {
		if (page == -1) {
			// A non-200 code shows the server's message and leaves the list as it was.
			if (200 != response.getCode()) {
				DialogHelper.showToast(getActivity(), response.getMessage());
				return;
			}
			// ContentListTypeToken gives Gson the List<ProductContentInfo> type for the data
			// string.
			List<ProductContentInfo> contents = gson.fromJson(response.getData(), new ContentListTypeToken().getType());
			adapter.setContents(contents);
		}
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
