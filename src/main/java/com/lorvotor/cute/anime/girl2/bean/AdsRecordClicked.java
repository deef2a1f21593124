package com.lorvotor.cute.anime.girl2.bean;

import android.content.ContentValues;

/** The clicks and leaves counted on one ad impression. */
public class AdsRecordClicked extends AdsRecord {

	private int mAdLeftNum;

	public int getmAdLeftNum() { return mAdLeftNum; }
	public void setmAdLeftNum(int mAdLeftNum) { this.mAdLeftNum = mAdLeftNum; }

	@Override
	protected ContentValues values() {
		ContentValues values = super.values();
		values.put("mAdLeftNum", mAdLeftNum);
		return values;
	}
}
