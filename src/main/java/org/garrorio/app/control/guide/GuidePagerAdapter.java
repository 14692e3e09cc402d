/*
 * Supplies four guide pages to the ViewPager, each inflated from one shared layout and filled by
 * position with an image, an indicator and a tap handler. Taps on pages 0 to 2 move to the next
 * page, and the last page gets GuideStartClickListener, which leaves the guide. The adapter keeps
 * the fragment so that its listeners can reach the pager and the update data.
 */
package org.garrorio.app.control.guide;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.garrorio.app.R;

class GuidePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;

    /**
     * Exposed to the listeners, which follow it to the pager, baseInfo, gson and updateInfo.
     */
    final GuideFragment fragment;

    public GuidePagerAdapter(GuideFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at four pages; GuideFragment also uses this count as the offscreen page limit.
        return 4;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated without a parent and attached by hand below, and each call builds a new view.
        final View view = inflater.inflate(R.layout.layout_guide_page, null, false);
        RelativeLayout guideContainer = (RelativeLayout) view.findViewById(R.id.rll_guide_container);
        ImageView guideImage = (ImageView) view.findViewById(R.id.imv_guide_page);
        final ImageView guideIndicator = (ImageView) view.findViewById(R.id.imv_pager_indicator);

        switch (position) {
            case 0:
                guideImage.setImageResource(R.drawable.guide_page1);
                guideIndicator.setImageResource(R.drawable.ic_index);
                guideContainer.setOnClickListener(new GuidePage1ClickListener(this));
                break;
            case 1:
                guideImage.setImageResource(R.drawable.guide_page2);
                guideIndicator.setImageResource(R.drawable.ic_index);
                guideContainer.setOnClickListener(new GuidePage2ClickListener(this));
                break;
            case 2:
                guideImage.setImageResource(R.drawable.guide_page3);
                guideIndicator.setImageResource(R.drawable.ic_index);
                guideContainer.setOnClickListener(new GuidePage3ClickListener(this));
                break;
            // Position 3 lands here and gets the last indicator and the handler that leaves the
            // guide.
            default:
                guideImage.setImageResource(R.drawable.guide_page4);
                guideIndicator.setImageResource(R.drawable.ic_index_last);
                guideContainer.setOnClickListener(new GuideStartClickListener(this));
                break;
        }

        // The returned page view is also the key object that isViewFromObject matches.
        viewGroup.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

}
