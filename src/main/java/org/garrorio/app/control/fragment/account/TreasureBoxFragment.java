/*
 * A treasure-box screen: TabPagesFragment supplies the pager handling, and this class only names
 * its layout and a TreasureBoxPagerAdapter on the child fragment manager.
 */
package org.garrorio.app.control.fragment.account;

import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.R;
import org.garrorio.app.model.listing.TreasureBoxPagerAdapter;

/**
 * 百宝箱: 未使用和历史两页.
 */
public class TreasureBoxFragment extends TabPagesFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_treasure_box;
    }

    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new TreasureBoxPagerAdapter(getChildFragmentManager());
    }
}
