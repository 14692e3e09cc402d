/*
 * Shows recommended products in a vertical list and fetches them from the server one page at a
 * time. Each load carries a position code through onPreLoad, loadInBackground and onLoadFinished:
 * -1 goes back to page 1 and replaces the list, and 1, passed by loadNextPage, appends the next
 * page. The fragment registers itself with a NextPageScrollListener, which is given loadNextPage.
 * The page, hasMore and loading fields are shared by those steps, so a next-page request starts
 * only when the last reply said more pages exist and no load is running. Tapping a row passes the
 * product to ProductPageOpener with no service.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.SpecialAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 推荐产品: the recommended products as banners, page by page. A banner opens the product's
 * detail page.
 */
public class RecommendProductFragment extends BaseFragment implements ItemActionListener, NextPageLoader {

	private Gson gson;
	/**
	 * Holds the raw reply between steps: loadInBackground stores it and onLoadFinished reads it
	 * afterwards.
	 */
	private BaseInfo response;

	private List<ProductInfo> specials;

	/** 下一次请求的页码 */
	private int page;
	private boolean hasMore;
	private boolean loading;

	private RecyclerView specialList;
	private LinearLayoutManager layoutManager;
	private SpecialAdapter adapter;

	@Override
	public void bindListeners() {
		specialList.addOnScrollListener(new NextPageScrollListener(this, layoutManager));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_recommend_product;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		specialList.setLayoutManager(layoutManager);
		adapter = new SpecialAdapter(this, inflater);
		adapter.setListener(this);
		specialList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		specials = new ArrayList<ProductInfo>();
	}

	@Override
	public void initViews(View rootView) {
		specialList = (RecyclerView) rootView.findViewById(R.id.recommend_list);
	}

	@Override
	public void onPreLoad(int position) {
		// Set before the request so loadNextPage ignores scrolling while a load runs. Only code -1
		// rewinds page to 1 and clears hasMore, so a next-page load keeps the number the previous
		// reply moved it to.
		loading = true;
		if (position == -1) {
			page = 1;
			hasMore = false;
		}
	}

	@Override
	public void loadInBackground(int position) {
		// -1: 第一页; 1: 下一页
		response = SecretaryApi.getRecommend(page);
	}

	@Override
	public void onLoadFinished(int position) {
		loading = false;
		// Any code other than 200 shows the server message and stops. loading has already been
		// cleared, so a later scroll can request the same page again.
		if (200 != response.getCode()) {
			DialogHelper.showToast(getActivity(), response.getMessage());
			return;
		}
		GsonProduct result = gson.fromJson(response.getData(), GsonProduct.class);
		// A first-page load starts a new list and later pages append to it. A reply with no
		// product list adds nothing.
		if (position == -1) specials = new ArrayList<ProductInfo>();
		if (result.getProduct_list() != null) specials.addAll(result.getProduct_list());
		// For example, on page 1 with total_page 3, hasMore is true and page becomes 2. On page 3
		// the test 3 < 3 is false, so page stays at 3 and no further request is made.
		hasMore = page < result.getTotal_page();
		if (hasMore) ++page;
		adapter.setSpecials(specials);
	}

	@Override
	public void loadNextPage() {
		if (hasMore && !loading) loadWithMessage(1, "正在加载更多");
	}

	@Override
	public void onItemClick(int position) {
		ProductPageOpener.open(null, specials.get(position));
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
