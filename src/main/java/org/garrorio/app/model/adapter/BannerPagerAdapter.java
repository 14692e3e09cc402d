/*
 * Feeds a ViewPager with banner pages that are all built up front in the constructor, one per
 * product. Each page starts its image load and gets a BannerClickListener when it is built. After
 * that the pager only adds and removes those same views, and each view serves as its own page key.
 */
package org.garrorio.app.model.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

public class BannerPagerAdapter extends PagerAdapter {

    private View pageView;
    private ImageView imageView;
    private List<View> views = new ArrayList<View>();

    public BannerPagerAdapter(LayoutInflater inflater, List<ProductInfo> products) {
        // A null product list leaves views empty, so getCount returns 0 and no page shows.
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                ProductInfo info = products.get(i);
                pageView = inflater.inflate(R.layout.view_promo, null);
                imageView = (ImageView) pageView.findViewById(R.id.face_image);
                // The image URL is the configured product prefix joined to the product's special
                // URL, and the same drawable is passed for both resource arguments.
                ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.productTopUrl + info.getSpecial_url(), imageView, R.drawable.textring_bubble, R.drawable.textring_bubble);
                imageView.setOnClickListener(new BannerClickListener(this, info));
                views.add(pageView);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in views so instantiateItem can add it back for that
        // position.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is the key that isViewFromObject matches by identity.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
