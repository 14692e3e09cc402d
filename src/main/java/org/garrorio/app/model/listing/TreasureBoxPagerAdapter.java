/*
 * Supplies the two tabs of a fragment pager for the treasure box screen. Each page is a
 * TreasureBoxController obtained from PageRouter by a type number. Because getItemPosition always
 * answers POSITION_NONE, a call to notifyDataSetChanged drops the current pages and asks getItem
 * for them again.
 */
package org.garrorio.app.model.listing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.control.fragment.page.TreasureBoxController;
import org.garrorio.app.control.router.PageRouter;

/**
 * Two fixed tabs. POSITION_NONE makes the pager recreate its pages on notifyDataSetChanged.
 */
public class TreasureBoxPagerAdapter extends FragmentPagerAdapter {

    public TreasureBoxPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Any position other than 0 maps to type 1, so an out-of-range position still yields a
     * controller.
     */
    public TreasureBoxController getController(int position){
        // Tab 0 requests type 2 and tab 1 requests type 1.
        return PageRouter.showTreasureBoxController(position == 0?2:1);
    }

    @Override
    public Fragment getItem(int position) {
        return getController(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title follows the same rule as getController: only position 0 gets the first title.
        return position == 0?"未使用":"历史";
    }
}
