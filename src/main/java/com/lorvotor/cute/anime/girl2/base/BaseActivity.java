package com.lorvotor.cute.anime.girl2.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lorvotor.cute.anime.girl2.bean.AdsDataSupport;
import com.lorvotor.cute.anime.girl2.bean.AdsRecordClicked;

import shared.game.app.ads.core.util.AdStats;
import shared.game.app.ads.core.util.PrefsHelper;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	public Context appContext;
	public SharedPreferences statsPrefs;

	public long startTime;
	public String activityName;
	public String localClassName;
	public String opName;

	// spins and prizes won over all visits, kept in statsPrefs under "bbb" and "ddd"
	public float spinCount;
	public float totalStat;

	// the open ad records and the times and clicks of the ad shown now
	public AdsDataSupport adsData;
	public AdsRecordClicked adsRecordClicked;
	public long impressionTime, clickTimeStart, lastClickTime, leaveTime;
	public long adLoadTime, adShowTime, adLeftTime, adClickedTime;
	public long firstClickedTime, prevClickedTime;
	public int clickedNum;
	public String clickedIntervals = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		statsPrefs = getSharedPreferences("stats", MODE_PRIVATE);
		spinCount = statsPrefs.getFloat("bbb", 0f);
		totalStat = statsPrefs.getFloat("ddd", 0f);
	}

	@Override
	public void onDestroy() {
		if (adsData != null)
			closeAdsData();
		super.onDestroy();
	}

	/** Finds a view; with listen, this activity gets its clicks. */
	public View findView(int id, boolean listen) {
		View view = findViewById(id);
		if (listen)
			view.setOnClickListener(this);
		return view;
	}

	public void logEvent(int type, String name, String value) {
		Log.i(activityName, type + " " + name + " " + value);
	}

	/** Closes the open ad record: its close time is set and saved. */
	public void closeAdsData() {
		adsData.setmAdCloseTime(System.currentTimeMillis());
		adsData.save();
		adsData = null;
	}

	/** No while the last click that left the app through an ad is more recent than the cool-down. */
	public boolean canShowAds() {
		return System.currentTimeMillis() - PrefsHelper.getLong(appContext, "preClickedNativeAdsTime", 0L)
				>= AdStats.clickCoolDown;
	}
}
