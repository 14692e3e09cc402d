/*
 * Keeps a search result card's views (a panel, a corner icon, a cover image, and name, description
 * and status texts), each found once by id from the row view, along with the SearchProductAdapter
 * passed in; SearchProductAdapter.bindItem sets all six.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 产品列表适配器控制器
 */
class ProductItemHolder extends RecyclerView.ViewHolder {

	final SearchProductAdapter adapter;
	
	/** 列表面板 */
	RelativeLayout container;

	/** 角标 */
	ImageView icon;

	/** 图片封面 */
	ImageView cover;

	/** 名称 */
	TextView name;

	/** 描述 */
	TextView description;

	/** 状态 */
	TextView status;
	
	public ProductItemHolder(SearchProductAdapter adapter, View itemView) {
		super(itemView);
		
		this.adapter = adapter;

		// These ids come from the product card layout that SearchProductAdapter.createItem
		// inflates for this holder.
		container = (RelativeLayout) itemView.findViewById(R.id.container);
		icon = (ImageView) itemView.findViewById(R.id.icon);
		cover = (ImageView) itemView.findViewById(R.id.cover);
		name = (TextView) itemView.findViewById(R.id.title);
		description = (TextView) itemView.findViewById(R.id.description);
		status = (TextView) itemView.findViewById(R.id.status);
	}
}
