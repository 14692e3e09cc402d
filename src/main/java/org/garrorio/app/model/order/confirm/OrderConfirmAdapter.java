/*
 * Lists the orders being confirmed, followed by one footer showing the total price, a choice of
 * online or offline payment and an optional invoice toggle. setOrders and setTotalPrice each store
 * a value and rebind everything; setTotalPrice also clears the invoice choice. The footer's
 * listeners share this adapter's payOnline and invoiceSelected flags and its callback fragment,
 * and submit hands both flags to that fragment.
 */
package org.garrorio.app.model.order.confirm;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.pay.OrderConfirmFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

public class OrderConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private List<OrderInfo> orders;
	private OrderInfo currentOrder;

	/**
	 * Starts false and is reset to false by every setTotalPrice call; InvoiceToggleListener flips
	 * it.
	 */
	boolean invoiceSelected;
	/**
	 * Neither setter resets this flag, so a payment choice survives rebinds.
	 */
	boolean payOnline = true;

	private float totalPrice;

	private LayoutInflater inflater;
	OrderConfirmFragment callback;
	public OrderConfirmAdapter(OrderConfirmFragment listener, LayoutInflater inflater) {
		super();
		this.callback = listener;
		this.inflater = inflater;
	}



	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
		// A new total drops any earlier invoice choice, so the footer repaints the invoice icon
		// unchecked.
		this.invoiceSelected = false;

		notifyDataSetChanged();
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// The extra slot is the footer; a null list gives just the footer, and two orders give 3.
		return (orders == null) ? 0+1 : orders.size()+1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == getItemCount()-1 ? TYPE_FOOTER : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(getItemViewType(position) == TYPE_ITEM) {
			// Item positions equal list indices because the footer is last.
			currentOrder = orders.get(position);

			OrderItemViewHolder itemHolder = (OrderItemViewHolder) holder;
			// Reference price shows for combo, cooperate and gift products, while the info and
			// action containers below hide for combo and cooperate, so a gift product shows all
			// three.
			itemHolder.refPrice.setVisibility((ProductInfo.TYPE_COMBO == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_COOPERATE == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_GIFT == currentOrder.getProduct().getType())
							? View.VISIBLE : View.GONE);
			itemHolder.infoContainer.setVisibility((ProductInfo.TYPE_COMBO == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_COOPERATE == currentOrder.getProduct().getType())
							? View.GONE : View.VISIBLE);
			itemHolder.actionContainer.setVisibility((ProductInfo.TYPE_COMBO == currentOrder.getProduct().getType()
							|| ProductInfo.TYPE_COOPERATE == currentOrder.getProduct().getType())
							? View.GONE : View.VISIBLE);
			itemHolder.refPrice.setText("￥ "+currentOrder.getProduct().getRef_price());
			// OR-ing keeps the existing paint flags and adds strike-through.
			itemHolder.refPrice.getPaint().setFlags(itemHolder.refPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			itemHolder.topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			itemHolder.productName.setText(currentOrder.getProduct().getProduct());
			itemHolder.productDescription.setText(currentOrder.getProduct().getDescription());

			itemHolder.priceUnit.setText("￥ "+currentOrder.getProduct().getPriceUnit());
			itemHolder.appointTime.setText(currentOrder.getAppointTime());
			itemHolder.address.setText(currentOrder.getAddress());
			// The thumbnail URL is the product photo path appended to the thumb base URL, with the
			// small default drawable given for both fallback arguments.
			ImageRequestManager.getInstance().displayImageDefaultScale(
							AppConfig.productThumbUrl + currentOrder.getProduct().getProductPhotoUrl(),
							itemHolder.productImage, R.drawable.default_product_small,
							R.drawable.default_product_small);
		}
		//设置footer
		else{
			// Online payment is selected until a row listener changes it, without rebinding.
			final FooterViewHolder footerHolder = (FooterViewHolder) holder;
			//设置支付方式图标
			footerHolder.onlinePayIcon.setImageResource(payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
			footerHolder.offlinePayIcon.setImageResource(!payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);

			//点击选择支付方式
			footerHolder.onlinePayRow.setOnClickListener(new SelectOnlinePayListener(this,footerHolder));
			footerHolder.offlinePayRow.setOnClickListener(new SelectOfflinePayListener(this,footerHolder));

			// Fresh listeners are created on each footer bind, each tied to this holder.
			footerHolder.submitButton.setOnClickListener(new SubmitClickListener(this));

			//设置订单总价值
			footerHolder.totalPriceText.setText("￥ "+totalPrice);

			// A total of exactly zero hides the invoice details and sets no invoice listener, so
			// invoiceSelected keeps its last value; any other total, negative included, shows
			// them.
			if(0.0F == totalPrice){
				footerHolder.invoiceDetailContainer.setVisibility(View.GONE);
			}else{
				footerHolder.invoiceDetailContainer.setVisibility(View.VISIBLE);
				footerHolder.invoiceCheckIcon.setImageResource(invoiceSelected ? R.drawable.checked_square : R.drawable.check_square);
				footerHolder.invoiceRow.setOnClickListener(new InvoiceToggleListener(this,footerHolder));
			}




		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM)
			return new OrderItemViewHolder(this, inflater.inflate(R.layout.order_confirm_item, parent, false));
		else
			return new FooterViewHolder(this, inflater.inflate(R.layout.order_confirm_footer, parent, false));
	}

}
