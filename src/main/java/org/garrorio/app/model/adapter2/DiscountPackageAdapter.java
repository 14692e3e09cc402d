/*
 * Lays out one package product as a single scrolling list: a photo banner row, an info row with
 * prices and timeline, optional text content rows, one row per sub-product, and a footer row.
 * getItemCount and getItemViewType derive this layout from the product's sub-product list and the
 * contents list, which is set later. onCreateViewHolder and onBindViewHolder both switch on that
 * view type, so all of these methods must agree on the position arithmetic. setContents replaces
 * the content list and refreshes the whole list, while setListener affects only rows bound
 * afterwards.
 */
package org.garrorio.app.model.adapter2;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.util.RegexValidator;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * 产品详情适配器
 */
public class DiscountPackageAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View-type codes. TYPE_INFO's value 1 also serves as the info row's position in
	 * getItemViewType, so changing it moves that row.
	 */
	private final int TYPE_HEADER = 0;

	private final int TYPE_INFO = 1;

	private final int TYPE_CONTENT = 2;

	private final int TYPE_PRODUCT = 3;

	private final int TYPE_FOOTER = 4;

	private Activity activity;

	private LayoutInflater inflater;

	/**
	 * Its photo list fills the banner, its own fields fill the info row, and its product_list
	 * supplies the sub-product rows. It must be non-null with a non-null product_list, because
	 * getItemCount reads the list's size unchecked.
	 */
	private ProductInfo product;

	/**
	 * Scratch field overwritten on each content-row bind; it carries no state between binds.
	 */
	private ProductContentInfo currentContent;

	private List<ProductContentInfo> contents;

	/**
	 * Package-visible; when it is null at bind time, no click or long-click handlers are attached
	 * to the row.
	 */
	ItemActionListener listener;

	public DiscountPackageAdapter(Activity activity, LayoutInflater inflater,
			ProductInfo product) {
		this.activity = activity;
		this.inflater = inflater;
		this.product = product;
	}

	public void setContents(List<ProductContentInfo> contents) {
		this.contents = contents;
		notifyDataSetChanged();
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	/** 头部、信息栏和底部各占一行，其余为内容和子产品 */
	@Override
	public int getItemCount() {
		// Three fixed rows plus sub-products plus contents. For example, 2 contents and 3
		// sub-products give 8 rows; with contents still null, 3 sub-products give 6.
		return contents == null ? (product.getProduct_list().size() + 3)
				: (contents.size() + product.getProduct_list().size() + 3);
	}

	@Override
	public int getItemViewType(int position) {
		// Defaults to the info row. With 2 contents and 3 sub-products (8 rows): position 7 is the
		// footer (checked first), 0 the header, 1 the info row, 2 and 3 content because
		// contents.size() + 1 = 3 covers them, and 4 to 6 sub-products. With null or empty
		// contents, every position from 2 up to the footer is a sub-product.
		int viewtype = TYPE_INFO;
		if (getItemCount() - 1 == position) {
			viewtype = TYPE_FOOTER;
		} else if (position == 0) {
			viewtype = TYPE_HEADER;
		} else if (TYPE_INFO != position) {
			// 内容行紧随信息栏之后，其后为子产品行
			viewtype = contents != null && contents.size() + 1 >= position ? TYPE_CONTENT
					: TYPE_PRODUCT;
		}

		return viewtype;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A new handler is created on each bind, so each one holds the position it was bound at.
		if (null != listener) {
			holder.itemView.setOnClickListener(new RowClickListener(this,
					position));
			holder.itemView.setOnLongClickListener(new RowLongClickListener(
					this, position));
		}

		if (TYPE_HEADER == getItemViewType(position)) {
			PackageBannerHolder bannerHolder = (PackageBannerHolder) holder;
			// The banner is full screen width by width / 1.7, cast down to int; a 1080-pixel-wide
			// screen gives 1080 by 635.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					DeviceInfo.getMobileInfo(activity).getScreen_width(),
					(int) (DeviceInfo.getMobileInfo(activity)
							.getScreen_width() / 1.7));
			bannerHolder.container.setLayoutParams(params);
			// With a null or empty photo list the banner panel is hidden rather than showing an
			// empty pager.
			if (null != product.getPhoto_list()
					&& product.getPhoto_list().size() > 0) {
				bannerHolder.container.setVisibility(View.VISIBLE);
				PhotoPagerAdapter photoAdapter = new PhotoPagerAdapter(
						inflater, product.getPhoto_list());
				bannerHolder.pager.setAdapter(photoAdapter);
				// The offscreen limit equals the photo count, so the pager keeps every page once
				// created instead of rebuilding it while scrolling.
				bannerHolder.pager.setOffscreenPageLimit(photoAdapter
						.getCount());
				bannerHolder.indicator.setViewPager(bannerHolder.pager);
				// Auto-scroll starts again on every header bind, after the pager and indicator are
				// wired.
				bannerHolder.pager.startAutoScroll();
			} else {
				bannerHolder.container.setVisibility(View.GONE);
			}
		} else if (TYPE_INFO == getItemViewType(position)) {
			ProductHolder productTitleHolder = (ProductHolder) holder;
			productTitleHolder.title.setText(product.getProduct());
			productTitleHolder.originalPrice.setText("￥ "
					+ product.getRef_price());
			// ORing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the other existing
			// flags while striking the reference price through.
			productTitleHolder.originalPrice.getPaint().setFlags(
					productTitleHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			productTitleHolder.price.setText("￥ "
					+ product.getPriceUnit());
			productTitleHolder.quantity.setText(product.getTimeline_start());
			productTitleHolder.unit.setText(product.getTimeline_end());
			// The timeline panel hides only when both strings equal the empty string; a null start
			// or end keeps it visible.
			productTitleHolder.container
					.setVisibility("".equals(product.getTimeline_start())
							&& "".equals(product.getTimeline_end()) ? View.GONE
							: View.VISIBLE);
		} else if (TYPE_CONTENT == getItemViewType(position)) {
			TextHolder productContentHolder = (TextHolder) holder;
			// Header and info take positions 0 and 1, so position 2 maps to contents[0].
			currentContent = contents.get(position - 2);
			productContentHolder.title.setText(currentContent.getIcon_desc());
			// Text in which RegexValidator finds HTML tags is rendered through Html.fromHtml; any
			// other text is set unchanged.
			productContentHolder.subtitle
					.setText(RegexValidator.containsHtmlTag(currentContent
							.getContent()) ? Html.fromHtml(currentContent
							.getContent()) : currentContent.getContent());
		} else if (TYPE_PRODUCT == getItemViewType(position)) {
			ImageTextHolder productClassifyHolder = (ImageTextHolder) holder;
			ProductInfo currentProduct;
			if (contents == null) {
				// Without contents, sub-products start at position 2; the name view shows only on
				// the first sub-product row (index 0).
				currentProduct = product.getProduct_list().get(position - 2);
				productClassifyHolder.name.setVisibility((position - 2) != 0 ? View.GONE
						: View.VISIBLE);
			} else {
				// With contents, sub-products follow them: for 2 contents, position 4 gives index
				// 4 - 2 - 2 = 0, the first sub-product, which alone shows the name view.
				currentProduct = product.getProduct_list().get(
						position - contents.size() - 2);
				productClassifyHolder.name
						.setVisibility(position - contents.size() - 2 != 0 ? View.GONE
								: View.VISIBLE);
			}
			productClassifyHolder.title.setText(currentProduct.getProduct());
			productClassifyHolder.subtitle.setText(currentProduct
					.getDescription());
			// The thumbnail URL is AppConfig.productThumbUrl plus the sub-product's photo path;
			// the same placeholder is passed for both drawable arguments.
			ImageRequestManager.getInstance().displayImageDefaultScale(
					AppConfig.productThumbUrl
							+ currentProduct.getProductPhotoUrl(),
					productClassifyHolder.image,
					R.drawable.placeholder_thumb,
					R.drawable.placeholder_thumb);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Maps each view type to its holder and layout; any unmatched type, which here is only
		// TYPE_FOOTER, gets a SimpleHolder with the footer layout.
		return TYPE_HEADER == viewType ? new PackageBannerHolder(this,
				inflater.inflate(R.layout.product_detail_header_layout, parent,
						false)) : TYPE_INFO == viewType ? new ProductHolder(
				this, inflater.inflate(R.layout.product_title_box_layout,
						parent, false)) : TYPE_CONTENT == viewType ? new TextHolder(
				this, inflater.inflate(R.layout.product_content_box_layout,
						parent, false)) : TYPE_PRODUCT == viewType ? new ImageTextHolder(
				this, inflater.inflate(R.layout.product_classify_box_layout,
						parent, false)) : new SimpleHolder(this,
				inflater.inflate(R.layout.product_order_detail_footer_layout,
						parent, false));
	}

}
