/*
 * Shows an account balance passed in under "left_money" above a pager of income pages, with a
 * recharge link. It reuses TabPagesFragment's pager setup and adds two text views. The balance
 * text is filled in before the pager gets its adapter.
 */
package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.listing.IncomePagerAdapter;

/**
 * 账户余额: 传入的余额 (left_money), 充值入口, 收入和支出两页.
 */
public class BalanceFragment extends TabPagesFragment implements View.OnClickListener {

    private String leftMoney;
    private TextView moneyText;
    private TextView rechargeText;

    @Override
    public void bindListeners() {
        rechargeText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new IncomePagerAdapter(getChildFragmentManager());
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        // Relies on initData and initViews having run. A bundle without "left_money" leaves
        // leftMoney null, which string concatenation shows as "￥ null".
        moneyText.setText("￥ " + leftMoney);
        super.initContent(inflater);
    }

    @Override
    public void initData(Bundle data) {
        leftMoney = data.getString("left_money");
    }

    @Override
    public void initViews(View rootView) {
        // The super call finds pager_main, which initContent later needs for the adapter.
        super.initViews(rootView);
        moneyText = (TextView) rootView.findViewById(R.id.text_money);
        rechargeText = (TextView) rootView.findViewById(R.id.text_recharge);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_recharge:
            PageRouter.openRecharge();
            break;
        }
    }
}
