/*
 * Binds a list of orders to rows that show product name, prices, appointment time and a check
 * mark. setOrders also sets read-only mode: read-only rows show a reservation icon and ignore taps
 * on the check area. Editable rows show a write icon and send check-area taps to the host's
 * onDetailClick. Row taps and long presses go to the ItemActionListener if one is set.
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
import org.garrorio.app.model.adapter.ItemActionListener;

public class OrderListAdapter extends RecyclerView.Adapter {

    private boolean readOnly;
    private LayoutInflater inflater;
    /**
     * Holds the order for the row being bound and is overwritten on each bind.
     */
    private OrderInfo selectedOrder;
    OrderFragment host;
    private List<OrderInfo> orders;
    ItemActionListener listener;

    public OrderListAdapter(OrderFragment host, LayoutInflater inflater) {
        this.host = host;
        this.inflater = inflater;
    }

    public void setOrders(List<OrderInfo> orders, boolean readOnly) {
        this.orders = orders;
        this.readOnly = readOnly;
        this.notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public OrderViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(this, inflater.inflate(R.layout.view_event, parent, false));
    }

    public void bindItemHolder(OrderViewHolder holder, int position) {
        selectedOrder = orders.get(position);
        // Product types 2 and 3 show the reference price instead of the delivery row.
        holder.typeLayout.setVisibility(ProductInfo.TYPE_COMBO == selectedOrder.getProduct().getType() ||
                ProductInfo.TYPE_COOPERATE == selectedOrder.getProduct().getType() ? View.VISIBLE : View.GONE);
        // deliveryLayout uses the opposite test to typeLayout, so each row shows exactly one of
        // the two.
        holder.deliveryLayout.setVisibility(ProductInfo.TYPE_COMBO == selectedOrder.getProduct().getType() ||
                ProductInfo.TYPE_COOPERATE == selectedOrder.getProduct().getType() ? View.GONE : View.VISIBLE);
        holder.refPriceText.setText("￥ " + selectedOrder.getProduct().getRef_price());
        // strike-through is added to the text's other paint flags
        holder.refPriceText.getPaint().setFlags(holder.refPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.nameText.setText(selectedOrder.getProduct().getProduct());
        holder.priceText.setText("￥" + selectedOrder.getProduct().getPriceUnit());
        holder.timeText.setText(selectedOrder.getAppointTime());
        // The check mark reads the order's own isCheck flag, not any state kept in this adapter.
        holder.checkIcon.setImageResource(selectedOrder.isCheck() ? R.drawable.yellow_star_icon : R.drawable.grey_star_icon);
        holder.actionIcon.setImageResource(readOnly ? R.drawable.reservation_icon : R.drawable.write_icon);

        // Row handlers are attached only if setListener ran before this bind; rows bound earlier
        // get them on their next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new OrderItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new OrderItemLongClickListener(this, position));
        }

        // Setting null in read-only mode also clears a handler left on a recycled holder from an
        // editable bind.
        holder.checkArea.setOnClickListener(readOnly ? null : new OrderButtonClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((OrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
