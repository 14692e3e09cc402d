/*
 * Holds a banner row's views: a layout panel, an auto-scrolling pager and a circle page indicator.
 * Each is looked up once by id so binding code can reach it directly, and the ProductDetailAdapter
 * passed in is kept alongside.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import org.garrorio.app.R;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

/**
 * 产品图片展示适配器控制器
 */
class BannerHolder extends RecyclerView.ViewHolder {

	final ProductDetailAdapter adapter;

	/** 展示面板 */
	RelativeLayout container;

	/** 可以自动翻页的展示区域 */
	AutoScrollViewPager viewPager;

	/** 可以获取滑动指示器位置的展示区域 */
	CirclePageIndicator indicator;

	public BannerHolder(ProductDetailAdapter adapter, View itemView) {
		super(itemView);

		this.adapter = adapter;

		// Each cast throws ClassCastException if the inflated layout uses another widget type for
		// that id; an id absent from the layout leaves the field null.
		container = (RelativeLayout) itemView.findViewById(R.id.bannerContainer);
		viewPager = (AutoScrollViewPager) itemView.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) itemView
				.findViewById(R.id.pageIndicator);
	}
}
