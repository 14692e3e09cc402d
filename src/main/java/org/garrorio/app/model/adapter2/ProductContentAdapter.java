/*
 * Shows a list of product content cards, each an icon image with its description text, using one
 * layout and one holder type. setContents swaps the list and refreshes all rows. bindItem fills a
 * ContentHolder and, when a listener is set, attaches click and long-click forwarders that carry
 * the row position.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * 产品内容适配器
 */
public class ProductContentAdapter extends RecyclerView.Adapter {

	/**
	 * Scratch field overwritten on each bind.
	 */
	private ProductContentInfo currentContent;
	
	private LayoutInflater inflater;

	/** 产品目录列表 */
	private List<ProductContentInfo> contents;

	ItemActionListener listener;
	
	public ProductContentAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no row is bound until setContents supplies one.
		return contents == null ? 0 : contents.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ContentHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItem(parent, viewType);
	}

	/**
	 * viewType is ignored, since every row uses the same content card layout.
	 */
	public ContentHolder createItem(ViewGroup parent, int viewType) {
		return new ContentHolder(this, inflater.inflate(
				R.layout.product_content_card_box_layout, parent, false));		
	}
	
	public void setContents(List<ProductContentInfo> contents) {
		this.contents = contents;
		notifyDataSetChanged();
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public void bindItem(ContentHolder holder, int position) {
		// contents is non-null here, because with a null list the count is 0 and nothing is bound.
		currentContent = contents.get(position);

		holder.text.setText(currentContent.getIcon_desc());

		// The icon URL is AppConfig.productSideUrl plus the item's icon path, with one placeholder
		// for both drawable arguments.
		ImageRequestManager.getInstance().displayImageDefaultScale(
				AppConfig.productSideUrl + currentContent.getIcon_url(), holder.image,
				R.drawable.placeholder_cover_info,
				R.drawable.placeholder_cover_info);

		// Forwarders are attached only while a listener is set; a listener set later reaches only
		// rows bound after it.
		if (null != listener) {
			holder.itemView
					.setOnClickListener(new ContentItemClickListener(this, position));
			holder.itemView
					.setOnLongClickListener(new ContentItemLongClickListener(this, position));
		}
	}
}
