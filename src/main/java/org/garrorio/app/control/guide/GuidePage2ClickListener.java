package org.garrorio.app.control.guide;

import android.view.View;

/**
 * Tap on the second guide page moves the pager to index 2, the third page.
 */
class GuidePage2ClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuidePage2ClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(2);
    }

}
