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
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.listing.ProductAdapter;

/**
 * 百宝箱的一页: current_type 2 未使用, 1 历史. 未使用的产品可以打开其礼品卡详情.
 */
public class AddressController extends BaseFragment {

    private BaseInfo response;
    private Gson gson;
    private int type;// 产品类型
    private int page;// 下一次加载的页数
    boolean hasMore;// 是否还有下一页
    List<ProductInfo> products;
    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private TextView emptyText;
    private ProductAdapter adapter;

    @Override
    public void bindListeners() {
        recyclerView.addOnScrollListener(new ProductScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_controller;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(this, inflater, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        type = Integer.parseInt(data.getString("current_type"));
        products = new ArrayList<ProductInfo>();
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
        response = SecretaryApi.getMyBag(type, page);
    }

    @Override
    public void onLoadFinished(int position) {
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else {
            GsonProduct result = gson.fromJson(response.getData(), GsonProduct.class);
            if (-1 == position) products = new ArrayList<ProductInfo>();
            if (result.getProduct_list() != null) products.addAll(result.getProduct_list());
            hasMore = page < result.getTotal_page();
            if (hasMore) ++page;
            adapter.setProducts(products);
        }
        emptyText.setVisibility(products.size() > 0 ? View.GONE : View.VISIBLE);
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

    /**
     * 未使用的产品: 打开礼品卡详情.
     */
    public void onProductAction(int position) {
        PageRouter.openProductPage(products.get(position).getType(), products.get(position));
    }

    @Override
    public void releaseResources() {

    }
}
