/*
 * Holds a special-offer row's single image view, found by id cover, plus the SpecialAdapter passed
 * in; SpecialAdapter.bindItem sizes it and loads the banner.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.garrorio.app.R;

/**
 * 特价活动适配器控制器
 */
class SpecialHolder extends RecyclerView.ViewHolder {

	final SpecialAdapter adapter;

	/** 图片封面 */
	ImageView image;

	public SpecialHolder(SpecialAdapter adapter, View itemView) {
		super(itemView);

		this.adapter = adapter;
		image = (ImageView) itemView.findViewById(R.id.cover);
	}
}
