/*
 * Builds one image page per photo path up front, starting each image load into its page in the
 * constructor, then hands those prebuilt pages to a ViewPager by position. The pager adds and
 * removes the same view objects, so no page is inflated after construction.
 */
package org.garrorio.app.model.adapter2;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

public class PhotoPagerAdapter extends PagerAdapter {
	private View currentView;
	private ImageView currentImage;
	private List<View> views = new ArrayList<>();

	public PhotoPagerAdapter(LayoutInflater inflater, List<String> photoUrl) {
		// A null list leaves no pages, so the count is zero.
		if (photoUrl != null) {
			for (int index = 0; index < photoUrl.size(); index++) {
				currentView = inflater.inflate(R.layout.photo_pager_item, null);

				currentImage = (ImageView) currentView.findViewById(R.id.image_icon);

				// Each path is appended to the shared large-image base URL, and the same default
				// drawable is passed for both fallback arguments.
				ImageRequestManager.getInstance().displayImageDefaultScale(
								AppConfig.productLargeUrl+photoUrl.get(index),
								currentImage
								, R.drawable.default_product_big,
								R.drawable.default_product_big);

				views.add(currentView);
			}
		}

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are returned as their own keys, so an identity comparison is enough.
		return view == object;
	}
}
