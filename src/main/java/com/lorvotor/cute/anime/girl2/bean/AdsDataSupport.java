/*
 * Records one shown ad: it adds its own times, click intervals and two names to the columns
 * AdsRecord shares by overriding values(), so save() creates and fills the AdsDataSupport table
 * with both sets.
 */
package com.lorvotor.cute.anime.girl2.bean;

import android.content.ContentValues;

/** One shown ad: when it showed and closed, and the clicks that left the app through it. */
public class AdsDataSupport extends AdsRecord {

	private long mAdShowTime;
	private long mAdClickedTime;
	private long mAdCloseTime;
	private long mAdFirstClickedTime;
	private String mAdClickedIntervalStr;
	private String mAdActNameStr;
	private String mAdOPNamelStr;

	public void setmAdShowTime(long mAdShowTime) { this.mAdShowTime = mAdShowTime; }
	public void setmAdClickedTime(long mAdClickedTime) { this.mAdClickedTime = mAdClickedTime; }
	public void setmAdCloseTime(long mAdCloseTime) { this.mAdCloseTime = mAdCloseTime; }
	public void setmAdFirstClickedTime(long mAdFirstClickedTime) { this.mAdFirstClickedTime = mAdFirstClickedTime; }
	public void setmAdClickedIntervalStr(String mAdClickedIntervalStr) { this.mAdClickedIntervalStr = mAdClickedIntervalStr; }
	public void setmAdActNameStr(String mAdActNameStr) { this.mAdActNameStr = mAdActNameStr; }
	public void setmAdOPNamelStr(String mAdOPNamelStr) { this.mAdOPNamelStr = mAdOPNamelStr; }

	@Override
	protected ContentValues values() {
		// super.values() comes first so the shared columns stay; save() builds CREATE TABLE IF NOT
		// EXISTS from these keys, so a table made earlier keeps the columns it was made with.
		ContentValues values = super.values();
		values.put("mAdShowTime", mAdShowTime);
		values.put("mAdClickedTime", mAdClickedTime);
		values.put("mAdCloseTime", mAdCloseTime);
		values.put("mAdFirstClickedTime", mAdFirstClickedTime);
		values.put("mAdClickedIntervalStr", mAdClickedIntervalStr);
		values.put("mAdActNameStr", mAdActNameStr);
		values.put("mAdOPNamelStr", mAdOPNamelStr);
		return values;
	}
}
