/*
 * Binds products to rows that show name, start and end times and unit price. Row taps and long
 * presses reach the ItemActionListener when one is set before binding. The detail text of each row
 * reports its position to the host fragment's onGiftCardChosen.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.treasure.ProductListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;

public class ProductListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ProductInfo selectedProduct;
    ProductListFragment host;
    private List<ProductInfo> products;
    ItemActionListener listener;

    public ProductListAdapter(ProductListFragment host, LayoutInflater inflater) {
        this.host = host;
        this.inflater = inflater;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
        this.notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public ProductViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(this, inflater.inflate(R.layout.view_product, parent, false));
    }

    public void bindItemHolder(ProductViewHolder holder, int position) {
        // Overwritten on each bind; it only holds the product for the row being filled.
        selectedProduct = products.get(position);
        holder.nameText.setText(selectedProduct.getProduct());
        holder.startText.setText(selectedProduct.getTimeline_start());
        holder.endText.setText(selectedProduct.getTimeline_end());
        holder.priceText.setText("￥ " + selectedProduct.getPriceUnit());
        // The time row hides only when both start and end are empty; a null value counts as not
        // empty, so the row stays visible.
        holder.layout.setVisibility("".equals(selectedProduct.getTimeline_start()) && "".equals(selectedProduct.getTimeline_end()) ? View.GONE : View.VISIBLE);

        // Rows bound before setListener runs get no row handlers until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ProductItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new ProductItemLongClickListener(this, position));
        }

        // Attached on every bind, whether or not a listener is set.
        holder.detailButton.setOnClickListener(new ProductButtonClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
