/*
 * Shows a list of orders followed by one footer that offers a two-way choice and two actions. The
 * choice is kept in the checked field. OrderCheckListener and OrderUncheckListener change it, and
 * OrderSubmitListener passes it to the fragment's submit. OrderRefreshListener calls the
 * fragment's refresh, and setOrders replaces the list and rebinds every row.
 */
package org.garrorio.app.model.adapter2;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.ui.fragment.DiscountPackageFragment;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = TYPE_ITEM + 1;
	
	/**
	 * Package-visible so the footer's refresh and submit listeners can reach the fragment.
	 */
	DiscountPackageFragment controller;
	
	private LayoutInflater inflater;
	private List<OrderInfo> orders;
	/**
	 * Holds the order bound most recently; every item bind overwrites it.
	 */
	private OrderInfo selectedOrder;
	
	/**
	 * Starts true and survives rebinds, because the footer redraws its icons from it on each bind.
	 */
	boolean checked = true;
	
	public OrderAdapter(DiscountPackageFragment controller, LayoutInflater inflater) {
		this.controller = controller;
		this.inflater = inflater;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// One row per order plus the footer; a null list still yields the footer alone.
		return orders != null ? orders.size() + 1 : 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		if (getItemCount() - 1 == position)
			return TYPE_FOOTER;
		
		return TYPE_ITEM;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_ITEM) {
			// Only item positions reach here, so position is always below orders.size().
			selectedOrder = orders.get(position);
			
			OrderItemHolder mHolder = (OrderItemHolder) holder;
			
			// The status area shows for combo, cooperate and gift products, and the price area
			// hides for combo and cooperate. A gift therefore shows both, and any other type shows
			// only the price.
			mHolder.statusContainer.setVisibility(
					ProductInfo.TYPE_COMBO == selectedOrder.getProduct().getType() || ProductInfo.TYPE_COOPERATE == selectedOrder.getProduct().getType() || ProductInfo.TYPE_GIFT == selectedOrder.getProduct().getType() ? View.VISIBLE : View.GONE);
			mHolder.priceContainer.setVisibility(
					ProductInfo.TYPE_COMBO != selectedOrder.getProduct().getType() && ProductInfo.TYPE_COOPERATE != selectedOrder.getProduct().getType() ? View.VISIBLE : View.GONE);
			
			mHolder.price.setText("￥ " + selectedOrder.getProduct().getRef_price());
			// The strike-through flag is ORed into the current flags, so binding the same holder
			// again leaves it set just once.
			mHolder.price.getPaint().setFlags(mHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			
			// Only the first order row shows this label.
			mHolder.indexText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			
			mHolder.name.setText(selectedOrder.getProduct().getProduct());
			mHolder.quantity.setText("￥ " + selectedOrder.getProduct().getPriceUnit());
			mHolder.appointTime.setText(selectedOrder.getAppointTime());
		}
		else {
			OrderFooterHolder mHolder = (OrderFooterHolder) holder;
			
			/* 勾选 */ 
			mHolder.yesIcon.setImageResource(
					checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
			mHolder.noIcon.setImageResource(
					!checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
			
			mHolder.options.setVisibility(View.GONE);
			
			// New listeners are built on each bind. The check pair receives the holder so it can
			// redraw the icons at once, without a rebind.
			mHolder.yesContainer.setOnClickListener(new OrderCheckListener(this, mHolder));
			mHolder.noContainer.setOnClickListener(new OrderUncheckListener(this, mHolder));
			mHolder.yesText.setOnClickListener(new OrderRefreshListener(this));
			// Submit passes the checked value read at tap time to the fragment.
			mHolder.noText.setOnClickListener(new OrderSubmitListener(this));
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		
		if (viewType == TYPE_ITEM)
			holder = new OrderItemHolder(this, inflater.inflate(R.layout.order_item, parent, false));
		else
			holder = new OrderFooterHolder(this, inflater.inflate(R.layout.order_footer, parent, false));
		
		return holder;
	}
}
