/*
 * Lays out a product's detail screen as a RecyclerView list: one photo banner row, one info row,
 * one row per content entry and a closing footer. setContents supplies the entries and triggers a
 * full rebind. getItemViewType picks the row type from the position alone, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder then fills that holder from the product given at
 * construction or from the content list. While an ItemActionListener is set, each bound row
 * forwards clicks and long presses to it with its position.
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

public class MerchantDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Package-visible so DetailClickListener and DetailLongClickListener can read it when an event
	 * arrives; while it is null, bound rows get no click handlers.
	 */
	ItemActionListener listener;
	
	/**
	 * View type codes run from 0 to 3; onCreateViewHolder sends any code other than the first
	 * three to the footer holder.
	 */
	private final int TYPE_BANNER = 0;
	private final int TYPE_INFO = TYPE_BANNER + 1;
	private final int TYPE_CONTENT = TYPE_INFO + 1;
	private final int TYPE_FOOTER = TYPE_CONTENT + 1;
	
	private LayoutInflater inflater;
	private Activity activity;
	
	private ProductInfo product;
	private List<ProductContentInfo> contents;
	/**
	 * Holds the entry of the most recently bound content row; each content bind overwrites it.
	 */
	private ProductContentInfo content;
	
	public MerchantDetailAdapter(Activity activity, LayoutInflater inflater, ProductInfo product) {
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

	@Override
	public int getItemCount() {
		// Three fixed rows (banner, info and footer) plus one per content entry. With contents
		// null the list is just those three; five entries give eight rows.
		return contents != null ? contents.size() + 3 : 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The footer test runs first so that the last position always wins: with no contents,
		// position 2 is the footer rather than a content row.
		if (getItemCount() - 1 == position)
			return TYPE_FOOTER;
		
		if (position == 0)
			return TYPE_BANNER;
		
		// Positions from 2 up to count minus 2 are content rows.
		return (1 == position) ? TYPE_INFO : TYPE_CONTENT;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Handlers are attached only while a listener is set, so rows bound before setListener
		// keep none until they are rebound.
		if (listener != null) {
			holder.itemView.setOnClickListener(new DetailClickListener(this, position));
			holder.itemView.setOnLongClickListener(new DetailLongClickListener(this, position));
		}
		
		if (getItemViewType(position) == TYPE_BANNER) {
			DetailBannerHolder mHolder = (DetailBannerHolder) holder;
			
			// The banner fills the screen width, with a height of the width divided by 1.7 and
			// truncated to int; for example, 1080 px gives 635 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					DeviceInfo.getMobileInfo(activity).getScreen_width(), (int) (DeviceInfo.getMobileInfo(activity).getScreen_width() / 1.7));
			mHolder.container.setLayoutParams(params);
			
			/* 图片区域 */ 
			if (product.getPhoto_list() != null && product.getPhoto_list().size() > 0) {
				mHolder.container.setVisibility(View.VISIBLE);
				
				PhotoPagerAdapter adapter = new PhotoPagerAdapter(inflater, product.getPhoto_list());
				
				mHolder.pager.setAdapter(adapter);
				// The photo count is passed as the offscreen page limit, so the pager is asked to
				// keep that many pages on each side of the current one.
				mHolder.pager.setOffscreenPageLimit(adapter.getCount());
				
				mHolder.indicator.setViewPager(mHolder.pager);
				mHolder.pager.startAutoScroll();
			}
			else {
				mHolder.container.setVisibility(View.GONE);
			}
		}
		else if (getItemViewType(position) == TYPE_INFO) {
			DetailViewHolder mHolder = (DetailViewHolder) holder;
			
			mHolder.labelText.setText(product.getProduct());
			mHolder.valueText.setText(product.getFormula_description());
			mHolder.extraText.setText(product.getTimeline_start());
			mHolder.statusText.setText(product.getTimeline_end());
			// The time container is hidden only when both timeline strings equal the empty string;
			// a null start or end leaves it visible.
			mHolder.container.setVisibility("".equals(product.getTimeline_start()) && "".equals(product.getTimeline_end()) ? View.GONE : View.VISIBLE);
		}
		else if (getItemViewType(position) == TYPE_CONTENT) {
			DetailTextHolder mHolder = (DetailTextHolder) holder;
			
			// position - 2 maps the first content row (position 2) to index 0. This branch is
			// reached only with non-null contents, because a null list produces no content
			// positions.
			content = contents.get(position - 2);
			mHolder.title.setText(content.getIcon_desc());
			// Content is parsed with Html.fromHtml only when RegexValidator.containsHtmlTag
			// reports true; otherwise the raw string is shown.
			mHolder.content.setText(RegexValidator.containsHtmlTag(content.getContent()) ? Html.fromHtml(content.getContent()) : content.getContent());
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		
		// Each view type inflates its own layout; the final else covers TYPE_FOOTER and any other
		// code.
		if (viewType == TYPE_BANNER)
			holder = new DetailBannerHolder(this, inflater.inflate(R.layout.content_detail_banner, parent, false));
		else if (viewType == TYPE_INFO)
			holder = new DetailViewHolder(this, inflater.inflate(R.layout.content_detail_driver2, parent, false));
		else if (viewType == TYPE_CONTENT)
			holder = new DetailTextHolder(this, inflater.inflate(R.layout.content_detail_banner_list_single_item, parent, false));
		else
			holder = new DetailFooterHolder(this, inflater.inflate(R.layout.content_detail_banner_list_single_last_item, parent, false));
		
		return holder;
	}
}
