/*
 * An order-record screen: TabPagesFragment supplies the pager handling, and this class only names
 * its layout and a RecordPagerAdapter on the child fragment manager.
 */
package org.garrorio.app.control.fragment.account;

import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.R;
import org.garrorio.app.model.listing.RecordPagerAdapter;

/**
 * 全部订单: 执行中和历史两页.
 */
public class OrderListFragment extends TabPagesFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new RecordPagerAdapter(getChildFragmentManager());
    }
}
