/*
 * Lists the orders to choose from, followed by one footer row that holds a select/deselect choice
 * plus action and submit buttons. setOrders stores the list and triggers a full rebind; each order
 * row is filled from its product, and the footer is repainted from the checked flag. The footer's
 * listeners share this adapter's checked flag and host fragment: the two choice rows change the
 * flag in place, the action text calls the host, and submit passes the flag to the host.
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
import org.garrorio.app.control.fragment.product.MerchantDetailFragment;

public class OrderSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private List<OrderInfo> orders;

	/**
	 * Shared choice state read and written by the footer's listeners; it starts true, so the
	 * select icon shows as chosen until the deselect row is tapped, and setOrders does not reset
	 * it.
	 */
	boolean checked = true;

	private OrderInfo currentOrder;
	MerchantDetailFragment host;

	private LayoutInflater inflater;

	public OrderSelectAdapter(MerchantDetailFragment host, LayoutInflater inflater) {
		super();
		this.host = host;
		this.inflater = inflater;
	}


	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// One extra slot is kept for the footer, so a null list still yields the footer alone:
		// null gives 1, three orders give 4.
		return (orders == null) ? 0+1 : orders.size()+1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position is the footer; with three orders, positions 0 to 2 are items and
		// 3 is the footer.
		return position == getItemCount()-1 ? TYPE_FOOTER : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(getItemViewType(position) == TYPE_ITEM) {
			// Item positions map straight to list indices; this branch is reached only when the
			// list is non-null, because only then is the count above 1.
			currentOrder = orders.get(position);

			OrderSelectViewHolder itemHolder = (OrderSelectViewHolder) holder;
			// The discount block shows for combo, cooperate and gift products, while the action
			// block below hides for combo and cooperate only, so a gift product shows both.
			itemHolder.discountBlock.setVisibility((ProductInfo.TYPE_COMBO == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_COOPERATE == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_GIFT == currentOrder.getProduct().getType())
							? View.VISIBLE : View.GONE);
			itemHolder.actionBlock.setVisibility((ProductInfo.TYPE_COMBO == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_COOPERATE == currentOrder.getProduct().getType())
							? View.GONE : View.VISIBLE);

			itemHolder.refPrice.setText("￥ "+currentOrder.getProduct().getRef_price());
			// Strike-through is OR-ed into the existing paint flags, so the flags already set are
			// kept.
			itemHolder.refPrice.getPaint().setFlags(itemHolder.refPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// Only the first order row shows this view.
			itemHolder.indexText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			itemHolder.productName.setText(currentOrder.getProduct().getProduct());
			itemHolder.priceUnit.setText("￥ "+currentOrder.getProduct().getPriceUnit());
			itemHolder.appointTime.setText(currentOrder.getAppointTime());
		}
		//设置footer
		else{
			// SelectClickListener and DeselectClickListener change the choice without rebinding.
			final OrderSelectFooterViewHolder footerHolder = (OrderSelectFooterViewHolder) holder;
			//设置选择图标
			footerHolder.selectIcon.setImageResource(checked ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
			footerHolder.deselectIcon.setImageResource(!checked ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);


			//初始化footer的状态，默认都不显示
			footerHolder.actionsBlock.setVisibility(View.GONE);

			//点击选择区域
			footerHolder.selectRow.setOnClickListener(new SelectClickListener(this, footerHolder));
			// Fresh listeners are attached on each bind and capture this holder, so their icon
			// updates land on the footer view currently shown.
			footerHolder.deselectRow.setOnClickListener(new DeselectClickListener(this, footerHolder));

			footerHolder.selectText.setOnClickListener(new ActionClickListener(this));

			footerHolder.submitText.setOnClickListener(new SubmitSelectedListener(this));

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM)
			return new OrderSelectViewHolder(this, inflater.inflate(R.layout.order_select_row, parent, false));
		else
			return new OrderSelectFooterViewHolder(this, inflater.inflate(R.layout.order_select_footer_row, parent, false));
	}

}
