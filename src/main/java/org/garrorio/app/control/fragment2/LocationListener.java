/*
 * Receives each location fix, stores it on the fragment for later sending, hides the loading
 * dialog and animates the map to the fix's latitude and longitude.
 */
package org.garrorio.app.control.fragment2;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 定位结果: keeps the newest location for "发送" and centres the map on it.
 */
class LocationListener implements BDLocationListener {

	final LocationFragment fragment;

	LocationListener(LocationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Overwritten on every fix, so only the newest one is kept.
		fragment.currentLocation = location;
		DialogHelper.dismissLoading();
		fragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
				new LatLng(location.getLatitude(), location.getLongitude())));
	}
}
