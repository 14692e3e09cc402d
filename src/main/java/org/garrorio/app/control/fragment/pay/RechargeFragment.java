/*
 * Recharges the balance. A click on the Alipay or WeChat row reads the amount from the text field
 * and checks it, then shows a loading dialog and sends the matching recharge request. The reply
 * comes back through RechargeResultCallback to onRechargeResult, which dismisses the dialog and
 * shows the server's message. bindListeners uses the layouts that initViews finds, so initViews
 * must run first.
 */
package org.garrorio.app.control.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.PaymentApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 充值: 输入金额, 选择支付宝或微信.
 */
public class RechargeFragment extends BaseFragment implements View.OnClickListener {

    private EditText moneyEdit;
    private RelativeLayout alipayLayout;
    private RelativeLayout wechatLayout;

    @Override
    public void bindListeners() {
        // Only these two rows use this fragment as their click listener, so onClick always reaches
        // one of its switch cases.
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {

    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initViews(View rootView) {
        moneyEdit = (EditText) rootView.findViewById(R.id.edit_money);
        alipayLayout = (RelativeLayout) rootView.findViewById(R.id.relative_ali);
        wechatLayout = (RelativeLayout) rootView.findViewById(R.id.relative_wechat);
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

    @Override
    public void onClick(View v) {
        int money;
        try {
            // Whole amounts only: "50" gives 50. "50.5", empty text or a value beyond int range
            // throws, and the amount becomes 0.
            money = Integer.parseInt(moneyEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Zero and negative amounts stop here, before any dialog or request.
        if (money <= 0) {
            DialogHelper.showToast(getActivity(), "请输入充值金额");
            return;
        }
        // The client id comes from the device info of the host activity.
        String client = DeviceInfo.getMobileInfo(getActivity()).getClient();
        // The dialog goes up before the switch. Each case's callback reaches onRechargeResult,
        // which takes it down.
        DialogHelper.showLoading(getActivity(), "正在提交");
        switch (v.getId()) {
        case R.id.relative_ali:
            PaymentApi.rechargeByAlipay(money, client, new RechargeResultCallback(this));
            break;
        case R.id.relative_wechat:
            PaymentApi.rechargeByWechat(money, client, new RechargeResultCallback(this));
            break;
        }
    }

    /**
     * 显示充值请求的结果.
     */
    void onRechargeResult(BaseInfo info) {
        DialogHelper.dismissLoading();
        // The fragment may detach while the request runs; the dialog is still dismissed first.
        if (getActivity() == null) return;
        // Success and failure alike only show the server's message. The page stays open and the
        // entered amount is kept.
        DialogHelper.showToast(getActivity(), info.getMessage());
    }

    @Override
    public void releaseResources() {

    }
}
