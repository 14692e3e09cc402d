/*
 * Caches a container, an auto-scrolling pager and its indicator for a DiscountPackageAdapter
 * banner row. It uses the same ids as DetailBannerHolder, so both holders fit layouts that define
 * banner_container, banner_pager and banner_indicator.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import org.garrorio.app.R;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

class PackageBannerHolder extends RecyclerView.ViewHolder {
	
	final DiscountPackageAdapter owner;
	
	RelativeLayout container;
	AutoScrollViewPager pager;
	CirclePageIndicator indicator;
	
	public PackageBannerHolder(DiscountPackageAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		container = (RelativeLayout) itemView.findViewById(R.id.banner_container);
		pager = (AutoScrollViewPager) itemView.findViewById(R.id.banner_pager);
		indicator = (CirclePageIndicator) itemView.findViewById(R.id.banner_indicator);
	}
}
