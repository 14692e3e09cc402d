/*
 * Forwards every payment reply to OrderConfirmFragment.onPayResult. It holds the fragment through
 * its final field until the request completes.
 */
package org.garrorio.app.control.fragment.pay;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.load.volley.toolbox.StringResultCallback;

/**
 * 支付请求的结果回到订单支付页.
 */
class PayResultCallback implements StringResultCallback {
    final OrderConfirmFragment fragment;

    PayResultCallback(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseInfo baseInfo) {
        fragment.onPayResult(baseInfo);
    }
}
