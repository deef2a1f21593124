// Stand-in for the Google Mobile Ads SDK: with no ad server here, a load serves one plain test ad
// (headline, body and call to action; no other asset and no video) on the main thread, as the
// SDK answers a request later and not within loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

	private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
	private final AdListener adListener;

	private AdLoader(Builder builder) {
		adLoadedListener = builder.adLoadedListener;
		adListener = builder.adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adLoadedListener.onUnifiedNativeAdLoaded(new TestAd(adListener));
				adListener.onAdLoaded();
			}
		});
	}

	public static class Builder {
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
		private AdListener adListener = new AdListener() {
		};

		public Builder(Context context, String adUnitId) {
		}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
			adLoadedListener = listener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}

	private static class TestAd extends UnifiedNativeAd {
		private final AdListener adListener;
		private boolean impressed;

		TestAd(AdListener adListener) {
			this.adListener = adListener;
		}

		@Override
		public String getHeadline() {
			return "Test ad";
		}

		@Override
		public String getBody() {
			return "A plain test ad served by the stand-in.";
		}

		@Override
		public String getCallToAction() {
			return "Open";
		}

		@Override
		public VideoController getVideoController() {
			return new VideoController(0);
		}

		@Override
		public void recordImpression() {
			if (!impressed) {
				impressed = true;
				adListener.onAdImpression();
			}
		}

		@Override
		public void performClick() {
			adListener.onAdClicked();
			adListener.onAdOpened();
			adListener.onAdLeftApplication();
		}
	}
}
