/*
 * Keeps a service card's views: a panel, a count badge container with its count text, a cover
 * image, a check mark and a title. Each is found once by id and kept with the ServiceAdapter
 * passed in; ServiceAdapter.bindItem uses them all.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 服务列表适配器控制器
 */
class ServiceHolder extends RecyclerView.ViewHolder {

	final ServiceAdapter adapter;
	
	/** 列表面板 */
	RelativeLayout container;

	/** 数量容器 */
	LinearLayout badgeContainer;
	
	/** 图片封面 */
	ImageView cover;
	
	/** 选中标记 */
	ImageView checkIcon;
	
	/** 名称 */
	TextView title;
	
	/** 数量 */
	TextView count;
	
	public ServiceHolder(ServiceAdapter adapter, View itemView) {
		super(itemView);
		
		this.adapter = adapter;
		
		container = (RelativeLayout) itemView.findViewById(R.id.container);
		badgeContainer = (LinearLayout) itemView.findViewById(R.id.badgeContainer);
		// The cover field is bound to the view with id icon, not cover.
		cover = (ImageView) itemView.findViewById(R.id.icon);
		checkIcon = (ImageView) itemView.findViewById(R.id.checkIcon);
		title = (TextView) itemView.findViewById(R.id.title);
		count = (TextView) itemView.findViewById(R.id.count);
	}
}
