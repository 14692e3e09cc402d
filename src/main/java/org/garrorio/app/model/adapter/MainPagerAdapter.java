/*
 * Supplies the three fragments of the main pager: position 0 is SecretaryListFragment, position 2
 * is OrderFragment, and position 1 falls through to CallFragment by the default branch.
 */
package org.garrorio.app.model.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.call.CallFragment;
import org.garrorio.app.control.call.OrderFragment;
import org.garrorio.app.control.call.SecretaryListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Builds a new fragment on each call; FragmentPagerAdapter calls getItem only when its
     * FragmentManager has no fragment for that position yet.
     */
    public BaseFragment createPage(int position) {
        switch (position) {
            case 0:
                return new SecretaryListFragment();
            case 2:
                return new OrderFragment();
            default:
                return new CallFragment();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return createPage(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    // Forces the pager to recreate its pages on every data change.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
