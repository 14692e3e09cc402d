/*
 * Routes navigation requests to pages, either by returning a new fragment with string arguments or
 * by starting ActivityDetail with a page number and a Bundle of parameters. Each public method
 * fills the shared static params map with string values, turning bean objects into JSON with Gson,
 * and hands it on. attachArguments copies that map into the fragment's arguments. launchDetail
 * copies it into the "jump_bundle" extra, next to the "jump_type" number, and starts the activity
 * from the context returned by AppConfig.getAppContext(). openGuideAdvert is the one exception: it
 * builds its own Bundle and starts ActivityGuideAdvert without a page number.
 */
package org.garrorio.app.control.router;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.page.TreasureBoxController;
import org.garrorio.app.control.fragment.page.IncomeController;
import org.garrorio.app.control.fragment.order.OrderController;
import org.garrorio.app.control.fragment.page.CallRecordController;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityGuideAdvert;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 页面导航器
 * 
 */
public class PageRouter {

	/**
	 * Every method that has parameters replaces this map with a new one before passing it on.
	 * Methods that pass null leave the previous map in place, but do not read it.
	 */
	private static HashMap<String, String> params;
	/**
	 * Beans are turned into JSON strings because only strings are copied into the Bundles. A null
	 * bean becomes the string "null".
	 */
	private static Gson gson = new Gson();

	/**
	 * Copies each map entry into the Bundle as a string. A null map gives an empty Bundle. The
	 * same fragment is returned, so callers can cast it back to its concrete type.
	 */
	private static BaseFragment attachArguments(BaseFragment fragment, final HashMap<String, String> params) {
		final Bundle bundle = new Bundle();
		if (params != null) {
			final Iterator<String> it = params.keySet().iterator();
			while (it.hasNext()) {
				final String key = it.next();
				bundle.putString(key, params.get(key));
			}
		}
		// Arguments are set even when the Bundle is empty, so the fragment always receives a
		// Bundle.
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The user type is stored as decimal text under "current_type". For example, 2 becomes "2", so
	 * the reader must parse it back to an int.
	 */
	public static IncomeController showIncomeController(int userType) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(userType));
		return (IncomeController) attachArguments(new IncomeController(), params);
	}

	public static void openAddressList() {
		// Passing null still sends an empty Bundle under "jump_bundle".
		launchDetail(7, null);
	}

	public static void openBalance(float leftMoney) {
		params = new HashMap<>();
		// A float becomes text through String.valueOf. For example, 12.5f becomes "12.5".
		params.put("left_money", String.valueOf(leftMoney));
		launchDetail(5, params);
	}

	/* base page */
	private static void launchDetail(int jumpType, HashMap<String, String> params) {
		// As in attachArguments, every value goes in as a string, and a null map leaves the Bundle
		// empty.
		final Bundle bundle = new Bundle();
		if (params != null) {
			final Iterator<String> it = params.keySet().iterator();
			while (it.hasNext()) {
				final String key = it.next();
				bundle.putString(key, params.get(key));
			}
		}
		final Intent intent = new Intent();
		// The page number and the parameters travel as two separate extras, so the keys
		// "jump_type" and "jump_bundle" must match what ActivityDetail reads.
		intent.putExtra("jump_type", jumpType);
		intent.putExtra("jump_bundle", bundle);
		intent.setClass(AppConfig.getAppContext(), ActivityDetail.class);
		// startActivity runs on the context from AppConfig rather than on a calling Activity.
		// NEW_TASK lets the launch work when that context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppConfig.getAppContext().startActivity(intent);
	}
	
	public static void openGiftCardDetail(int productType, ProductInfo info) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(productType));
		// The same "product_info" key is used by openDiscountPackage, openMerchantDetail and the
		// service/product pages, so every receiver must parse the same JSON shape.
		params.put("product_info", gson.toJson(info));
		launchDetail(29, params);
	}

	public static void openSecretaryPage(int currentType, SecretaryInfo info) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(currentType));
		params.put("secretary_info", gson.toJson(info));
		launchDetail(33, params);
	}

	/**
	 * This method skips launchDetail. It sends no "jump_type" and targets ActivityGuideAdvert
	 * directly.
	 */
	public static void openGuideAdvert(String advertLink, int advertWait) {
		final Bundle bundle = new Bundle();
		bundle.putString("ad_link", advertLink);
		// The wait is sent as text. For example, 3 becomes "3".
		bundle.putString("ad_wait", String.valueOf(advertWait));
		final Intent intent = new Intent();
		intent.putExtra("jump_bundle", bundle);
		intent.setClass(AppConfig.getAppContext(), ActivityGuideAdvert.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppConfig.getAppContext().startActivity(intent);
	}

	public static void openZone(String zoneId, String zoneName) {
		params = new HashMap<>();
		params.put("zone_id", zoneId);
		params.put("zone_name", zoneName);
		launchDetail(9, params);
	}

	public static void openSecretaryFilter(String sex, String level, String ability) {
		params = new HashMap<>();
		params.put("secretary_sex", sex);
		params.put("secretary_level", level);
		params.put("secretary_ability", ability);
		launchDetail(20, params);
	}

	public static void openOrderConfirm(List<OrderInfo> infoList) {
		params = new HashMap<>();
		// The whole list becomes one JSON array string, so the receiver must parse it back with a
		// list type.
		params.put("order_list", gson.toJson(infoList));
		launchDetail(22, params);
	}

	public static void openLocation(LocationInfo locationInfo) {
		params = new HashMap<>();
		params.put("location_info", gson.toJson(locationInfo));
		launchDetail(21, params);
	}

	public static void openDiscountPackage(ProductInfo info) {
		params = new HashMap<>();
		params.put("product_info", gson.toJson(info));
		launchDetail(27, params);
	}

	public static void openSecretary(SecretaryInfo info) {
		params = new HashMap<>();
		params.put("secretary_info", gson.toJson(info));
		launchDetail(19, params);
	}

	public static void openSecretaryList(SecretaryInfo info) {
		params = new HashMap<>();
		params.put("secretary_info", gson.toJson(info));
		launchDetail(18, params);
	}

	public static void openServiceProduct(ServiceInfo serviceInfo, ProductInfo productInfo) {
		// Pages 24, 25, 26 and 30 all take this same pair of JSON values and differ only in the
		// page number.
		params = new HashMap<>();
		params.put("service_info", gson.toJson(serviceInfo));
		params.put("product_info", gson.toJson(productInfo));
		launchDetail(25, params);
	}

	/**
	 * The returned fragment is a CallRecordController.
	 */
	public static CallRecordController showCallRecordController(int userType) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(userType));
		// The cast holds because attachArguments returns the very fragment it was given.
		return (CallRecordController) attachArguments(new CallRecordController(), params);
	}

	public static void openNewAddress() {
		launchDetail(8, null);
	}

	public static void openMerchantDetail(ProductInfo info) {
		params = new HashMap<>();
		params.put("product_info", gson.toJson(info));
		launchDetail(28, params);
	}

	public static void openServiceSelect(ServiceInfo serviceInfo, ProductInfo productInfo) {
		params = new HashMap<>();
		params.put("service_info", gson.toJson(serviceInfo));
		params.put("product_info", gson.toJson(productInfo));
		launchDetail(24, params);
	}

	public static OrderController showOrderController(int userType) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(userType));
		return (OrderController) attachArguments(new OrderController(), params);
	}

	public static void openAccount() {
		launchDetail(1, null);
	}

	public static void openProductDetail(ServiceInfo serviceInfo, ProductInfo productInfo) {
		params = new HashMap<>();
		params.put("service_info", gson.toJson(serviceInfo));
		params.put("product_info", gson.toJson(productInfo));
		launchDetail(26, params);
	}

	public static void openAllOrders() {
		launchDetail(3, null);
	}

	public static void openSearchProduct(ServiceInfo serviceInfo, ProductInfo productInfo) {
		params = new HashMap<>();
		params.put("service_info", gson.toJson(serviceInfo));
		params.put("product_info", gson.toJson(productInfo));
		launchDetail(30, params);
	}

	/**
	 * The returned fragment is a TreasureBoxController.
	 */
	public static TreasureBoxController showTreasureBoxController(int userType) {
		params = new HashMap<>();
		params.put("current_type", String.valueOf(userType));
		return (TreasureBoxController) attachArguments(new TreasureBoxController(), params);
	}

	public static void openExchangeCode() {
		launchDetail(4, null);
	}

	public static void openAllCalls() {
		launchDetail(6, null);
	}

	public static void openLogin() {
		launchDetail(10, null);
	}

	public static void openRegister() {
		launchDetail(11, null);
	}

	public static void openForgotPassword() {
		launchDetail(12, null);
	}

	public static void openChangePassword() {
		launchDetail(13, null);
	}

	public static void openCompleteProfile() {
		// The toast appears first, and then the profile page opens. Both use the AppConfig
		// context.
		DialogHelper.showToast(AppConfig.getAppContext(), "请您先补全个人信息!");
		launchDetail(14, null);
	}

	public static void openSettings() {
		launchDetail(15, null);
	}

	public static void openFeedback() {
		launchDetail(16, null);
	}

	public static void openAbout() {
		launchDetail(17, null);
	}

	public static void openRecharge() {
		launchDetail(23, null);
	}

	public static void openTreasureBox() {
		launchDetail(2, null);
	}

	public static void openRecommendProduct() {
		launchDetail(31, null);
	}

	public static void openTreasureProducts() {
		launchDetail(32, null);
	}
	
}
