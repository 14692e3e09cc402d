/*
 * Feeds a RecyclerView with one row per OrderInfo plus a footer action row in the last position.
 * Order rows show the product name, prices and appointment time, with the discount and refund
 * sections toggled by product type. The footer keeps a two-way choice in the shared checked field.
 * The select listeners change that field and redraw the icons in place, and SubmitListener passes
 * it to the controller.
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

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderInfo> orders;
    /**
     * Scratch slot for the order being bound, overwritten on each bind.
     */
    private OrderInfo order;
    private LayoutInflater inflater;
    /**
     * Package-visible so RefreshListener and SubmitListener can call refresh and submit on it.
     */
    OrderController controller;
    /**
     * Shared with SelectLeftListener, SelectRightListener and SubmitListener; true means the left
     * choice is selected.
     */
    boolean checked = true;

    private final int itemViewType = 0;
    private final int footerViewType = 1;

    public OrderAdapter(OrderController controller, LayoutInflater inflater){
        this.controller = controller;
        this.inflater = inflater;
    }

    public void setOrders(List<OrderInfo> orders){
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot beyond the orders for the footer: two orders give 3, and a null list gives 1,
        // the footer alone.
        return null == orders ? 1 : (orders.size() + 1);
    }

    // the last position always holds the action bar
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? footerViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if(getItemViewType(i) == itemViewType) {
            order = orders.get(i);
            OrderItemHolder orderHolder = (OrderItemHolder)holder;
            // The discount section shows for combo, cooperate and gift products, and the refund
            // section hides for combo and cooperate. So a gift shows both, a combo shows only
            // discount, and any other type shows only refund.
            orderHolder.discountLayout.setVisibility((ProductInfo.TYPE_COMBO == order.getProduct().getType() || ProductInfo.TYPE_COOPERATE == order.getProduct().getType() || ProductInfo.TYPE_GIFT == order.getProduct().getType())?View.VISIBLE:View.GONE);
            orderHolder.refundLayout.setVisibility((ProductInfo.TYPE_COMBO == order.getProduct().getType() || ProductInfo.TYPE_COOPERATE == order.getProduct().getType())?View.GONE:View.VISIBLE);
            orderHolder.oldPriceText.setText("￥ " + order.getProduct().getRef_price());
            // OR-ing in the strike-through flag crosses out the reference price while keeping the
            // paint's existing flags.
            orderHolder.oldPriceText.getPaint().setFlags(orderHolder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Only the first order row shows its index text.
            orderHolder.indexText.setVisibility(i != 0?View.GONE:View.VISIBLE);
            orderHolder.nameText.setText(order.getProduct().getProduct());
            orderHolder.priceText.setText("￥ " + order.getProduct().getPriceUnit());
            orderHolder.timeText.setText(order.getAppointTime());
        }else{
            OrderActionHolder actionHolder = (OrderActionHolder)holder;
            // Icons follow checked at bind time; after that the select listeners update them
            // directly, without a rebind.
            actionHolder.leftCheck.setImageResource(checked ?
                    R.drawable.com_pay_select_state_blue : R.drawable.com_pay_select_state_blue_unselect);
            actionHolder.rightCheck.setImageResource(!checked ?
                    R.drawable.com_pay_select_state_blue : R.drawable.com_pay_select_state_blue_unselect);
            actionHolder.actionLayout.setVisibility(View.GONE);
            // The select listeners receive this holder so they can redraw its icons themselves.
            actionHolder.leftButton.setOnClickListener(new SelectLeftListener(this, actionHolder));
            actionHolder.rightButton.setOnClickListener(new SelectRightListener(this, actionHolder));
            // The labels act as commands: the left one asks the controller to refresh, and the
            // right one submits the current choice.
            actionHolder.leftLabel.setOnClickListener(new RefreshListener(this));
            actionHolder.rightLabel.setOnClickListener(new SubmitListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return type == itemViewType ?
                new OrderItemHolder(this, inflater.inflate(R.layout.listitem_order, viewGroup, false)) :
                new OrderActionHolder(this, inflater.inflate(R.layout.listitem_button2, viewGroup, false));
    }
}
