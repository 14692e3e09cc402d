/*
 * Binds each order in the list to a card. The product type decides whether the status row or the
 * price row shows, and the order status decides which layout is visible, what image the card
 * shows, which click listener it gets and how far the progress bar fills. Click listeners capture
 * the OrderInfo itself and reach the controller through the package-visible callback field.
 */
package org.garrorio.app.model.listing;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.order.OrderController;

/**
 * Shows one order card per row and forwards card clicks to the controller with that row's order.
 */
public class OrderCardAdapter extends RecyclerView.Adapter {

    /**
     * Null until setOrders is called, and getItemCount treats null as zero rows. The list is
     * stored by reference.
     */
    private List<OrderInfo> orders;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listener classes in this package can call the controller.
     */
    OrderController callback;

    public OrderCardAdapter(OrderController callback, LayoutInflater inflater) {
        this.callback = callback;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OrderCardHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so the cast in onBindViewHolder holds
        // for all positions.
        return (new OrderCardHolder(this, inflater.inflate(R.layout.item_profile_card, parent, false)));
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderCardHolder)holder, position);
    }

    public void bindItem(OrderCardHolder holder, int position) {
        // info.getProduct() is read many times below, so each order must carry a product.
        OrderInfo info = orders.get(position);

        // Product types 2 and 3 show the status row; all other types show the price row instead.
        holder.statusLayout.setVisibility((ProductInfo.TYPE_COMBO == info.getProduct().getType() || ProductInfo.TYPE_COOPERATE == info.getProduct().getType()) ? View.VISIBLE : View.GONE);
        // This is the exact complement of the line above, so exactly one of the status and price
        // rows is visible.
        holder.priceLayout.setVisibility((ProductInfo.TYPE_COMBO == info.getProduct().getType() || ProductInfo.TYPE_COOPERATE == info.getProduct().getType()) ? View.GONE : View.VISIBLE);
        holder.priceText.setText("￥ " + info.getProduct().getRef_price());
        // OR-ing into the current paint flags adds the strike-through and keeps any flags already
        // set.
        holder.priceText.getPaint().setFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.nameText.setText(info.getProduct().getProduct());
        // For STATUS_DEFAULT both texts read as waiting for confirmation. Every other status shows
        // the unit price and the appointment time.
        holder.timeText.setText(OrderInfo.STATUS_DEFAULT == info.getStatus() ? "等待确认" : "￥" + info.getProduct().getPriceUnit());
        holder.statusText.setText(OrderInfo.STATUS_DEFAULT == info.getStatus() ? "等待确认" : info.getAppointTime());

        // Statuses 1 to 8 each show exactly one of these layouts; any other status shows none.
        // INVISIBLE rather than GONE keeps the card height the same for every status.
        holder.timeLayout.setVisibility((OrderInfo.STATUS_DEFAULT == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.remarkLayout.setVisibility((OrderInfo.STATUS_SHOPPING == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.payLayout.setVisibility((OrderInfo.STATUS_PAY_WAIT == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.refundLayout.setVisibility((OrderInfo.STATUS_PAY_ING == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.infoLayout.setVisibility((OrderInfo.STATUS_PAY_ED == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.deliveryLayout.setVisibility((OrderInfo.STATUS_SERVICE == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.actionLayout.setVisibility((OrderInfo.STATUS_DISCUSS == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        holder.footerLayout.setVisibility((OrderInfo.STATUS_FINISH == info.getStatus()) ? View.VISIBLE : View.INVISIBLE);

        // Every branch sets visibility, image and listener, because recycled holders keep the
        // previous order's values. Status 7 hides the card but keeps its previous click listener.
        if (OrderInfo.STATUS_FINISH == info.getStatus()) {
            holder.cardLayout.setVisibility(View.INVISIBLE);
        } else if (OrderInfo.STATUS_PAY_WAIT == info.getStatus()) {
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.productImage.setImageResource(R.drawable.card_payment_bottom);
            // The listener holds this order, not the position, so a click reports the order that
            // was bound here.
            holder.cardLayout.setOnClickListener(new PayClickListener(this, info));
        } else if (OrderInfo.STATUS_SERVICE == info.getStatus()) {
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.productImage.setImageResource(R.drawable.card_judge_delivery);
            holder.cardLayout.setOnClickListener(new EvaluateClickListener(this, info));
        } else {
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.productImage.setImageResource(R.drawable.card_product_bottom);
            // STATUS_DEFAULT and any status not matched above get the general order listener.
            holder.cardLayout.setOnClickListener(new OrderItemClickListener(this, info));
        }

        // Progress rises by 20 per stage: 2→20, 3→40, 4 or 8→60, 5→80, 6 and 7→100, anything else
        // 0.
        if (OrderInfo.STATUS_SHOPPING == info.getStatus()) {
            holder.progressBar.setProgress(20);
        } else if(OrderInfo.STATUS_PAY_WAIT == info.getStatus()) {
            holder.progressBar.setProgress(40);
        } else if(OrderInfo.STATUS_PAY_ING == info.getStatus() || OrderInfo.STATUS_PAY_ED == info.getStatus()) {
            holder.progressBar.setProgress(60);
        } else if(OrderInfo.STATUS_SERVICE == info.getStatus()) {
            holder.progressBar.setProgress(80);
        } else if(OrderInfo.STATUS_DISCUSS == info.getStatus()) {
            holder.progressBar.setProgress(100);
        } else if(OrderInfo.STATUS_FINISH == info.getStatus()) {
            holder.progressBar.setProgress(100);
        } else {
            // Resetting to 0 is needed because a recycled holder would otherwise keep the previous
            // order's progress.
            holder.progressBar.setProgress(0);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return orders == null ? 0 : orders.size();
    }
}
