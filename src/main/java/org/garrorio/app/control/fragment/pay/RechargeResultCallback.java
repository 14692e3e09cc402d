/*
 * Forwards each recharge reply to RechargeFragment.onRechargeResult, holding the fragment until
 * the request completes.
 */
package org.garrorio.app.control.fragment.pay;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.load.volley.toolbox.StringResultCallback;

/**
 * 充值请求的结果回到充值页.
 */
class RechargeResultCallback implements StringResultCallback {
    final RechargeFragment fragment;

    RechargeResultCallback(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseInfo baseInfo) {
        fragment.onRechargeResult(baseInfo);
    }
}
