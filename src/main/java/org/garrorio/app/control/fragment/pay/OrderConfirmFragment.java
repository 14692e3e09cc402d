/*
 * Pays for a set of orders passed in as JSON. initData parses the orders and sums their prices,
 * and initContent gives both to the adapter, so initData must run first. The adapter calls
 * onSubmit, which either asks for a channel through a list dialog (the answer reaches pay through
 * PayChannelCallback) or pays offline at once. pay joins the order ids and sends one merged
 * request, whose reply comes back through PayResultCallback to onPayResult.
 */
package org.garrorio.app.control.fragment.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.product.OrderListTypeToken;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.api.PaymentApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.order.confirm.OrderConfirmAdapter;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 订单支付: 列出 order_list 里的订单和总价, 在线支付(余额, 支付宝, 微信)或线下支付.
 */
public class OrderConfirmFragment extends BaseFragment {

    /**
     * Codes 0 to 2 equal the indexes of the payment dialog's entries, which PayChannelCallback
     * passes straight to pay; 3 is not offered in the dialog and is used only by onSubmit's
     * offline branch.
     */
    static final int PAY_BALANCE = 0;// 余额支付
    static final int PAY_ALIPAY = 1;// 支付宝
    static final int PAY_WECHAT = 2;// 微信
    static final int PAY_OFFLINE = 3;// 线下支付

    private Gson gson;
    private List<OrderInfo> orders;
    /**
     * The sum of every order's unit price, computed once in initData.
     */
    private float totalPrice;

    private RecyclerView recyclerView;
    private OrderConfirmAdapter adapter;

    @Override
    public void bindListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderConfirmAdapter(this, inflater);
        recyclerView.setAdapter(adapter);
        // orders and totalPrice come from initData, so this needs initData to have run before it.
        adapter.setOrders(orders);
        adapter.setTotalPrice(totalPrice);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        // The generic List<OrderInfo> type from OrderListTypeToken lets Gson build typed orders;
        // order_list must be a JSON array of orders.
        orders = gson.fromJson(data.getString("order_list"), new OrderListTypeToken().getType());
        totalPrice = 0;
        for (OrderInfo order : orders) {
            // Two orders priced 30.0 and 12.5 give 42.5. Float addition can carry small rounding
            // errors.
            totalPrice += order.getProduct().getPriceUnit();
        }
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_order_confirm);
    }

    @Override
    public void loadInBackground(int position) {

    }

    @Override
    public void onLoadFinished(int position) {

    }

    @Override
    public void onLoadResult(int position, Bundle data) {

    }

    @Override
    public void onPreLoad(int position) {

    }

    /**
     * 在线支付先选择支付方式, 线下支付直接提交. 支付接口都没有发票参数, invoiceSelected 不上传.
     */
    public void onSubmit(boolean payOnline, boolean invoiceSelected) {
        if (payOnline) {
            // The entry order must follow the constants: index 0 is balance, 1 is Alipay and 2 is
            // WeChat when pay receives them.
            DialogHelper.showListDialog(getActivity(), "选择支付方式", Arrays.asList("余额支付", "支付宝支付", "微信支付"),
                    new PayChannelCallback(this));
        } else {
            pay(PAY_OFFLINE);
        }
    }

    void pay(int channel) {
        // 订单号以逗号分隔
        StringBuilder orderIds = new StringBuilder();
        for (OrderInfo order : orders) {
            // Only ids after the first get a leading comma, so ids 11 and 12 give "11,12".
            if (orderIds.length() > 0) orderIds.append(",");
            orderIds.append(order.getOrderId());
        }
        String client = DeviceInfo.getMobileInfo(getActivity()).getClient();
        PayResultCallback callback = new PayResultCallback(this);
        // onPayResult dismisses this dialog when the reply arrives.
        DialogHelper.showLoading(getActivity(), "正在支付");
        if (PAY_BALANCE == channel) {
            PaymentApi.payMergedOrderBalance(orderIds.toString(), client, callback);
        } else if (PAY_ALIPAY == channel) {
            // The Alipay and WeChat requests both pass a fixed 0 as their extra argument.
            PaymentApi.payMergedOrderAlipay(orderIds.toString(), client, 0, callback);
        } else if (PAY_WECHAT == channel) {
            PaymentApi.payMergedOrderWechat(orderIds.toString(), client, 0, callback);
        } else {
            // Any channel other than 0 to 2 lands here, with the channel code sent as it is.
            PaymentApi.mergeWaitConfirm(orderIds.toString(), channel, client, callback);
        }
    }

    /**
     * 显示支付结果; 成功时通知订单列表重新加载并关闭本页.
     */
    void onPayResult(BaseInfo info) {
        DialogHelper.dismissLoading();
        // The dialog is dismissed before this check. If the fragment has detached meanwhile, there
        // is no activity for a toast or for closing.
        if (getActivity() == null) return;
        DialogHelper.showToast(getActivity(), info.getMessage());
        // Only code 200 counts as success. Any other code just shows the message and keeps the
        // page open.
        if (200 == info.getCode()) {
            RefreshSender.sendRefresh4();
            closeActivity();
        }
    }

    @Override
    public void releaseResources() {

    }
}
