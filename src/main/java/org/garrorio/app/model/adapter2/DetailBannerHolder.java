/*
 * Caches the banner views of a merchant detail row (a container, an auto-scrolling pager and its
 * indicator) so MerchantDetailAdapter can size, fill or hide them on each bind.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import org.garrorio.app.R;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

class DetailBannerHolder extends RecyclerView.ViewHolder {
	
	final MerchantDetailAdapter owner;
	
	RelativeLayout container;
	AutoScrollViewPager pager;
	CirclePageIndicator indicator;
	
	public DetailBannerHolder(MerchantDetailAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		// Each cast expects the inflated layout to hold the id as that view type; a mismatch
		// throws ClassCastException here.
		container = (RelativeLayout) itemView.findViewById(R.id.banner_container);
		pager = (AutoScrollViewPager) itemView.findViewById(R.id.banner_pager);
		indicator = (CirclePageIndicator) itemView.findViewById(R.id.banner_indicator);
	}
}
