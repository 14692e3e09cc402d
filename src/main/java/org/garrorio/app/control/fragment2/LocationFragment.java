/*
 * Shows a map that either marks a location passed in as JSON under "location_info" or, when none
 * is passed, sets up the device location client so the user can pick their current position. Setup
 * runs through the BaseFragment hooks: initViews finds the views, initData parses the argument and
 * prepares the map and a broadcast receiver, and initContent chooses between showing a marker and
 * locating. A click on the location bar sends currentLocation out through RefreshSender and closes
 * the activity. The lifecycle methods pause, resume and stop the map view and the location client
 * together with the fragment.
 */
package org.garrorio.app.control.fragment2;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

public class LocationFragment extends BaseFragment implements
		View.OnClickListener {
	RelativeLayout locationLayout;
	private MapView mapView;
	private Gson gson;
	private LocationInfo locationInfo;
	private LocationClient locationClient;
	private LocationListener locationListener;
	BDLocation currentLocation;
	BaiduMap baiduMap;
	private LatLng latLng;
	private MapStatusUpdate mapStatusUpdate;
	private LocationMode locationMode;
	private LocationReceiver locationReceiver;
	private IntentFilter intentFilter;

	@Override
	public int getLayoutId() {
		// Called here rather than in initData so the SDK is ready before the layout holding the
		// MapView is inflated from the returned id.
		SDKInitializer.initialize(AppConfig.getAppContext());
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext 注意该方法要再setContentView方法之前实现
		return R.layout.frag_location;
	}

	@Override
	public void onPreLoad(int workCode) {

	}

	@Override
	public void onLoadResult(int workCode, Bundle data) {

	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		// Gson returns null for a null JSON string, so a missing "location_info" leaves
		// locationInfo null. That null is the case initContent uses to start locating.
		locationInfo = (LocationInfo) gson.fromJson(
				data.getString("location_info"),
				LocationInfo.class);
		locationListener = new LocationListener(this);
		locationMode = LocationMode.NORMAL;
		// Uses mapView, so initViews must already have run. The starting zoom is 15; showLocation
		// later zooms to 17 around its marker.
		baiduMap = mapView.getMap();
		mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15.0f);
		baiduMap.setMapStatus(mapStatusUpdate);
		intentFilter = new IntentFilter();
		intentFilter.addAction("permission check error");
		intentFilter.addAction("network error");
		// Listens for the two actions added above. It is unregistered in onDestroyView, which
		// pairs with this single registration.
		locationReceiver = new LocationReceiver(this);
		getActivity().registerReceiver(locationReceiver, intentFilter);
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		mapView.setLongClickable(true);
		if (locationInfo == null) {// 没有传入位置时，开启定位
			// Turns on the my-location layer in NORMAL mode, with direction enabled and no custom
			// marker icon (null).
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					locationMode, true, null));
			startLocating();
		} else {// 展示百度地图上以提供的位置坐标为中心的默认位置
			latLng = new LatLng(locationInfo.getLatitude(),
					locationInfo.getLongitude());
			showLocation(locationInfo);
		}
	}

	@Override
	public void initViews(View view) {
		locationLayout = (RelativeLayout) getActivity().findViewById(
				R.id.content_location);
		mapView = (MapView) view.findViewById(R.id.baidu_mapview);

	}

	@Override
	public void bindListeners() {
		locationLayout.setOnClickListener(this);
	}

	@Override
	public void loadInBackground(int workCode) {

	}

	@Override
	public void releaseResources() {
	}

	@Override
	public void onLoadFinished(int workCode) {

	}

	/**
	 * 展示百度地图上以提供的位置坐标为中心的默认位置
	 *
	 * @param locationExtra
	 *            位置信息
	 */
	private void showLocation(LocationInfo locationExtra) {
		// Hides the location bar, since a given location is being shown rather than one picked
		// from the current fix.
		locationLayout.setVisibility(View.GONE);
		LatLng local = new LatLng(locationExtra.getLatitude(),
				locationExtra.getLongitude());
		// 坐标转换
		CoordinateConverter converter = new CoordinateConverter()
				.coord(local).from(CoordType.COMMON);
		LatLng location = converter.convert();
		// The marker uses the converted point, so it and the camera target share the map's
		// coordinate system.
		MarkerOptions markerOptions = new MarkerOptions().position(location)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker))
				.zIndex(4).draggable(true);
		baiduMap.addOverlay(markerOptions);// 覆盖图像
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLngZoom(location, 17f);
		baiduMap.animateMapStatus(mapStatusUpdate);// 动态展现
	}

	/**
	 * 开启百度地图上的定位器
	 */
	private void startLocating() {
		DialogHelper.showLoading(getActivity(), "");
		// Only this path creates locationClient, so it stays null when a location was passed in.
		// The lifecycle methods check for that null.
		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(locationListener);// 定位监听
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开GPS
		option.setCoorType("");
		// Asks for a new fix every 30000 ms, that is, every 30 seconds.
		option.setScanSpan(30000);
		// Requests address details, which onClick reads through getAddrStr.
		option.setAddrType("all");
		// The client is configured here but not started. Locating begins when onResume calls
		// start().
		locationClient.setLocOption(option);
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content_location:
			if (currentLocation == null) break;// 尚未定位到当前位置
			// Copies latitude, longitude and address from the current fix into a new LocationInfo,
			// broadcasts it, then closes the hosting activity.
			locationInfo = new LocationInfo();
			locationInfo.setLatitude(currentLocation.getLatitude());
			locationInfo.setLongitude(currentLocation.getLongitude());
			locationInfo.setAddress(currentLocation.getAddrStr());
			RefreshSender.sendLocationRefresh(locationInfo);
			closeActivity();
			break;
		}
	}

	@Override
	public void onDestroyView() {
		// Null when a location was passed in, because only startLocating creates the client.
		if (locationClient != null) {
			locationClient.stop();
		}
		mapView.onDestroy();
		// Pairs with the registerReceiver call in initData.
		getActivity().unregisterReceiver(locationReceiver);
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		mapView.onPause();// 在onPause时执行mapView.onPause()与mapView.onResume()配对，防止内存泄露
		if (locationClient != null) {
			locationClient.stop();// 停止定位
		}
		super.onPause();
		// Cleared so a click after returning from the background waits for a fresh fix instead of
		// using an old one.
		currentLocation = null; // 清空当前位置
	}

	@Override
	public void onResume() {
		mapView.onResume();
		// Restarts locating that onPause stopped. The client is null when a location was passed
		// in.
		if (locationClient != null) {
			locationClient.start();
		}
		super.onResume();
	}
}
