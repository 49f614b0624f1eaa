/*
 * Serves the applist table from AppListDbHelper through one content URI, acting on the whole table
 * whatever the URI path. Query cursors watch the request URI for change notices, and delete,
 * update and successful inserts send one on that URI, so observing cursors reload after writes
 * made through the provider. Each method prints any exception and returns 0, Uri.EMPTY or a null
 * cursor instead.
 */
package com.fast.phone.booster.star.cleaner.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class AppsProvider extends ContentProvider {

	private SQLiteOpenHelper dbHelper;
	public static final Uri contentUri;
	/**
	 * Must match the authority the provider is registered under; contentUri is built from it once
	 * when the class loads.
	 */
	public static String authority = "com.fast.phone.booster.star.cleaner.applist";
	static {
		contentUri = Uri.parse("content://" + authority + "/applist");
	}

	public AppsProvider() {
	}

	@Override
	public boolean onCreate() {
		// SQLiteOpenHelper opens lazily, so no database file is created or upgraded until the
		// first read or write.
		dbHelper = new AppListDbHelper(getContext());
		return false;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int rows = db.delete("applist", selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);
			return rows;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			long id = db.insert("applist", null, values);
			if (id != -1) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			// Appends the row id to the request URI; a failed insert has id -1, giving a URI
			// ending in /-1 and sending no notice.
			return Uri.parse(uri + "/" + id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Uri.EMPTY;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			SQLiteQueryBuilder sb = new SQLiteQueryBuilder();
			sb.setTables("applist");
			Cursor cursor = sb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int count = db.update("applist", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);
			return count;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
