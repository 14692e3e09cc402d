/*
 * Lists the user's products from the bag request for one type. initData parses the type, which the
 * adapter and the request then share. Pages are appended to items and shown through the adapter.
 * The adapter calls back into onProductAction, which opens a product's gift card detail.
 */
package org.garrorio.app.control.fragment.page;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.PagedListFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.listing.ProductAdapter;

/**
 * 百宝箱的一页: current_type 2 未使用, 1 历史. 未使用的产品可以打开其礼品卡详情.
 */
public class TreasureBoxController extends PagedListFragment<ProductInfo> {

    /**
     * Parsed in initData and 0 before that; it picks which products the bag request returns.
     */
    private int type;// 产品类型
    private ProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_controller;
    }

    @Override
    protected RecyclerView.Adapter newAdapter(LayoutInflater inflater) {
        // The adapter gets this fragment so that its rows can call onProductAction.
        adapter = new ProductAdapter(this, inflater, type);
        return adapter;
    }

    @Override
    public void initData(Bundle data) {
        super.initData(data);
        type = Integer.parseInt(data.getString("current_type"));
    }

    @Override
    public void loadInBackground(int position) {
        // Uses the inherited page field; the reply lands in response for addPage.
        response = SecretaryApi.getMyBag(type, page);
    }

    @Override
    protected int addPage(String data) {
        GsonProduct result = gson.fromJson(data, GsonProduct.class);
        // An absent product list leaves items unchanged, while the page count is still returned.
        if (result.getProduct_list() != null) items.addAll(result.getProduct_list());
        return result.getTotal_page();
    }

    @Override
    protected void showItems() {
        adapter.setProducts(items);
    }

    /**
     * 未使用的产品: 打开礼品卡详情.
     */
    public void onProductAction(int position) {
        // The position indexes items, so it must come from the adapter showing this same list. The
        // product's own type, not this page's type, goes to the detail page.
        PageRouter.openGiftCardDetail(items.get(position).getType(), items.get(position));
    }
}
