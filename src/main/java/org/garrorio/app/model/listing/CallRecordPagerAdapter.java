/*
 * Supplies the two call-record tabs to a ViewPager. Each tab's fragment comes from PageRouter,
 * which receives the current record type for tab 0 and the history type for tab 1.
 */
package org.garrorio.app.model.listing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.bean.CallInfo;
import org.garrorio.app.control.fragment.page.CallRecordController;
import org.garrorio.app.control.router.PageRouter;

/**
 * Two fixed tabs. POSITION_NONE makes the pager recreate its pages on notifyDataSetChanged.
 */
public class CallRecordPagerAdapter extends FragmentPagerAdapter {

    public CallRecordPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public CallRecordController getController(int position){
        // Tab 0 requests type 2 and tab 1 requests type 1.
        return PageRouter.showCallRecordController(position == 0 ? CallInfo.TYPE_CURRENT : CallInfo.TYPE_HISTORY);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for that position is attached yet.
        return getController(position);
    }

    @Override
    public int getCount() {
        // getController and getPageTitle both treat any position other than 0 as the history tab,
        // so the count must stay at 2.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0?"执行中":"历史";
    }
}
