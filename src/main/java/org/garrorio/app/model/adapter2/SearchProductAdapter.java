/*
 * Shows product search results as selectable cards, all using one layout. bindItem sizes the cover
 * to the screen width, picks a corner icon by product type, and shows the selected state through
 * the status text, its colour and the panel background. It then loads the large product photo. Row
 * clicks go to the item listener when one is set, while panel taps always go to the host
 * fragment's onPhotoClick.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.product.SearchProductFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * 产品列表适配器
 */
public class SearchProductAdapter extends RecyclerView.Adapter {

	/**
	 * Package-visible because ProductPhotoClickListener calls host.onPhotoClick; it also supplies
	 * the activity for screen size and the resources for colours.
	 */
	SearchProductFragment host;
	
	/**
	 * Scratch field overwritten on each bind.
	 */
	private ProductInfo currentProduct;

	private LayoutInflater inflater;

	/** 产品目录列表 */
	private List<ProductInfo> products;

	/**
	 * Package-visible for the item click forwarders; when null, rows get no item handlers.
	 */
	ItemActionListener listener;
	
	public SearchProductAdapter(SearchProductFragment host, LayoutInflater inflater) {
		this.host = host;
		this.inflater = inflater;
	}

	@Override
	public int getItemCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ProductItemHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItem(parent, viewType);
	}

	/**
	 * viewType is ignored; every row uses the product card layout.
	 */
	public ProductItemHolder createItem(ViewGroup parent, int viewType) {
		return new ProductItemHolder(this, inflater.inflate(
				R.layout.product_card_box_layout, parent, false));
	}

	public void setProducts(List<ProductInfo> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public void bindItem(ProductItemHolder holder, int position) {
		// products is non-null here, because getItemCount returns 0 for a null list and nothing is
		// bound then.
		currentProduct = products.get(position);

		// The panel is shown only for TYPE_NORMAL products. A hidden (GONE) panel receives no
		// touches, so for any other type the photo tap handler below cannot fire.
		holder.container
				.setVisibility(ProductInfo.TYPE_NORMAL != currentProduct.getType() ? View.GONE
						: View.VISIBLE);
		// Combo and cooperate types get their own badge; every other type, TYPE_NORMAL included,
		// gets placeholder_error.
		if (ProductInfo.TYPE_COMBO == currentProduct.getType()) {
			holder.icon.setImageResource(R.drawable.tab_product_2);
		} else if (ProductInfo.TYPE_COOPERATE == currentProduct.getType()) {
			holder.icon.setImageResource(R.drawable.tab_product_3);
		} else {
			holder.icon.setImageResource(R.drawable.placeholder_error);
		}
		// The cover is full screen width by width / 1.7 cast to int; for example, 720 wide gives
		// 720 by 423.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DeviceInfo.getMobileInfo(host.getActivity()).getScreen_width(),
				(int) (DeviceInfo.getMobileInfo(host.getActivity())
						.getScreen_width() / 1.7));
		holder.cover.setLayoutParams(params);
		holder.name.setText(currentProduct.getProduct());
		holder.description.setText(currentProduct.getDescription());
		// The selected flag drives the status text, the panel background and the status text
		// colour together (white when selected).
		holder.status.setText(currentProduct.isCheck() ? "取消选择" : "请选择");
		holder.container
				.setBackgroundResource(currentProduct.isCheck() ? R.drawable.select_photo_photo_2
						: R.drawable.select_photo_photo_5);
		holder.status.setTextColor(host.getResources().getColor(
				currentProduct.isCheck() ? R.color.white : R.color.register_page_text_3));
		// The cover URL is AppConfig.productLargeUrl plus the product's photo path.
		ImageRequestManager.getInstance().displayImageDefaultScale(
				AppConfig.productLargeUrl + currentProduct.getProductPhotoUrl(),
				holder.cover, R.drawable.placeholder_original,
				R.drawable.placeholder_original);

		if (null != listener) {
			holder.itemView
					.setOnClickListener(new ProductItemClickListener(this, position));
			holder.itemView
					.setOnLongClickListener(new ProductItemLongClickListener(this, position));
		}

		// Attached on every bind regardless of listener, sending panel taps to the host with this
		// row's position.
		holder.container
				.setOnClickListener(new ProductPhotoClickListener(this, position));
	}

}
