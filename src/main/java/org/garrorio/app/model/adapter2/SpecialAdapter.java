/*
 * Shows special offers as full-width banner images, one per ProductInfo. setSpecials swaps the
 * list and refreshes all rows. bindItem sizes the image to the screen width at a fixed ratio,
 * loads the offer's banner from AppConfig.productTopUrl, and attaches click and long-click
 * forwarders when an item listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.product.RecommendProductFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * 特价活动适配器
 */
public class SpecialAdapter extends RecyclerView.Adapter {

	/**
	 * Used only to get the activity for the screen width.
	 */
	private RecommendProductFragment host;

	/**
	 * Scratch field overwritten on each bind.
	 */
	private ProductInfo currentSpecial;

	private LayoutInflater inflater;

	/** 封面活动列表 */
	private List<ProductInfo> specials;

	ItemActionListener listener;

	public SpecialAdapter(RecommendProductFragment host, LayoutInflater inflater) {
		this.host = host;
		this.inflater = inflater;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so nothing is bound until setSpecials supplies one.
		return specials == null ? 0 : specials.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((SpecialHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItem(parent, viewType);
	}

	/**
	 * viewType is ignored; every row uses the special card layout.
	 */
	public SpecialHolder createItem(ViewGroup parent, int viewType) {
		return new SpecialHolder(this, inflater.inflate(
				R.layout.product_special_card_box_layout, parent, false));
	}

	public void setSpecials(List<ProductInfo> specials) {
		this.specials = specials;
		notifyDataSetChanged();
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public void bindItem(SpecialHolder holder, int position) {
		currentSpecial = specials.get(position);

		// The image is full screen width by width / 2.78 cast to int; for example, 1080 wide gives
		// 1080 by 388.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DeviceInfo.getMobileInfo(host.getActivity()).getScreen_width(),
				(int) (DeviceInfo.getMobileInfo(host.getActivity())
						.getScreen_width() / 2.78));
		holder.image.setLayoutParams(params);

		// Uses the offer's special_url rather than a product photo, with one banner placeholder
		// for both drawable arguments.
		ImageRequestManager.getInstance().displayImageDefaultScale(
				AppConfig.productTopUrl + currentSpecial.getSpecial_url(), holder.image,
				R.drawable.placeholder_cover_banner,
				R.drawable.placeholder_cover_banner);

		// Forwarders are attached only while a listener is set; one set later reaches only rows
		// bound after it.
		if (null != listener) {
			holder.itemView
					.setOnClickListener(new SpecialItemClickListener(this, position));
			holder.itemView
					.setOnLongClickListener(new SpecialItemLongClickListener(this, position));
		}
	}

}
