/*
 * Lists the unused products in the user's treasure box, one page at a time, on top of
 * PagedListFragment. It supplies the request for the current page, parses each reply into items
 * and returns the total page count, and passes the items to its adapter. Choosing a gift card
 * opens the gift-card detail page for that product's type.
 */
package org.garrorio.app.control.fragment.treasure;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.PagedListFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.adapter.ProductListAdapter;
import org.garrorio.app.model.api.SecretaryApi;

/**
 * 百宝箱 (首页入口): 未使用的产品, 详情打开礼品卡页.
 */
public class ProductListFragment extends PagedListFragment<ProductInfo> {

    /**
     * 百宝箱中未使用的产品
     */
    private static final int TYPE_UNUSED = 2;

    private ProductListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_treasure_product_list;
    }

    @Override
    protected RecyclerView.Adapter newAdapter(LayoutInflater inflater) {
        adapter = new ProductListAdapter(this, inflater);
        return adapter;
    }

    @Override
    public void loadInBackground(int position) {
        response = SecretaryApi.getMyBag(TYPE_UNUSED, page);
    }

    @Override
    protected int addPage(String data) {
        // Adds this page's products to items and returns total_page. A reply with no product list
        // adds nothing but still reports the count.
        GsonProduct result = gson.fromJson(data, GsonProduct.class);
        if (result.getProduct_list() != null) items.addAll(result.getProduct_list());
        return result.getTotal_page();
    }

    @Override
    protected void showItems() {
        adapter.setProducts(items);
    }

    /**
     * 打开所选产品的礼品卡详情.
     */
    public void onGiftCardChosen(int position) {
        PageRouter.openGiftCardDetail(items.get(position).getType(), items.get(position));
    }
}
