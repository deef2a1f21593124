// Stand-in for the Google Mobile Ads SDK: a native ad. An asset that an ad lacks is null.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {

	public String getHeadline() {
		return null;
	}

	public String getBody() {
		return null;
	}

	public String getCallToAction() {
		return null;
	}

	public NativeAd.Image getIcon() {
		return null;
	}

	public String getPrice() {
		return null;
	}

	public String getStore() {
		return null;
	}

	public Double getStarRating() {
		return null;
	}

	public String getAdvertiser() {
		return null;
	}

	public abstract VideoController getVideoController();

	/** Called by the ad view when the ad is first shown. */
	public void recordImpression() {
	}

	/** Called by the ad view when its call to action is tapped. */
	public void performClick() {
	}

	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
	}
}
