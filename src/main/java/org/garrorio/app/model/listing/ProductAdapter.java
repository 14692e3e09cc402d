/*
 * Feeds a RecyclerView with one row per ProductInfo, all from one layout. Binding fills the title,
 * timeline start and end, and price. It shows the action text only for type 2 and hides the
 * timeline row when both ends are empty. Taps and long presses go to the optional
 * ItemActionListener, while the action text always reports to the controller.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.page.TreasureBoxController;
import org.garrorio.app.model.adapter.ItemActionListener;

public class ProductAdapter extends RecyclerView.Adapter {

    private List<ProductInfo> products;
    /**
     * Scratch slot for the product being bound, overwritten on each bind.
     */
    private ProductInfo product;
    private LayoutInflater inflater;
    /**
     * Package-visible so ProductClickListener and ProductLongClickListener can read it at tap
     * time.
     */
    ItemActionListener listener;
    /**
     * Package-visible so ProductActionListener can call onProductAction on it.
     */
    TreasureBoxController controller;
    /**
     * Fixed at construction; only the value 2 shows the action text on every row.
     */
    private int type;

    public ProductAdapter(TreasureBoxController controller, LayoutInflater inflater, int type) {
        this.controller = controller;
        this.inflater = inflater;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createProductHolder(viewGroup, i);
    }

    public ProductHolder createProductHolder(ViewGroup viewGroup, int i) {
        return new ProductHolder(this, inflater.inflate(R.layout.listitem_product, viewGroup, false));
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindProductHolder((ProductHolder) holder, i);
    }

    public void bindProductHolder(ProductHolder holder, int index) {
        product = products.get(index);

        holder.titleText.setText(product.getProduct());
        holder.startText.setText(product.getTimeline_start());
        holder.endText.setText(product.getTimeline_end());
        holder.priceText.setText("￥ " + product.getPriceUnit());
        // Type 2 shows the action text on every row; type 1, for example, hides it on every row.
        holder.actionText.setVisibility(2 == type ? View.VISIBLE : View.GONE);
        // the timeline row is hidden only when both start and end are empty
        holder.container.setVisibility(("".equals(product.getTimeline_start()) && "".equals(product.getTimeline_end())) ?
                View.GONE : View.VISIBLE);
        // With no listener set, rows get no click or long-click handlers; the action-text handler
        // below is attached either way.
        if (null != listener) {
            holder.itemView.setOnClickListener(new ProductClickListener(this, index));
            holder.itemView.setOnLongClickListener(new ProductLongClickListener(this, index));
        }
        holder.actionText.setOnClickListener(new ProductActionListener(this, index));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setProducts supplies a list.
        return null == products ? 0 : products.size();
    }
}
