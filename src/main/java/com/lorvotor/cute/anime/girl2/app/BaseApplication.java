package com.lorvotor.cute.anime.girl2.app;

import android.app.Application;

public class BaseApplication extends Application {

	/** True for a paying user, who sees no ads. The app has no purchase flow, so it stays false. */
	public static boolean premium = false;

	public static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
