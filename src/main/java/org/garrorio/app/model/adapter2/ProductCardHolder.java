/*
 * Keeps a product card's views (a panel, a corner icon, a cover image, and name, description and
 * status texts), each found once by id from the row view, with the ProductListAdapter passed in.
 * Its fields and ids match ProductItemHolder, which refers to a SearchProductAdapter instead.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 封面卡片适配器控制器
 */
class ProductCardHolder extends RecyclerView.ViewHolder {

	final ProductListAdapter adapter;
	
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
	
	public ProductCardHolder(ProductListAdapter adapter, View itemView) {
		super(itemView);

		this.adapter = adapter;

		container = (RelativeLayout) itemView.findViewById(R.id.container);
		icon = (ImageView) itemView.findViewById(R.id.icon);
		cover = (ImageView) itemView.findViewById(R.id.cover);
		name = (TextView) itemView.findViewById(R.id.title);
		description = (TextView) itemView.findViewById(R.id.description);
		status = (TextView) itemView.findViewById(R.id.status);
	}

}
