/*
 * Passes the index picked in the payment dialog to OrderConfirmFragment.pay unchanged, so the
 * dialog's entry order decides the channel.
 */
package org.garrorio.app.control.fragment.pay;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 支付方式的选择: 0 余额, 1 支付宝, 2 微信.
 */
class PayChannelCallback implements IndexCallback {
    final OrderConfirmFragment fragment;

    PayChannelCallback(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.pay(index);
    }
}
