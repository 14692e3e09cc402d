package org.garrorio.app.control.guide;

import android.view.View;

/**
 * Tap on the third guide page moves the pager to index 3, the final page.
 */
class GuidePage3ClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuidePage3ClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(3);
    }

}
