/*
 * Stores searched map points of interest in a per-user SQLite table and reads them back as PoiItem
 * objects. The constructor builds the database file and table names from the stored sp_user_aid
 * preference and writes them into static fields, which DbHelper reads when it creates the table.
 * Callers must call open before insert, insertAll, queryAll or deleteAll, and call close when
 * done. Every database call goes through the NBS instrumentation wrappers.
 */
package com.fenvatro.car.faw_jl.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchHistoryDb {
	
	private DbHelper helper;
	/**
	 * Set only by open; until then it is null, so each data method throws NullPointerException if
	 * open was skipped.
	 */
	private SQLiteDatabase db;
	private Context context;
	
	/**
	 * Static so that the nested static DbHelper can read the names. Every new instance overwrites
	 * both, so the names follow the most recently constructed instance.
	 */
	private static String dbName = "searchhistory_test.db";
	private static String tableName = "";
	
	/**
	 * Column names shared by insert, queryAll, parseCursor and the create statement.
	 */
	private static String colId = "id";
	private static String colLat = "lat";
	private static String colLng = "lng";
	private static String colCityName = "cityname";
	private static String colProvinceName = "provincename";
	private static String colAdName = "AdName";
	private static String colSnippet = "snippet";
	private static String colBuildName = "buildName";
	
	@SuppressWarnings("static-access")
	public SearchHistoryDb(Context context) {
		this.context = context;
		// The same preference value suffixes both names, giving each stored user a separate file
		// and a separate table.
		this.dbName = "searchhistory" + PrefsStore.getValue(context, "sp_user_aid", "") +".db";
		this.tableName = "historyInfos" + PrefsStore.getValue(context, "sp_user_aid", "");
	}
	
	/**
	 * Builds a new helper on each call and falls back to the readable handle if opening for
	 * writing throws SQLException.
	 */
	public void open() {
		helper = new DbHelper(context,dbName,null,1);
		try {
			db = helper.getWritableDatabase();
		} catch (SQLException e) {
			db = helper.getReadableDatabase();	
		}
	}
	
	/**
	 * The POI's toString value is stored in the buildName column and comes back as the item's
	 * title in parseCursor. Those columns are created not null, so a null province, city, AdName,
	 * snippet or toString value breaks the constraint and the row is not stored.
	 */
	public long insert(PoiItem poiItem) {
		ContentValues cv = new ContentValues();
		cv.put(colLat, poiItem.getLatLonPoint().getLatitude());
		cv.put(colLng, poiItem.getLatLonPoint().getLongitude());
		cv.put(colProvinceName, poiItem.getProvinceName());
		cv.put(colCityName, poiItem.getCityName());
		cv.put(colAdName, poiItem.getAdName()); 
		cv.put(colBuildName, poiItem.toString());
		cv.put(colSnippet, poiItem.getSnippet());
		return NBSSQLiteInstrumentation.insert(db, tableName, null, cv);
	}
	
	public void close() {
		helper.close();
	}
	
	/**
	 * A null where clause removes every row of the current user's table.
	 */
	public long deleteAll() {
		return NBSSQLiteInstrumentation.delete(db, tableName, null, null);
	}
	
	/**
	 * Column 0 of this projection is id, which parseCursor reads by position. The finally block
	 * closes the cursor even if parsing throws.
	 */
	public List<PoiItem> queryAll() {
		Cursor cursor = NBSSQLiteInstrumentation.query(db, tableName, new String[]{colId,colBuildName,colProvinceName,colCityName,colAdName,colSnippet,colLat,colLng}, null, null, null, null, null);
		try {
			return parseCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Each item becomes a new row, so an item already saved is stored again under a new id.
	 */
	public void insertAll(List<PoiItem> list) {
		for (PoiItem item : list) {
			insert(item);
		}
	}
	
	/**
	 * Returns null, not an empty list, when the cursor has no rows. Each rebuilt PoiItem takes the
	 * row's autoincrement id as its id, not the id the POI had before it was saved.
	 */
	private List<PoiItem> parseCursor(Cursor cursor){
		List<PoiItem> list = null;
		int count = cursor.getCount();
		if(count  != 0 && cursor.moveToFirst()) {
			list = new ArrayList<PoiItem>();
			// Reads exactly count rows, advancing the cursor after each one.
			for(int i=0; i<count; ++i) {
				PoiItem poiItem = new PoiItem("" + cursor.getInt(0), new LatLonPoint(cursor.getDouble(cursor.getColumnIndex(colLat)), cursor.getDouble(cursor.getColumnIndex(colLng))), cursor.getString(cursor.getColumnIndex(colBuildName)), cursor.getString(cursor.getColumnIndex(colSnippet)));
				poiItem.setAdName(cursor.getString(cursor.getColumnIndex(colAdName)));
				poiItem.setProvinceName(cursor.getString(cursor.getColumnIndex(colProvinceName)));
				poiItem.setCityName(cursor.getString(cursor.getColumnIndex(colCityName)));
				list.add(poiItem);
				cursor.moveToNext();
			}
		}
		
		return list;
	}
	
	@NBSInstrumented
	private static class DbHelper extends SQLiteOpenHelper{	
		public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file is first created, using the static table name as
			// set by the latest constructor.
			String sql = "create table if not exists "+ tableName+" ("
	                + colId + " integer primary key autoincrement, " 
					+ colBuildName + " text not null, "
	            	+ colProvinceName + " text not null, "
	            	+ colCityName + " text not null, "
	            	+ colAdName + " text not null, "
					+ colSnippet + " text not null, "
					+ colLat + " double, "
					+ colLng + " double);";
			NBSSQLiteInstrumentation.execSQL(db, sql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops all saved history and recreates the table. Because open always passes version
			// 1, this runs only if that version number is raised.
			String sql = "DROP TABLE IF EXISTS "+tableName;
			NBSSQLiteInstrumentation.execSQL(db, sql);
			onCreate(db);
		}	
	}

}
