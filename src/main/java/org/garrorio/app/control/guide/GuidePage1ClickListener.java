package org.garrorio.app.control.guide;

import android.view.View;

/**
 * Tap on the first guide page moves the pager to index 1, the second page.
 */
class GuidePage1ClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuidePage1ClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(1);
    }

}
