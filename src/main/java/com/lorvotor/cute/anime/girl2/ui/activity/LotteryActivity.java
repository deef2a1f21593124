/*
 * Runs a one-spin prize wheel and shows an AdMob native ad under it. onCreate loads the wheel's
 * labels and images, restores the saved coin total and hooks the dial's stop callback. That
 * callback credits the prize, saves it and plays a sound. A spin button handler starts the dial
 * and stops it after three seconds. loadNativeAd builds the ad request, and its listener keeps
 * per-impression and per-click records in the inherited fields, which are reset on each
 * impression.
 */
package com.lorvotor.cute.anime.girl2.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import shared.game.app.ads.core.ui.video.VideoLifecycleCallback;
import shared.game.app.ads.core.util.AdStats;
import shared.game.app.ads.core.util.PrefsHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorvotor.cute.anime.girl2.R;
import com.lorvotor.cute.anime.girl2.app.BaseApplication;
import com.lorvotor.cute.anime.girl2.base.BaseActivity;
import com.lorvotor.cute.anime.girl2.bean.AdsDataSupport;
import com.lorvotor.cute.anime.girl2.bean.AdsRecordClicked;
import com.lorvotor.cute.anime.girl2.ui.view.lottery.MySurfaceView;

import java.util.Locale;
import java.util.Random;

public class LotteryActivity extends BaseActivity implements View.OnClickListener {

	public ImageView center;
	public MySurfaceView dialView;
	public Button spinButton;

	public SharedPreferences prefs;

	/**
	 * Six wheel segment images. Their order matches coinPrize, so index 1 is the "1" icon and the
	 * prize 1.
	 */
	public int[] wheelImageIds;
	public int[] wheelBackgroundIds;

	public LayoutInflater inflater;

	public LinearLayout coinsl;

	public Button reloadAdButton;
	public CheckBox mutedCheckBox;
	public TextView statusText;

	/**
	 * Running coin balance as a float, so half-coin prizes add up exactly (0.5 steps). It is saved
	 * under "Coins" after every spin.
	 */
	public float coins = 0.0F;

	public String[] item = null;

	/**
	 * Prize per wheel index, looked up with dialView.getIndex(). It is kept parallel to
	 * wheelImageIds and, by index, to item.
	 */
	public float[] coinPrize = { 0, 1, 0.5f, 0, 1, 0.5f };

	/**
	 * Set once the dial stops, which blocks further spins. It is only a field of this instance and
	 * is not read back from prefs in this code.
	 */
	public boolean spinDone = false;

	public Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery);
		
		startTime = System.currentTimeMillis();
		activityName = localClassName = getLocalClassName();
		
		// Segment labels, shown in the toast after a spin. startDial picks an index below
		// item.length, and that index is also used into coinPrize, so the array should not be
		// longer than coinPrize.
		item = getResources().getStringArray(R.array.lottery_items);

		wheelImageIds = new int[] { R.mipmap.wheel_icon_none, R.mipmap.wheel_icon_1,
				R.mipmap.wheel_icon_half, R.mipmap.wheel_icon_none_b,
				R.mipmap.wheel_icon_1b, R.mipmap.wheel_icon_half_b };
		wheelBackgroundIds = new int[] { R.mipmap.wheel_bg_a, R.mipmap.wheel_bg_b,
				R.mipmap.wheel_bg_c, R.mipmap.wheel_bg_a, R.mipmap.wheel_bg_b, R.mipmap.wheel_bg_c };
		// Holds the player's "Coins" balance and the "preClickTime" of the last finished spin.
		prefs = getSharedPreferences((String) null, MODE_PRIVATE);
		center = (ImageView) findView(R.id.center, true);
		dialView = (MySurfaceView) findView(R.id.wheel, false);
		spinButton = (Button) findView(R.id.spin, false);

		coinsl = findViewById(R.id.coins);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialView.initData(item, wheelImageIds, wheelBackgroundIds);
		// Restores the balance, or 0 on first run, before the first showCoins draws it.
		coins = prefs.getFloat("Coins", 0f);
		showCoins(coins);
		dialView = findViewById(R.id.wheel);

		// Runs when the dial comes to rest. The spin is marked done before any balance change is
		// written, so a later click only shows the already-spun message.
		dialView.setOnDialStopListener(new MySurfaceView.OnDialStopListener() {
			@Override
			public void onDialStop() {
				spinDone = true;
				prefs.edit().putLong("preClickTime", System.currentTimeMillis()).commit();
				spinButton.setBackgroundResource(R.mipmap.spin_done);
				// Example: a balance of 1.5 landing on index 2 adds 0.5, so 2.0 is saved and drawn
				// as "2".
				coins += coinPrize[dialView.getIndex()];
				prefs.edit().putFloat("Coins", coins).commit();
				float prize = coinPrize[dialView.getIndex()];
				// spinCount and totalStat are inherited counters. They are saved as "bbb" and
				// "ddd" in statsPrefs, separate from the player's prefs.
				spinCount++;
				statsPrefs.edit().putFloat("bbb", spinCount).commit();
				totalStat += prize;
				statsPrefs.edit().putFloat("ddd", totalStat).commit();
				showCoins(coins);
				
				// Plays the win sound only for a prize above zero. Indexes 0 and 3 pay 0 and play
				// the lose sound.
				MediaPlayer p = MediaPlayer.create(
						getApplicationContext(),
						coinPrize[dialView.getIndex()] > 0 ? R.raw.win
								: R.raw.lose);
				// Each spin creates a new MediaPlayer, and this listener releases it once playback
				// ends.
				p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
				p.start();

				Toast.makeText(LotteryActivity.this,
						item[dialView.getIndex()], Toast.LENGTH_SHORT).show();
			}
		});
		// Initializes the ads SDK with the app id before any AdLoader is built below.
		MobileAds.initialize(this, getString(R.string.ad_app_id));

		reloadAdButton = findViewById(R.id.reload_ad);
		mutedCheckBox = findViewById(R.id.start_muted);
		statusText = findViewById(R.id.video_status);

		// The reload button is wired and the first ad requested only when native ads are on and
		// the user is not premium. Otherwise the ad views stay idle.
		if (AdStats.nativeAdsEnabled && !BaseApplication.premium) {
			reloadAdButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					LotteryActivity.this.loadNativeAd();
				}
			});

			loadNativeAd();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Draws the balance as a row of image views, one per character. Example: 2.5 becomes "2.5", so
	 * it inflates digit 2, a point view, then digit 5. A whole value such as 3.0 is first cut to
	 * "3" so no ".0" is drawn.
	 */
	public final void showCoins(float c) {
		String text = c + "";
		if (c == (int) c)
			text = (int) c + "";

		// Clears the previous digits so that redrawing replaces the old number instead of
		// appending to it.
		coinsl.removeAllViews();
		for (int i = 0; i < text.length(); i++) {
			if (text.substring(i, i+1).equals(".")) {
				View view = inflater.inflate(R.layout.coin_point, null);
				coinsl.addView(view);
			}else{
				View view = inflater.inflate(R.layout.coin_digit, null);
				// digit images have consecutive resource ids, starting with the one for 0
				((ImageView)view).setImageResource(
								Integer.parseInt(text.substring(i, i+1))+R.mipmap.digit_0);
				coinsl.addView(view);
			}
		}
	}

	/**
	 * Spin button handler. A click while the dial turns stops it early. A click on a still dial
	 * that is not already ending starts a spin.
	 */
	public void click(View button) {
		if (spinDone) {
			Toast.makeText(this, getString(R.string.already_spun),
					Toast.LENGTH_LONG).show();
			return;
		}
		if (dialView.isRotating()) {
			dialView.stopDial();
		} else if (!dialView.isShouldEndFlag()) {
			button.setBackgroundResource(R.mipmap.spin_running);
			// Chooses the target segment uniformly from 0 to item.length-1.
			dialView.startDial(random.nextInt(item.length));
			// Ends the spin automatically 3000 ms after it starts, even if the button is not
			// pressed again.
			dialView.postDelayed(new Runnable() {

				@Override
				public void run() {
					dialView.stopDial();
				}
			}, 3000);

		}
	}
	
	@Override
	public void onClick(View v) {
		logEvent(0, "finish()", 
				new StringBuilder("").append(startTime).append(",")
				.append(System.currentTimeMillis()).toString());
		finish();
	}

	/**
	 * Static so that it reaches the activity's statusText and reloadAdButton through the passed
	 * activity rather than through an outer instance.
	 */
	public static void populateNativeAdView(LotteryActivity activity, UnifiedNativeAd nativeAd,
		      UnifiedNativeAdView adView) {
		    // Registers each asset view with the ad view so the SDK knows which child shows which
		    // asset. These look up ids inside the inflated ad_unified layout.
		    adView.setMediaView(adView.findViewById(R.id.ad_media));
		    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		    adView.setBodyView(adView.findViewById(R.id.ad_body));
		    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		    adView.setPriceView(adView.findViewById(R.id.ad_price));
		    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		    adView.setStoreView(adView.findViewById(R.id.ad_store));
		    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		    if (nativeAd.getBody() == null) {
		      adView.getBodyView().setVisibility(View.GONE);
		    } else {
		      adView.getBodyView().setVisibility(View.GONE);
		      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		    }

		    if (nativeAd.getCallToAction() == null) {
		    	// A missing call to action uses INVISIBLE rather than GONE, so the button keeps
		    	// its space in the layout.
		    	adView.getCallToActionView().setVisibility(View.INVISIBLE);
		    } else {
		    	adView.getCallToActionView().setVisibility(View.VISIBLE);
		      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		    }

		    if (nativeAd.getIcon() == null) {
		    	adView.getIconView().setVisibility(View.GONE);
		    } else {
		      ((ImageView) adView.getIconView())
		          .setImageDrawable(nativeAd.getIcon().getDrawable());
		      adView.getIconView().setVisibility(View.GONE);
		    }

		    if (nativeAd.getPrice() == null) {
		    	adView.getPriceView().setVisibility(View.GONE);
		    } else {
		    	adView.getPriceView().setVisibility(View.GONE);
		      ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		    }

		    if (nativeAd.getStore() == null) {
		    	adView.getStoreView().setVisibility(View.GONE);
		    } else {
		    	adView.getStoreView().setVisibility(View.GONE);
		      ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		    }

		    if (nativeAd.getStarRating() == null) {
		    	adView.getStarRatingView().setVisibility(View.GONE);
		    } else {
		      ((RatingBar) adView.getStarRatingView())
		          .setRating(nativeAd.getStarRating().floatValue());
		      adView.getStarRatingView().setVisibility(View.GONE);
		    }

		    if (nativeAd.getAdvertiser() == null) {
		    	adView.getAdvertiserView().setVisibility(View.GONE);
		    } else {
		      ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
		      adView.getAdvertiserView().setVisibility(View.GONE);
		    }

		    // Hands the ad to the view only after every asset view is filled.
		    adView.setNativeAd(nativeAd);

		    VideoController vc = nativeAd.getVideoController();

		    // Example: a 16:9 video reports about 1.78, shown as "a 1.78:1 video asset". Video ads
		    // pass their lifecycle events to VideoLifecycleCallback.
		    if (vc.hasVideoContent()) {
		      activity.statusText.setText(
		          String.format(
		         Locale.getDefault(),
		              "Video status: Ad contains a %.2f:1 video asset.",
		              vc.getAspectRatio()));

		      vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback(activity));
		    } else {
		      activity.statusText.setText("Video status: Ad does not contain a video asset.");
		      // Without video, nothing further will report back, so the reload button is enabled
		      // again at once.
		      activity.reloadAdButton.setEnabled(true);
		    }
		  }
	  
	/** Requests a new native ad. */
	public final void loadNativeAd() {
	    // Disabled for the length of a request, so repeated taps cannot stack loads. The failure
	    // listener or a non-video ad enables it again.
	    reloadAdButton.setEnabled(false);


	    AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
	    
	    builder
	        .forUnifiedNativeAd(
	            new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

	              @Override
	              public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
	                // This method is invoked when a new UnifiedNativeAd is loaded.
	                FrameLayout frameLayout =
	                    findViewById(R.id.ad_frame);
	                
	                // Each loaded ad gets a newly inflated ad view, which replaces whatever the ad
	                // frame held before.
	                UnifiedNativeAdView adView =
	                    (UnifiedNativeAdView)
	                        getLayoutInflater()
	                            .inflate(R.layout.ad_unified, null);
	                populateNativeAdView(LotteryActivity.this, unifiedNativeAd, adView);
	                frameLayout.removeAllViews();
	                frameLayout.addView(adView);
	              }
	            });

	    VideoOptions videoOptions =
	        new VideoOptions.Builder()
	            .setStartMuted(mutedCheckBox.isChecked())
	            .build();
	    
	    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
	            .setVideoOptions(videoOptions)
	            .build();
	    
	    builder.withNativeAdOptions(nativeAdOptions);

	    AdLoader adLoader =
	        builder
	            .withAdListener(
	                new AdListener() {
	                  @Override
	                  public void onAdFailedToLoad(int errorCode) {
	                      reloadAdButton.setEnabled(true);
	                  }
	                  
	                  @Override
	                  public void onAdLeftApplication() {
	                	  // Counts a click that sent the user out of the app. It updates the
	                	  // impression's record, AdStats, a saved timestamp and the running click
	                	  // data.
	                	  AdStats.adLeftCount++;
	                	  if (adsRecordClicked != null){
	                		  adsRecordClicked.setmAdLeftNum(adsRecordClicked.getmAdLeftNum()+1);
	                		  adsRecordClicked.save();
	                	  }
	                	  lastClickTime = System.currentTimeMillis();
	                	  adLeftTime = System.currentTimeMillis();
	                	  AdStats.lastLeftTime = adLeftTime;
	                	  PrefsHelper.saveLong(appContext, "preClickedNativeAdsTime", adLeftTime);
	                	  adClickedTime = adLeftTime;
	                	  clickedNum++;
	                	  // The first leave only sets firstClickedTime. Each later leave appends
	                	  // the gap since the previous one plus a comma. Example: leaves at t=1000
	                	  // and t=4000 give firstClickedTime 1000 and intervals "3000,".
	                	  if (firstClickedTime <= 0){
	                		  firstClickedTime = adClickedTime;
	                	  }else{
	                		  clickedIntervals += (adLeftTime-prevClickedTime) + ",";
	                	  }
	                	  prevClickedTime = adLeftTime;
	                	  // Writes the click data into the current impression record only if one
	                	  // was created. No record is created when canShowAds() failed at
	                	  // impression time.
	                	  if (adsData != null){
	                		  adsData.setmAdClickedTime(adClickedTime);
	                		  adsData.setmAdFirstClickedTime(firstClickedTime);
	                		  adsData.setmAdClickedNum(clickedNum);
	                		  adsData.setmAdClickedIntervalStr(clickedIntervals);
	                		  adsData.setmAdInvalidFlag(0);
	                		  adsData.setmAdActNameStr(activityName);
	                		  adsData.setmAdOPNamelStr(opName);
	                		  adsData.save();
	                	  }
	                  }
	                  
	                  @Override
	                  public void onAdLoaded() {
	                  }

	                  @Override
	                  public void onAdOpened() {
	                  }
	                  
	                  @Override
	                  public void onAdImpression() {
	                	  // Each impression starts a new click record (type 4) and resets the
	                	  // AdStats counters. Any earlier ad-data record is closed before a new
	                	  // one is started.
	                	  impressionTime = System.currentTimeMillis();
	                	  clickTimeStart = 0L;
	                	  lastClickTime = 0L;
	                	  leaveTime = 0L;
	                	  adsRecordClicked = new AdsRecordClicked();
	                	  adsRecordClicked.setmAdClickedNum(0);
	                	  adsRecordClicked.setmAdLeftNum(0);
	                	  adsRecordClicked.setmAdLoadFlag(1);
	                	  adsRecordClicked.setmAdLoadTime(System.currentTimeMillis());
	                	  adsRecordClicked.setmAdtype(4);
	                	  adsRecordClicked.setmAdInvalidFlag(0);
	                	  adsRecordClicked.save();
	                	  AdStats.adClickCount = 0;
	                	  AdStats.adLeftCount = 0;
	                	  if (adsData != null){
	                		  closeAdsData();
	                	  }
	                	  // When ads may not be shown, every ad-related view is hidden. The method
	                	  // returns before creating adsData, so clicks on this impression update
	                	  // only adsRecordClicked and AdStats.
	                	  if (!canShowAds()){
	                		  FrameLayout frameLayout = findViewById(R.id.ad_frame);
	                		  if (frameLayout != null){
	                			  frameLayout.setVisibility(View.GONE);
	                		  }
	                		  if (reloadAdButton != null){
	                			  reloadAdButton.setVisibility(View.GONE);
	                		  }
	                		  if (mutedCheckBox != null){
	                			  mutedCheckBox.setVisibility(View.GONE);
	                		  }
	                		  if (statusText != null){
	                			  statusText.setVisibility(View.GONE);
	                		  }
	                		  return;
	                	  }
	                	  // Load and show times are both set to the impression time and saved as
	                	  // "preShowNativeAdsTime".
	                	  adLoadTime = adShowTime = System.currentTimeMillis();
	                	  PrefsHelper.saveLong(appContext, "preShowNativeAdsTime", adShowTime);
	                	  adsData = new AdsDataSupport();
	                	  adsData.setmAdtype(4);
	                	  adsData.setmAdLoadTime(adLoadTime);
	                	  adsData.setmAdLoadFlag(1);
	                	  adsData.setmAdShowTime(adShowTime);
	                	  adsData.setmAdClickedTime(0L);
	                	  adsData.setmAdCloseTime(0L);
	                	  adsData.setmAdFirstClickedTime(0L);
	                	  adsData.setmAdClickedNum(0);
	                	  adsData.setmAdClickedIntervalStr("");
	                	  adsData.setmAdInvalidFlag(0);
	                	  adsData.setmAdActNameStr(activityName);
	                	  adsData.setmAdOPNamelStr(opName);
	                	  adsData.save();
	                	  // Clears the click counters so that the interval string of this
	                	  // impression starts fresh.
	                	  clickedNum = 0;
	                	  prevClickedTime = 0L;
	                	  firstClickedTime = 0L;
	                	  clickedIntervals = "";
	                  }
	                  
	                  @Override
	                  public void onAdClicked() {
	                	  if (adsRecordClicked != null){
	                		  adsRecordClicked.setmAdClickedNum(adsRecordClicked.getmAdClickedNum()+1);
	                		  adsRecordClicked.save();
	                	  }
	                	  AdStats.adClickCount++;
	                	  lastClickTime = System.currentTimeMillis();
	                  }
	                  

	                })
	            .build();

	    Bundle extras =  new Bundle();
        // Limits ads to the "T" content rating. "npa"="1" asks AdMob for non-personalized ads when
        // AdStats.nonPersonalized is set.
        extras.putString("max_ad_content_rating", "T");
        if(AdStats.nonPersonalized)
        	extras.putString("npa", "1");
	    AdRequest adRequest =
	        new AdRequest.Builder().addTestDevice("2CBC1ACA1726E8891412E1493653B6FC")
	        	.addNetworkExtrasBundle(AdMobAdapter.class, extras)
	        	.build();

	    // No request is sent when ads are off or canShowAds() is false, and then the reload button
	    // stays disabled.
	    if (AdStats.adsEnabled && canShowAds()){
	    	adLoader.loadAd(adRequest);
	    }
	    // Cleared as soon as the request is issued. populateNativeAdView writes the real video
	    // status once an ad arrives.
	    statusText.setText("");
	  }
}
