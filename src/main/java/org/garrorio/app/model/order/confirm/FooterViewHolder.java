/*
 * Caches the order-confirmation footer's views: the invoice row and details, total price text, the
 * two payment rows with their check icons, and the submit button. OrderConfirmAdapter fills them
 * on bind, and the payment and invoice listeners repaint the icons through this holder.
 */
package org.garrorio.app.model.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class FooterViewHolder extends RecyclerView.ViewHolder {

    final OrderConfirmAdapter adapter;
    RelativeLayout invoiceRow;
    LinearLayout invoiceDetailContainer;
    TextView totalPriceText;
    ImageView invoiceCheckIcon;
    RelativeLayout onlinePayRow;
    RelativeLayout offlinePayRow;
    ImageView onlinePayIcon;
    ImageView offlinePayIcon;
    TextView submitButton;

    public FooterViewHolder(OrderConfirmAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The invoice row and its check icon use generic ids; InvoiceToggleListener and the
        // adapter treat them as the invoice toggle.
        invoiceRow = (RelativeLayout) itemView.findViewById(R.id.relative_left);
        invoiceDetailContainer = (LinearLayout)itemView.findViewById(R.id.order_invoice_detail_container);
        totalPriceText= (TextView) itemView.findViewById(R.id.order_confirm_total_price);
        invoiceCheckIcon = (ImageView)itemView.findViewById(R.id.image_left);
        onlinePayRow= (RelativeLayout) itemView.findViewById(R.id.order_online_pay_row);
        offlinePayRow= (RelativeLayout) itemView.findViewById(R.id.order_offline_pay_row);
        onlinePayIcon = (ImageView)itemView.findViewById(R.id.order_online_pay_check);
        offlinePayIcon = (ImageView)itemView.findViewById(R.id.order_offline_pay_check);
        submitButton = (TextView) itemView.findViewById(R.id.oc_submit_button);
    }
}
