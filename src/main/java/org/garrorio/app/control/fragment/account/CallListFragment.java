/*
 * A call-record screen: TabPagesFragment supplies the pager handling, and this class only names
 * its layout and a CallRecordPagerAdapter on the child fragment manager.
 */
package org.garrorio.app.control.fragment.account;

import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.R;
import org.garrorio.app.model.listing.CallRecordPagerAdapter;

/**
 * 全部召唤: 执行中和历史两页.
 */
public class CallListFragment extends TabPagesFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_list;
    }

    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new CallRecordPagerAdapter(getChildFragmentManager());
    }
}
