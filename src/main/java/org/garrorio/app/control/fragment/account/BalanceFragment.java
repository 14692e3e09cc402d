package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.listing.IncomePagerAdapter;

/**
 * 账户余额: 传入的余额 (left_money), 充值入口, 收入和支出两页.
 */
public class BalanceFragment extends BaseFragment implements View.OnClickListener {

    private String leftMoney;
    private TextView moneyText;
    private TextView rechargeText;
    private ViewPager pager;

    @Override
    public void bindListeners() {
        rechargeText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        moneyText.setText("￥ " + leftMoney);
        pager.setAdapter(new IncomePagerAdapter(getChildFragmentManager()));
    }

    @Override
    public void initData(Bundle data) {
        leftMoney = data.getString("left_money");
    }

    @Override
    public void initViews(View rootView) {
        moneyText = (TextView) rootView.findViewById(R.id.text_money);
        rechargeText = (TextView) rootView.findViewById(R.id.text_recharge);
        pager = (ViewPager) rootView.findViewById(R.id.pager_main);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_recharge:
            PageRouter.openPage23();
            break;
        }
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
    public void releaseResources() {

    }
}
