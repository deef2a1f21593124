// Stand-in for the Google Mobile Ads SDK: the view that shows a native ad. Once it is attached to a
// window with an ad set, the ad records its impression; a tap on the call to action is the ad's click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

	private UnifiedNativeAd nativeAd;
	private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView,
			storeView, advertiserView;

	public UnifiedNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(UnifiedNativeAd nativeAd) {
		this.nativeAd = nativeAd;
		if (isAttachedToWindow())
			nativeAd.recordImpression();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (nativeAd != null)
			nativeAd.recordImpression();
	}

	public void setMediaView(MediaView mediaView) {
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public View getHeadlineView() {
		return headlineView;
	}

	public void setBodyView(View view) {
		bodyView = view;
	}

	public View getBodyView() {
		return bodyView;
	}

	public void setCallToActionView(View view) {
		callToActionView = view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nativeAd != null)
					nativeAd.performClick();
			}
		});
	}

	public View getCallToActionView() {
		return callToActionView;
	}

	public void setIconView(View view) {
		iconView = view;
	}

	public View getIconView() {
		return iconView;
	}

	public void setPriceView(View view) {
		priceView = view;
	}

	public View getPriceView() {
		return priceView;
	}

	public void setStarRatingView(View view) {
		starRatingView = view;
	}

	public View getStarRatingView() {
		return starRatingView;
	}

	public void setStoreView(View view) {
		storeView = view;
	}

	public View getStoreView() {
		return storeView;
	}

	public void setAdvertiserView(View view) {
		advertiserView = view;
	}

	public View getAdvertiserView() {
		return advertiserView;
	}
}
