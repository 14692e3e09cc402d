/*
 * Base for screens that are just a ViewPager of pages: initViews finds pager_main, and initContent
 * sets on it the adapter from newPagerAdapter. The load callbacks are left empty. A subclass that
 * overrides initViews or initContent must call super so the pager is still found and filled.
 */
package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;

/**
 * A screen of tab pages in pager_main; the subclass gives the layout and the pages.
 */
abstract class TabPagesFragment extends BaseFragment {

    private ViewPager pager;

    /**
     * The adapter of this screen's pages.
     */
    abstract FragmentPagerAdapter newPagerAdapter();

    @Override
    public void bindListeners() {

    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        pager.setAdapter(newPagerAdapter());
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
