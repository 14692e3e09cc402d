/*
 * Static entry points over DbOperator for the cached user, the zone address table and the ability
 * dictionary. Logout also clears the "token" preference.
 */
package org.garrorio.app.model.local;

import java.util.List;

import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.bean.ZoneInfo;
import org.garrorio.app.model.local.sqlite.DbOperator;
import org.garrorio.app.model.prefs.PersonalPreferences;

public class LocalDataStore {
	
	/**
	 * This one static array is shared by every caller and is replaced on each getZoneAddresses
	 * call.
	 */
	private static String[] selectionArgs;

	/**
	 * 根据father id查找区域地址
	 */
	public static List<ZoneInfo> getZoneAddresses(String fatherAddressId) {
		selectionArgs = new String[] { fatherAddressId };
		// DbOperator.query returns null when the query throws, so callers can get null here as
		// well as an empty list. The cast holds because parseCursor builds ZoneInfo objects for
		// this table name.
		return (List<ZoneInfo>) DbOperator.query(
				"ci_zone_address", null, "father_id = ?",
				selectionArgs, null, null, null);
	}

	/**
	 * 退出登录
	 */
	public static void logout() {
		PersonalPreferences.getInstance().putString("token", null);
		DbOperator.clearTable("user");
	}

	/**
	 * 本地保存用户信息
	 */
	public static void saveUser(UserInfo user) {
		// Clearing first keeps the table to at most this one row, so getUser's first row is this
		// user.
		DbOperator.clearTable("user");
		DbOperator.insert("user", user);
	}

	/**
	 * 本地查用户信息
	 */
	public static UserInfo getUser() {
		List<?> infos = DbOperator.query("user", null, null, null, null, null, null);
		if (infos != null && infos.size() > 0) {
			return (UserInfo) infos.get(0);
		}
		return null;
	}

	/**
	 * 获取本地存储的能力
	 */
	public static List<AbilityInfo> getAbilities() {
		return (List<AbilityInfo>) DbOperator.query(
				"me_secretary_ability_dictionary", null, null, null, null, null,
				null);
	}

	

}
