/*
 * Shows a list of orders followed by one footer row that holds a select and deselect pair, a star
 * toggle, and edit and confirm buttons. The footer listeners change the package fields selectedAll
 * and starred and repaint the footer in place. The host reads those values back through
 * onConfirmClick and isStarred.
 */
package org.garrorio.app.model.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.call.OrderFragment;

public class OrderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: onCreateViewHolder inflates the item layout for TYPE_ITEM and the footer
     * layout for any other type.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 1;
    private boolean editMode;
    private LayoutInflater inflater;
    private OrderInfo selectedOrder;
    OrderFragment host;
    /**
     * Starts true, so the first choice of the footer pair is highlighted until the user picks the
     * second.
     */
    boolean selectedAll = true;
    boolean starred = true;
    private List<OrderInfo> orders;

    public OrderFooterAdapter(OrderFragment host, LayoutInflater inflater) {
        this.host = host;
        this.inflater = inflater;
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the footer's star toggle shows or hides only on the footer's
     * next bind, for example after setOrders.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isStarred() {
        return starred;
    }

    // One extra row for the footer.
    @Override
    public int getItemCount() {
        // With 3 orders this gives 4 rows: positions 0 to 2 are orders and position 3 is the
        // footer. A null list still yields the footer alone.
        return orders == null ? 1 : orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is the footer, so item positions map straight onto indices in orders.
        if (position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            selectedOrder = orders.get(position);
            OrderItemViewHolder orderHolder = (OrderItemViewHolder) holder;
            // The reference price row shows for combo, cooperate and gift products. The delivery
            // row hides only for combo and cooperate, so gift products show both rows.
            orderHolder.typeLayout.setVisibility(ProductInfo.TYPE_COMBO == selectedOrder.getProduct().getType() ||
                    ProductInfo.TYPE_COOPERATE == selectedOrder.getProduct().getType() ||
                    ProductInfo.TYPE_GIFT == selectedOrder.getProduct().getType() ? View.VISIBLE : View.GONE);
            orderHolder.deliveryLayout.setVisibility(ProductInfo.TYPE_COMBO == selectedOrder.getProduct().getType() ||
                    ProductInfo.TYPE_COOPERATE == selectedOrder.getProduct().getType() ? View.GONE : View.VISIBLE);
            orderHolder.refPriceText.setText("￥ " + selectedOrder.getProduct().getRef_price());
            orderHolder.refPriceText.getPaint().setFlags(orderHolder.refPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The index label appears on the first order row only.
            orderHolder.indexText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            orderHolder.nameText.setText(selectedOrder.getProduct().getProduct());
            orderHolder.priceText.setText("￥ " + selectedOrder.getProduct().getPriceUnit());
            orderHolder.timeText.setText(selectedOrder.getAppointTime());
        } else {
            OrderFooterViewHolder footerHolder = (OrderFooterViewHolder) holder;
            // The two check icons always take opposite colours, so the pair works as a two-way
            // choice driven by selectedAll.
            footerHolder.firstCheck.setImageResource(selectedAll ? R.drawable.yellow_star_icon : R.drawable.grey_star_icon);
            footerHolder.secondCheck.setImageResource(selectedAll ? R.drawable.grey_star_icon : R.drawable.yellow_star_icon);
            footerHolder.starIcon.setImageResource(starred ? R.drawable.yellow_star_icon_on : R.drawable.grey_star_icon_on);
            footerHolder.toggleLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // Listeners are built anew on every bind so that they hold the holder now showing the
            // footer.
            footerHolder.firstCheckArea.setOnClickListener(new OrderSelectAllListener(this, footerHolder));
            footerHolder.secondCheckArea.setOnClickListener(new OrderDeselectAllListener(this, footerHolder));
            footerHolder.toggleLayout.setOnClickListener(new OrderStarToggleListener(this, footerHolder));
            footerHolder.editText.setOnClickListener(new OrderEditListener(this));
            footerHolder.confirmText.setOnClickListener(new OrderConfirmListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? new OrderItemViewHolder(this, inflater.inflate(R.layout.view_order_item, parent, false)) : new OrderFooterViewHolder(this, inflater.inflate(R.layout.view_order_footer, parent, false));
    }

}
