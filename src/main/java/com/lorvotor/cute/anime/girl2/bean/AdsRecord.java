package com.lorvotor.cute.anime.girl2.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorvotor.cute.anime.girl2.app.BaseApplication;

/** What the ad records share. Each is kept in the app's database, in a table named after its class. */
public abstract class AdsRecord {

	public static final String DATABASE = "ads.db";

	private long id = -1;

	private int mAdtype;
	private long mAdLoadTime;
	private int mAdLoadFlag;
	private int mAdClickedNum;
	private int mAdInvalidFlag;

	public void setmAdtype(int mAdtype) { this.mAdtype = mAdtype; }
	public void setmAdLoadTime(long mAdLoadTime) { this.mAdLoadTime = mAdLoadTime; }
	public void setmAdLoadFlag(int mAdLoadFlag) { this.mAdLoadFlag = mAdLoadFlag; }
	public int getmAdClickedNum() { return mAdClickedNum; }
	public void setmAdClickedNum(int mAdClickedNum) { this.mAdClickedNum = mAdClickedNum; }
	public void setmAdInvalidFlag(int mAdInvalidFlag) { this.mAdInvalidFlag = mAdInvalidFlag; }

	/** The record's columns and their values. */
	protected ContentValues values() {
		ContentValues values = new ContentValues();
		values.put("mAdtype", mAdtype);
		values.put("mAdLoadTime", mAdLoadTime);
		values.put("mAdLoadFlag", mAdLoadFlag);
		values.put("mAdClickedNum", mAdClickedNum);
		values.put("mAdInvalidFlag", mAdInvalidFlag);
		return values;
	}

	/** Inserts the record on its first save and updates that row on later ones. */
	public void save() {
		ContentValues values = values();
		String table = getClass().getSimpleName();
		SQLiteDatabase db = BaseApplication.instance.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY, "
					+ TextUtils.join(", ", values.keySet()) + ")");
			if (id < 0)
				id = db.insert(table, null, values);
			else
				db.update(table, values, "id = ?", new String[] { String.valueOf(id) });
		} finally {
			db.close();
		}
	}
}
