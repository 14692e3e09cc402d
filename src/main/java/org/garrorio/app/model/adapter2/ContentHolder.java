/*
 * Keeps a content card's cover image and description text, found once by id from the row view,
 * with the ProductContentAdapter passed in; ProductContentAdapter.bindItem fills both views.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 产品内容适配器控制器
 */
class ContentHolder extends RecyclerView.ViewHolder {

	final ProductContentAdapter adapter;

	/** 图片封面 */
	ImageView image;

	/** 描述 */
	TextView text;

	public ContentHolder(ProductContentAdapter adapter, View itemView) {
		super(itemView);
		
		this.adapter = adapter;
		image = (ImageView) itemView.findViewById(R.id.cover);
		text = (TextView) itemView.findViewById(R.id.title);
	}
}
