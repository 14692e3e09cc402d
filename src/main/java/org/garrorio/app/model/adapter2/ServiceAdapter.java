/*
 * Shows selectable service cards, each with a title, a count badge, a check mark and a cover
 * image. setServices replaces the list and refreshes every row. bindItem fills a ServiceHolder,
 * wires row clicks to the item listener when one is set, and always wires panel taps to the host
 * fragment's onPhotoClick.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.product.ServiceSelectFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * 服务列表适配器
 */
public class ServiceAdapter extends RecyclerView.Adapter {

	/**
	 * Package-visible because ServicePhotoClickListener calls host.onPhotoClick.
	 */
	ServiceSelectFragment host;

	/**
	 * Scratch field overwritten on each bind.
	 */
	private ServiceInfo currentService;

	private LayoutInflater inflater;

	/** 服务目录列表 */
	private List<ServiceInfo> services;

	ItemActionListener listener;

	public ServiceAdapter(ServiceSelectFragment host, LayoutInflater inflater) {
		this.host = host;
		this.inflater = inflater;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so nothing is bound until setServices supplies one.
		return services == null ? 0 : services.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ServiceHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItem(parent, viewType);
	}

	/**
	 * viewType is ignored; every row uses the service card layout.
	 */
	public ServiceHolder createItem(ViewGroup parent, int viewType) {
		return new ServiceHolder(this, inflater.inflate(
				R.layout.service_card_box_layout, parent, false));
	}

	public void setServices(List<ServiceInfo> services) {
		this.services = services;
		notifyDataSetChanged();
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public void bindItem(ServiceHolder holder, int position) {
		currentService = services.get(position);

		holder.title.setText(currentService.getService());
		// The badge is hidden for counts of zero or below; for example, 0 hides it while 3 shows
		// it with the text 3. The count text is set either way.
		holder.badgeContainer
				.setVisibility(currentService.getNumber() <= 0 ? View.GONE
						: View.VISIBLE);
		holder.count.setText(String.valueOf(currentService.getNumber()));
		// The check icon switches between two drawables according to the service's selected flag.
		holder.checkIcon
				.setImageResource(currentService.isCheck() ? R.drawable.services_select_2
						: R.drawable.services_select_1);

		// The cover URL is AppConfig.servicesUrl plus the service's cover path, with one
		// placeholder for both drawable arguments.
		ImageRequestManager.getInstance().displayImageDefaultScale(
				AppConfig.servicesUrl + currentService.getServiceCoverUrl(),
				holder.cover, R.drawable.placeholder_cover,
				R.drawable.placeholder_cover);

		// Forwarders are attached only while a listener is set; one set later reaches only rows
		// bound after it.
		if (null != listener) {
			holder.itemView
					.setOnClickListener(new ServiceItemClickListener(this, position));
			holder.itemView
					.setOnLongClickListener(new ServiceItemLongClickListener(this, position));
		}

		// Attached on every bind regardless of listener, sending panel taps to the host with this
		// row's position.
		holder.container
				.setOnClickListener(new ServicePhotoClickListener(this, position));
	}

}
