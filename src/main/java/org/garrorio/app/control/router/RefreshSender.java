/*
 * Sends refresh broadcasts inside the app. Each public method picks a refresh type number and may
 * fill the shared static params map with strings, turning beans into JSON. broadcastRefresh then
 * copies those strings into a Bundle. It sends an Intent with the action
 * "org.garrorio.app.refresh", limited to the app's own package, carrying the extras "refresh_type"
 * and "refresh_bundle".
 */
package org.garrorio.app.control.router;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.model.config.AppConfig;

/**
 * 发送刷新广播
 * 
 */
public class RefreshSender {

	/**
	 * Methods that carry data replace this map on each call. Methods that pass null leave it
	 * unused.
	 */
	private static HashMap<String, String> params;
	private static Gson gson = new Gson();
	
	public static void sendRefresh1() {
		broadcastRefresh(1, null);
	}
	
	public static void sendTypedRefresh(int userType) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(userType));
		broadcastRefresh(17, params);
	}
	
	private static void broadcastRefresh(int type, HashMap<String, String> params) {
		final Bundle bundle = new Bundle();
		// A null map still sends an empty Bundle, so receivers always find "refresh_bundle".
		if (params != null) {
			Iterator<String> it = params.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				bundle.putString(key, params.get(key));
			}
		}
		final Intent intent = new Intent("org.garrorio.app.refresh");
		// setPackage limits delivery to receivers inside this app's package.
		intent.setPackage(AppConfig.getAppContext().getPackageName());
		intent.putExtra("refresh_type", type);
		intent.putExtra("refresh_bundle", bundle);
		AppConfig.getAppContext().sendBroadcast(intent);
	}
	
	public static void sendZoneRefresh(String zone) {
		params = new HashMap<>();
		params.put("zone", zone);
		broadcastRefresh(6, params);
	}
	
	public static void sendSecretaryFilterRefresh(String sex, String level, String ability) {
		params = new HashMap<>();
		params.put("secretary_sex", sex);
		params.put("secretary_level", level);
		params.put("secretary_ability", ability);
		broadcastRefresh(8, params);
	}
	
	public static void sendLocationRefresh(LocationInfo locationInfo) {
		params = new HashMap<>();
		params.put("location_info", gson.toJson(locationInfo));
		broadcastRefresh(15, params);
	}
	
	public static void sendSecretaryRefresh(SecretaryInfo secretaryInfo) {
		params = new HashMap<>();
		params.put("secretary_info", gson.toJson(secretaryInfo));
		broadcastRefresh(7, params);
	}

	public static void sendServiceRefresh(ServiceInfo serviceInfo, ProductInfo productInfo) {
		params = new HashMap<>();
		params.put("service_info", gson.toJson(serviceInfo));
		params.put("product_info", gson.toJson(productInfo));
		// Type 0 carries two JSON values. A null bean is sent as the text "null".
		broadcastRefresh(0, params);
	}

	public static void sendIconRefresh(byte[] rawData) {
		params = new HashMap<>();
		try {
			params.put("icon_bytes", new String(rawData, "ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If encoding failed, the broadcast would still go out, with no "icon_bytes" entry.
		broadcastRefresh(5, params);
	}

	public static void sendRefresh2() {
		broadcastRefresh(2, null);
	}

	public static void sendWxCodeRefresh(String code) {
		params = new HashMap<>();
		params.put("wx_code", code);
		broadcastRefresh(11, params);
	}

	public static void sendRefresh4() {
		broadcastRefresh(4, null);
	}

	public static void sendRefresh9() {
		broadcastRefresh(9, null);
	}

	public static void sendRefresh10() {
		broadcastRefresh(10, null);
	}

	public static void sendRefresh12() {
		broadcastRefresh(12, null);
	}

	public static void sendRefresh13() {
		broadcastRefresh(13, null);
	}

	public static void sendRefresh14() {
		broadcastRefresh(14, null);
	}

	public static void sendRefresh16() {
		broadcastRefresh(16, null);
	}

	public static void sendRefresh18() {
		broadcastRefresh(18, null);
	}
	
}
