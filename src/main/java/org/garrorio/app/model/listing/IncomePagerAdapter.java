/*
 * Supplies a two-page ViewPager whose pages are IncomeController fragments obtained from
 * PageRouter.
 */
package org.garrorio.app.model.listing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.control.fragment.page.IncomeController;
import org.garrorio.app.control.router.PageRouter;

public class IncomePagerAdapter extends FragmentPagerAdapter {
    public IncomePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public IncomeController getController(int position){
        // Positions map to swapped arguments: position 0 asks for controller 1, and position 1
        // asks for controller 0.
        return PageRouter.showIncomeController(position == 0?1:0);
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
        // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
        // re-instantiates all pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the first fixed title, and any other position gets the second.
        return position == 0?"收入":"支出";
    }
}
