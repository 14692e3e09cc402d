/*
 * Lists the services, fetched once from the server, and lets the user pick one to return to the
 * calling page. The service and product passed as arguments mark the current choice. The
 * check-mark handler updates that choice, redraws the list and broadcasts it with RefreshSender. A
 * row tap opens that service's products with the current product. The title bar's picker opens the
 * product search with both the current service and the current product, so those pages start from
 * what is already chosen.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter2.ServiceAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 选择服务: lists the services. The check mark chooses a service and sends it back to the call
 * page; a row opens the service's products; the title bar's picker opens the product search.
 */
public class ServiceSelectFragment extends BaseFragment implements ItemActionListener, View.OnClickListener {

	private Gson gson;
	private BaseInfo response;

	/** 调用方传入的已选服务和产品, 可能为空 */
	private ServiceInfo serviceInfo;
	private ProductInfo productInfo;

	/**
	 * Null until the first load succeeds. The click handlers index into it by adapter position.
	 */
	private List<ServiceInfo> services;

	private RecyclerView serviceList;
	private RelativeLayout pickerBar;
	private ServiceAdapter adapter;

	@Override
	public void bindListeners() {
		pickerBar.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_service_select;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		// Kept local because this list, unlike the paged lists, registers no scroll listener for
		// further pages.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		serviceList.setLayoutManager(layoutManager);
		adapter = new ServiceAdapter(this, inflater);
		adapter.setListener(this);
		serviceList.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		serviceInfo = gson.fromJson(data.getString("service_info"), ServiceInfo.class);
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
	}

	@Override
	public void initViews(View rootView) {
		serviceList = (RecyclerView) rootView.findViewById(R.id.service_select_list);
		// 标题栏属于宿主Activity
		pickerBar = (RelativeLayout) getActivity().findViewById(R.id.rl_picker);
	}

	@Override
	public void loadInBackground(int page) {
		// Only the opening code -1 fetches the list. Other codes do nothing here or in
		// onLoadFinished.
		if (page == -1) response = SecretaryApi.getServiceList();
	}

	@Override
	public void onLoadFinished(int page) {
		if (page == -1) {
			if (200 != response.getCode()) {
				DialogHelper.showToast(getActivity(), response.getMessage());
				return;
			}
			// The list type comes from ServiceListTypeToken so that Gson builds ServiceInfo
			// elements instead of generic maps.
			services = gson.fromJson(response.getData(), new ServiceListTypeToken().getType());
			// 标记调用方已选的服务
			for (ServiceInfo service : services) {
				// Marked by service id because the parsed objects are never the same instances as
				// the argument.
				service.setIsCheck(serviceInfo != null && serviceInfo.getServiceId() == service.getServiceId());
			}
			adapter.setServices(services);
		}
	}

	/**
	 * The check mark: choosing a service sends it back (the detail screens close on it); the
	 * service already chosen is cleared instead, with its product.
	 */
	public void onPhotoClick(int position) {
		ServiceInfo service = services.get(position);
		// Both branches set productInfo to null, so a product chosen under the old service choice
		// is not carried into the next pages.
		if (service.isCheck()) {
			serviceInfo = null;
			productInfo = null;
			RefreshSender.sendServiceRefresh(null, null);
		} else {
			serviceInfo = service;
			productInfo = null;
			RefreshSender.sendServiceRefresh(service, null);
		}
		for (ServiceInfo item : services) {
			// Compared by reference. After a clear, serviceInfo is null, so no row stays checked.
			item.setIsCheck(item == serviceInfo);
		}
		adapter.setServices(services);
	}

	@Override
	public void onItemClick(int position) {
		// Passes productInfo, which is null after any check-mark tap.
		PageRouter.openServiceProduct(services.get(position), productInfo);
	}

	@Override
	public void onItemLongClick(int position) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_picker:
			PageRouter.openSearchProduct(serviceInfo, productInfo);
			break;
		}
	}

	@Override
	public void onLoadResult(int page, Bundle data) {
	}

	@Override
	public void onPreLoad(int page) {
	}

	@Override
	public void releaseResources() {
	}
}
