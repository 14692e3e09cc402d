/*
 * Opens personal.db with the app's version code as its schema version. On first creation it makes
 * the user table, then runs two asset scripts one line at a time to build the zone address and
 * ability tables. When the version changes, it drops ci_service, ci_product and both asset tables,
 * then reloads the two scripts. The user table and its row are kept.
 */
package org.garrorio.app.model.local.sqlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.model.util.DeviceInfo;

public class PersonalDbHelper extends SQLiteOpenHelper {

	private Context context;
	/**
	 * These are scratch values shared by the script loads. Each load overwrites them.
	 */
	private String sql = null;
	private AssetManager assets = null;
	private InputStream inputStream = null;
	private List<String> sqlLines = null;
	private int lineCount = 0;

	public PersonalDbHelper(Context context) {
		// A higher version code after an app update makes SQLiteOpenHelper call onUpgrade. For a
		// lower version, SQLiteOpenHelper's default onDowngrade throws.
		super(context, "personal.db", null, DeviceInfo.getVersionCode(context));
		this.context = context;
	}

	/**
	 * Lines come back without their terminators. If reading fails partway, the lines read so far
	 * are returned, which is an empty list if nothing was read.
	 */
	private List<String> readLines(InputStream is) {
		List<String> parts = new ArrayList<String>();
		InputStreamReader reader = null;
		BufferedReader buffer = null;
		try {
			reader = new InputStreamReader(is, "UTF-8");
			buffer = new BufferedReader(reader);
			String line = null;
			while ((line = buffer.readLine()) != null) {
				parts.add(line);
			}
			reader.close();
			buffer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parts;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		sql = "create table  if not exists user (_id integer primary key autoincrement, "
				+ "userId varchar(50) null, "
				+ "userSex integer(50) null, "
				+ "photoUrl varchar(50) null, "
				+ "userName varchar(50) null, "
				+ "type integer(50) null,"
				+ "deviceToken varchar(50) null)";
		db.execSQL(sql);
		assets = context.getResources().getAssets();
		try {
			inputStream = assets.open("ci_zone_address.sql");
			sqlLines = readLines(inputStream);
			if (sqlLines != null && sqlLines.size() > 0) {
				lineCount = sqlLines.size();
				// Each line runs as a separate statement, so every line of the script must hold
				// one complete SQL statement. A statement spread across lines would fail.
				for (int i = 0; i < lineCount; i++) {
					// execSQL throws SQLException, which is not an IOException, so a bad line
					// escapes this catch and propagates out of onCreate.
					db.execSQL(sqlLines.get(i));
				}
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			inputStream = assets
					.open("me_secretary_ability_dictionary.sql");
			sqlLines = readLines(inputStream);
			if (sqlLines != null && sqlLines.size() > 0) {
				lineCount = sqlLines.size();
				for (int i = 0; i < lineCount; i++) {
					db.execSQL(sqlLines.get(i));
				}
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		assets = context.getResources().getAssets();
		// ci_service and ci_product are dropped here even though this class never creates them.
		sql = "drop table if exists 'ci_service';";
		db.execSQL(sql);
		sql = "drop table if exists 'ci_product';";
		db.execSQL(sql);
		sql = "drop table if exists 'me_secretary_ability_dictionary';";
		db.execSQL(sql);
		try {
			inputStream = assets
					.open("me_secretary_ability_dictionary.sql");
			sqlLines = readLines(inputStream);
			if (sqlLines != null && sqlLines.size() > 0) {
				lineCount = sqlLines.size();
				for (int i = 0; i < lineCount; i++) {
					db.execSQL(sqlLines.get(i));
				}
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The zone table is dropped only after the ability script has run, and is then rebuilt
		// from its asset.
		sql = "drop table if exists 'ci_zone_address';";
		db.execSQL(sql);
		try {
			inputStream = assets.open("ci_zone_address.sql");
			sqlLines = readLines(inputStream);
			if (sqlLines != null && sqlLines.size() > 0) {
				lineCount = sqlLines.size();
				for (int i = 0; i < lineCount; i++) {
					db.execSQL(sqlLines.get(i));
				}
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
