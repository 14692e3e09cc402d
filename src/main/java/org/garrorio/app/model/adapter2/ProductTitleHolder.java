/*
 * Keeps a title panel with its title, subtitle and description text views, each found once by id,
 * plus the ProductDetailAdapter passed in.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 标题适配器控制器
 */
class ProductTitleHolder extends RecyclerView.ViewHolder {

	final ProductDetailAdapter adapter;
	
	/** 头部标题面板 */
	LinearLayout container;
	
	/** 标题栏 */
	TextView title;
	
	/** 子标题栏 */
	TextView subtitle;
	
	/** 内容栏 */
	TextView description;
	
	public ProductTitleHolder(ProductDetailAdapter adapter, View itemView) {
		super(itemView);
		
		this.adapter = adapter;
		// The description field is bound to the view with id summary.
		container = (LinearLayout) itemView.findViewById(R.id.titleContainer);
		title = (TextView) itemView.findViewById(R.id.title);
		subtitle = (TextView) itemView.findViewById(R.id.subtitle);
		description = (TextView) itemView.findViewById(R.id.summary);
	}
}
