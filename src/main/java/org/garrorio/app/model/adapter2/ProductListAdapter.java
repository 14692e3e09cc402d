/*
 * Shows the product list as one card per product, each built by createProductViewHolder and filled
 * by bindProductViewHolder, which the RecyclerView callbacks delegate to. Cards reflect each
 * product's type and checked state and load a cover image sized to the screen width. They also
 * attach listener objects that carry this adapter and the row position. The host fragment supplies
 * the activity and resources used while binding.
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
import org.garrorio.app.control.fragment.product.ProductListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

public class ProductListAdapter extends RecyclerView.Adapter {
	private List<ProductInfo> products;
	private ProductInfo currentProduct;

	private LayoutInflater inflater;
	ProductListFragment fragment;
	ItemActionListener itemListener;

	public ProductListAdapter(ProductListFragment productsFragment, LayoutInflater inflater) {
		super();
		this.fragment = productsFragment;
		this.inflater = inflater;
	}



	public ProductCardHolder createProductViewHolder(ViewGroup parent, int viewType) {
		return new ProductCardHolder(this,inflater.inflate(R.layout.product_list_item, parent, false));
	}

	public void setProducts(List<ProductInfo> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	public void setItemListener(ItemActionListener itemListener) {
		this.itemListener = itemListener;
	}

	public void bindProductViewHolder(ProductCardHolder holder, final int position) {
		currentProduct = products.get(position);
		// The card container shows only for normal products; other types hide it, and with it the
		// container's own click target.
		holder.container.setVisibility(ProductInfo.TYPE_NORMAL == currentProduct.getType() ? View.VISIBLE : View.GONE );
		// Combo and cooperate products get their own type icons; every other type, normal
		// included, gets the third icon.
		if(ProductInfo.TYPE_COMBO == currentProduct.getType())
			holder.icon.setImageResource(R.drawable.product_type_homeservice);
		else if( ProductInfo.TYPE_COOPERATE == currentProduct.getType())
			holder.icon.setImageResource(R.drawable.product_type_preorder);
		else
			holder.icon.setImageResource(R.drawable.product_type_offline);

		// The cover is sized like the product detail banner, screen width by width over 1.7; a
		// 1080-pixel screen gives 1080 by 635.
		RelativeLayout.LayoutParams layoutParams =
						new RelativeLayout.LayoutParams(DeviceInfo.getMobileInfo(fragment.getActivity()).getScreen_width(),
										(int)(DeviceInfo.getMobileInfo(fragment.getActivity()).getScreen_width()/1.7));
		holder.cover.setLayoutParams(layoutParams);
		holder.name.setText(currentProduct.getProduct());
		holder.description.setText(currentProduct.getDescription());
		// Status label, its colour and the container background all follow isCheck, each switching
		// between two fixed choices.
		holder.status.setText(currentProduct.isCheck()?"取消选择":"请选择");
		holder.container.setBackgroundResource(currentProduct.isCheck()?R.drawable.roundrect_product_checked:R.drawable.roundrect_product_uncheck);
		holder.status.setTextColor(fragment.getResources().getColor(currentProduct.isCheck()?R.color.product_list_item_checked_border:R.color.product_list_item_blue));

		ImageRequestManager.getInstance().displayImageDefaultScale(
						AppConfig.productLargeUrl+currentProduct.getProductPhotoUrl(),
						holder.cover, R.drawable.default_product_big,
						R.drawable.default_product_big);

		// Row listeners are attached only when an item listener is set, and are replaced on every
		// bind so each carries the current position.
		if (itemListener != null) {
			holder.itemView.setOnClickListener(new CoverItemClickListener(this,position));
			holder.itemView.setOnLongClickListener(new CoverItemLongClickListener(this,position));
		}
		// The container listener is attached whether or not an item listener is set.
		holder.container.setOnClickListener(new CoverPhotoClickListener(this,position));



	}

	@Override
	public int getItemCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindProductViewHolder((ProductCardHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createProductViewHolder(parent, viewType);
	}
}
