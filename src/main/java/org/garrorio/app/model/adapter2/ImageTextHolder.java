/*
 * Caches an image, a tag label and a title/subtitle pair for a DiscountPackageAdapter row. Title
 * and subtitle use the same ids as DetailTextHolder and TextHolder, so the layout must define
 * info_item_name and info_item_intro as TextViews.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ImageTextHolder extends RecyclerView.ViewHolder {
	
	final DiscountPackageAdapter owner;
	
	ImageView image;
	TextView name;
	TextView title;
	TextView subtitle;
	
	public ImageTextHolder(DiscountPackageAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		image = (ImageView) itemView.findViewById(R.id.tag_image);
		name = (TextView) itemView.findViewById(R.id.tag_name);
		title = (TextView) itemView.findViewById(R.id.info_item_name);
		subtitle = (TextView) itemView.findViewById(R.id.info_item_intro);
	}
}
