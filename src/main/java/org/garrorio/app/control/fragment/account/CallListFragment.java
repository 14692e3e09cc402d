package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.listing.OrderPagerAdapter;

/**
 * 全部召唤: 执行中和历史两页.
 */
public class CallListFragment extends BaseFragment {

    private ViewPager pager;

    @Override
    public void bindListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_list;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        pager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initViews(View rootView) {
        pager = (ViewPager) rootView.findViewById(R.id.pager_main);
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
