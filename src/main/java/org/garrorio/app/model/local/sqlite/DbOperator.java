/*
 * Synchronized static SQLite access for the user, ci_zone_address and
 * me_secretary_ability_dictionary tables. Each public method opens a new PersonalDbHelper on the
 * app context, gets a writable database, does its work, and closes the database and helper again.
 * The table name decides how rows become beans in parseCursor and how beans become column values
 * in toContentValues. Any other table name gives an empty list or empty values. Exceptions inside
 * the database work are printed and swallowed rather than passed to the caller.
 */
package org.garrorio.app.model.local.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.bean.ZoneInfo;
import org.garrorio.app.model.config.AppConfig;

public class DbOperator {

	/**
	 * Reads rows in cursor order into one bean each. For a table name not listed below, the cursor
	 * is never moved and an empty list comes back.
	 */
	private static List<Object> parseCursor(String tableName,
			Cursor cursor) {
		List<Object> infos = new ArrayList<Object>();
		// The autoincrement _id column is not read back into UserInfo.
		if ("user".equals(tableName)) {
			while (cursor.moveToNext()) {
				UserInfo userInfo = new UserInfo();
				userInfo.setUserId(cursor.getString(cursor
						.getColumnIndex("userId")));
				userInfo.setUserSex(cursor.getInt(cursor
						.getColumnIndex("userSex")));
				userInfo.setPhotoUrl(cursor.getString(cursor
						.getColumnIndex("photoUrl")));
				userInfo.setUserName(cursor.getString(cursor
						.getColumnIndex("userName")));
				userInfo.setType(cursor.getInt(cursor
						.getColumnIndex("type")));
				userInfo.setDeviceToken(cursor.getString(cursor
						.getColumnIndex("deviceToken")));
				infos.add(userInfo);
			}
		} 
		else if ("ci_zone_address".equals(tableName)) {
			while (cursor.moveToNext()) {
				ZoneInfo zoneInfo = new ZoneInfo();
				zoneInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				zoneInfo.setZoneAddressId(cursor.getInt(cursor
						.getColumnIndex("zoneAddressId")));
				zoneInfo.setZone_id(cursor.getString(cursor
						.getColumnIndex("zone_id")));
				zoneInfo.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				zoneInfo.setFather_id(cursor.getString(cursor
						.getColumnIndex("father_id")));
				infos.add(zoneInfo);
			}
		}
		else if ("me_secretary_ability_dictionary".equals(tableName)) {
			while (cursor.moveToNext()) {
				AbilityInfo abilityInfo = new AbilityInfo();
				abilityInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				abilityInfo.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				abilityInfo.setCode(cursor.getString(cursor
						.getColumnIndex("code")));
				abilityInfo.setPictureUrl(cursor.getString(cursor
						.getColumnIndex("pictureUrl")));
				infos.add(abilityInfo);
			}
		}
		return infos;
	}

	/**
	 * Being synchronized and static, all these methods lock on the class, so operations from
	 * different threads run one at a time. The result is null if the query or the parsing throws,
	 * and an empty list when no row matches.
	 */
	public synchronized static List<?> query(String tableName,
			String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		SQLiteOpenHelper helper = new PersonalDbHelper(
				AppConfig.getAppContext());

		SQLiteDatabase db = helper.getWritableDatabase();
		List<Object> infos = null;
		try {
			Cursor cursor = db.query(tableName, columns, selection,
					selectionArgs, groupBy, null, having, orderBy);
			infos = parseCursor(tableName, cursor);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The database and helper are closed after every call, so the next call opens them again.
		db.close();
		helper.close();
		return infos;
	}

	public synchronized static void execSql(String sql) {
		SQLiteOpenHelper helper = new PersonalDbHelper(
				AppConfig.getAppContext());

		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
		helper.close();
	}

	public synchronized static void insert(String tableName, Object bean) {
		SQLiteOpenHelper helper = new PersonalDbHelper(
				AppConfig.getAppContext());

		SQLiteDatabase db = helper.getWritableDatabase();
		// The values are built before the try. Passing a bean of the wrong type for the table
		// therefore throws a ClassCastException out of this method.
		ContentValues values = toContentValues(tableName, bean);
		try {
			// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
			// return value is ignored here.
			db.insert(tableName, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
		helper.close();

	}

	private static ContentValues toContentValues(String tableName,
			Object bean) {
		ContentValues values = new ContentValues();
		// The keys match the column names parseCursor reads. The user bean leaves out _id so that
		// autoincrement assigns it.
		if ("user".equals(tableName)) {
			UserInfo userInfo = (UserInfo) bean;
			values.put("userId", userInfo.getUserId());
			values.put("userSex", userInfo.getUserSex());
			values.put("photoUrl", userInfo.getPhotoUrl());
			values.put("userName", userInfo.getUserName());
			values.put("type", userInfo.getType());
			values.put("deviceToken", userInfo.getDeviceToken());
		} 
		else if ("ci_zone_address".equals(tableName)) {
			ZoneInfo zoneInfo = (ZoneInfo) bean;
			values.put("id", zoneInfo.getId());
			values.put("zoneAddressId", zoneInfo.getZoneAddressId());
			values.put("zone_id", zoneInfo.getZone_id());
			values.put("name", zoneInfo.getName());
			values.put("father_id", zoneInfo.getFather_id());
		}else if ("ci_zone_address".equals(tableName)) {
			ZoneInfo zoneInfo = (ZoneInfo) bean;
			values.put("id", zoneInfo.getId());
			values.put("zoneAddressId", zoneInfo.getZoneAddressId());
			values.put("zone_id", zoneInfo.getZone_id());
			values.put("name", zoneInfo.getName());
			values.put("father_id", zoneInfo.getFather_id());
		}
		else if ("me_secretary_ability_dictionary".equals(tableName)) {
			AbilityInfo abilityInfo = (AbilityInfo) bean;
			values.put("id", abilityInfo.getId());
			values.put("name", abilityInfo.getName());
			values.put("code", abilityInfo.getCode());
			values.put("pictureUrl", abilityInfo.getPictureUrl());
		}
		return values;
	}

	public synchronized static void clearTable(String tableName) {
		SQLiteOpenHelper helper = new PersonalDbHelper(
				AppConfig.getAppContext());

		SQLiteDatabase db = helper.getWritableDatabase();
		// The table name is quoted straight into the SQL text.
		String sql = "delete from '" + tableName + "';";
		// execSQL runs one statement, so the sequence reset is a second call
		String resetSql = "update sqlite_sequence set seq=0 where name = '" + tableName
				+ "';";
		try {
			db.execSQL(sql);
			// Both statements share one try block, so if the delete throws, the sequence reset is
			// skipped.
			db.execSQL(resetSql);
		} catch (Exception e) {
			e.printStackTrace();
		}

		db.close();
		helper.close();
	}
}
