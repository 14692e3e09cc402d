/*
 * Lays out a product page as a banner row, a title row, one row per content entry and a closing
 * footer row. The product is fixed at construction and supplies the banner photos and title texts,
 * while setContents replaces the content list and rebinds everything. Each bind attaches fresh
 * click and long-click listeners carrying the row position, but only when an item listener has
 * been set, so setItemListener must come before rows are bound.
 */
package org.garrorio.app.model.adapter2;

import android.app.Activity;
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
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.util.RegexValidator;

public class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int TYPE_BANNER = 0;
	private final int TYPE_TIMELINE = 1;
	private final int TYPE_CONTENT = 2;
	private final int TYPE_FOOTER = 3;

	private List<ProductContentInfo> contents;
	private ProductContentInfo currentContent;
	private ProductInfo product;


	private LayoutInflater inflater;
	private Activity activity;

	ItemActionListener itemListener;

	public ProductDetailAdapter(Activity activity, LayoutInflater inflater, ProductInfo product) {
		super();
		this.activity = activity;
		this.inflater = inflater;
		this.product = product;
	}

	public void setContents(List<ProductContentInfo> contents) {
		this.contents = contents;
		notifyDataSetChanged();
	}

	public void setItemListener(ItemActionListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public int getItemCount() {
		// Two header rows and a footer are always present, so a null list gives 3 and two contents
		// give 5.
		return contents == null ? 0+3 : contents.size()+3;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer check comes first: with two contents, banner is 0, title 1, content 2 and 3,
		// footer 4; with no contents, position 2 is the footer.
		return (getItemCount()-1 == position)? TYPE_FOOTER
						: position == 0 ? TYPE_BANNER
						: 1 == position ? TYPE_TIMELINE : TYPE_CONTENT;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Rows bound before setItemListener is called get no listeners until they are bound again.
		if (itemListener != null) {
			holder.itemView.setOnClickListener(new ItemClickListener(this,position));
			holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,position));
		}


		if(getItemViewType(position) == TYPE_BANNER){
			BannerHolder bannerHolder = (BannerHolder)holder;

			// Banner height is screen width divided by 1.7, truncated; a 1080-pixel-wide screen
			// gives 635.
			RelativeLayout.LayoutParams layoutParams =
							new RelativeLayout.LayoutParams(DeviceInfo.getMobileInfo(activity).getScreen_width(),
											(int)(DeviceInfo.getMobileInfo(activity).getScreen_width()/1.7));
			bannerHolder.container.setLayoutParams(layoutParams);

			if(product.getPhoto_list()!=null && product.getPhoto_list().size()>0){
				bannerHolder.container.setVisibility(View.VISIBLE);

				PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(inflater,product.getPhoto_list());

				bannerHolder.viewPager.setAdapter(pagerAdapter);
				// The offscreen limit equals the page count, so all pages stay attached while
				// swiping.
				bannerHolder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
				bannerHolder.indicator.setViewPager(bannerHolder.viewPager);

				bannerHolder.viewPager.startAutoScroll();
			}else{
				bannerHolder.container.setVisibility(View.GONE);
			}


		}else if(getItemViewType(position) == TYPE_TIMELINE){
			ProductTitleHolder titleHolder = (ProductTitleHolder) holder;
			titleHolder.title.setText(product.getProduct());
			titleHolder.subtitle.setText(product.getTimeline_start());
			titleHolder.description.setText(product.getTimeline_end());

			// The title block shows when either timeline text differs from the empty string; a
			// null value also counts as shown, since it does not equal the empty string.
			titleHolder.container.setVisibility(!"".equals(product.getTimeline_start()) || !"".equals(product.getTimeline_end()) ? View.VISIBLE : View.GONE);

		}else if(getItemViewType(position) == TYPE_CONTENT){
			ContentViewHolder contentHolder = (ContentViewHolder) holder;
			// Content rows start after the banner and title, so position 2 reads index 0.
			currentContent = contents.get(position-2);

			contentHolder.iconDescText.setText(currentContent.getIcon_desc());
			// Content the validator finds holding HTML tags is rendered as formatted text;
			// otherwise the raw string is set.
			contentHolder.contentText.setText(
							RegexValidator.containsHtmlTag(currentContent.getContent())
											? Html.fromHtml(currentContent.getContent())
											:currentContent.getContent()
			);
		}


	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any type other than banner, timeline or content gets the footer holder.
		return viewType == TYPE_BANNER ? new BannerHolder(this, inflater.inflate(R.layout.product_detail_banner, parent, false))
						: viewType == TYPE_TIMELINE
						? new ProductTitleHolder(this, inflater.inflate(R.layout.product_detail_title, parent, false))
						: viewType == TYPE_CONTENT ? new ContentViewHolder(this, inflater.inflate(R.layout.product_detail_content, parent, false))
						: new DetailFooterViewHolder(this, inflater.inflate(R.layout.product_detail_footer, parent, false));
	}

}
