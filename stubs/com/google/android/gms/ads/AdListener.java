// Stand-in for the Google Mobile Ads SDK: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdImpression() {
	}

	public void onAdClicked() {
	}
}
