/*
 * Supplies a two-tab pager of order lists built through PageRouter: position 0 shows current
 * orders and position 1 shows history, with matching tab titles.
 */
package org.garrorio.app.model.listing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.fragment.order.OrderController;
import org.garrorio.app.control.router.PageRouter;

public class RecordPagerAdapter extends FragmentPagerAdapter {

    public RecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public OrderController createFragment(int position) {
        // Any position other than 0 maps to the history list.
        return PageRouter.showOrderController(position == 0 ? OrderInfo.TYPE_CURRENT : OrderInfo.TYPE_HISTORY);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so a data-set change makes the pager drop and re-add its
        // pages instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "执行中" : "历史";
    }
}
