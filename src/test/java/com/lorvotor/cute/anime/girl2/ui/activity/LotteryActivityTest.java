/*
 * Robolectric tests that drive LotteryActivity through its launch, coin display, wheel spins,
 * close view and native ads, asserting on views, toasts, logs, sounds, preferences and rows in
 * ads.db. Time moves only through idle(), which runs the main looper's posted tasks, so wheel
 * frames and ad loads happen there. Static switches that a test changes are put back in
 * resetSwitches.
 */
package com.lorvotor.cute.anime.girl2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorvotor.cute.anime.girl2.R;
import com.lorvotor.cute.anime.girl2.app.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import shared.game.app.ads.core.util.AdStats;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Filled in creation order by the listener set in openToSpin, so tests can check which sound
	 * played and how many players were made.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	/**
	 * premium and nativeAdsEnabled are static, so a test that flips them would leave later tests
	 * without ads unless they are restored here.
	 */
	@After
	public void resetSwitches() {
		BaseApplication.premium = false;
		AdStats.nativeAdsEnabled = true;
	}

	private LotteryActivity open() {
		return Robolectric.buildActivity(LotteryActivity.class).setup().get();
	}

	/**
	 * Advances the main looper's clock by ms and runs each task due in that span; idle(0) runs
	 * only what is due now, such as a posted ad load.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * The resource an ImageView's drawable, or any other view's background, was created from, so
	 * digits and button states compare with R ids.
	 */
	private static int resId(View view) {
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
				.getCreatedFromResId();
	}

	/**
	 * The data source under which media info is registered; the activity's player must open the
	 * same URI to find that info.
	 */
	private String sound(int rawId) {
		return "android.resource://" + app.getPackageName() + "/" + rawId;
	}

	/** Opens the screen with the sounds known to the host and the wheel's next target fixed. */
	private LotteryActivity openToSpin(final int target) {
		// Each sound gets a 100 ms duration and no preparation delay, so a played sound can finish
		// while the test idles.
		for (int rawId : new int[] { R.raw.lose, R.raw.win })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound(rawId)), new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		LotteryActivity activity = open();
		// Set after open() returns, so only later draws, such as a spin's, get the fixed target;
		// nextInt answers target whatever bound is asked.
		activity.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return target;
			}
		};
		return activity;
	}

	/**
	 * Reads each row of a query on ads.db as longs, one array per row in column order, opening and
	 * closing the database on every call.
	 */
	private List<long[]> rows(String sql) {
		List<long[]> rows = new ArrayList<long[]>();
		SQLiteDatabase db = app.openOrCreateDatabase("ads.db", 0, null);
		try (Cursor cursor = db.rawQuery(sql, null)) {
			while (cursor.moveToNext()) {
				long[] row = new long[cursor.getColumnCount()];
				for (int i = 0; i < row.length; i++)
					row[i] = cursor.getLong(i);
				rows.add(row);
			}
		} finally {
			db.close();
		}
		return rows;
	}

	@Test
	public void startsFromLauncherShowingTheSavedBalance() throws Exception {
		// Saved under the preferences named by null; 1.5 is expected as digit 1, a dot text view
		// and digit 5, while 2f shows one digit.
		app.getSharedPreferences((String) null, 0).edit().putFloat("Coins", 1.5f).commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent, so the cast checks that LotteryActivity is the
		// screen the launcher opens.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		LotteryActivity activity = (LotteryActivity) Robolectric.buildActivity(screen, launch).setup().get();

		assertNotNull(activity.findViewById(R.id.wheel));
		assertNotNull(activity.findViewById(R.id.ad_frame));
		LinearLayout coins = activity.findViewById(R.id.coins);
		assertEquals(3, coins.getChildCount());
		assertEquals(R.mipmap.digit_1, resId(coins.getChildAt(0)));
		assertEquals(".", ((TextView) coins.getChildAt(1)).getText().toString());
		assertEquals(R.mipmap.digit_5, resId(coins.getChildAt(2)));

		activity.showCoins(2f);
		assertEquals(1, coins.getChildCount());
		assertEquals(R.mipmap.digit_2, resId(coins.getChildAt(0)));
	}

	@Test
	public void spinStopsAfterThreeSecondsAndPaysTheSector() {
		SharedPreferences stats = app.getSharedPreferences("stats", 0);
		// Spins so far 2 and prizes 1.5; a win of 1 on sector 1 is expected to raise them to 3 and
		// 2.5.
		stats.edit().putFloat("bbb", 2f).putFloat("ddd", 1.5f).commit();
		LotteryActivity activity = openToSpin(1);

		activity.spinButton.performClick();
		assertEquals(R.mipmap.spin_running, resId(activity.spinButton));
		// At 2900 ms the wheel still turns; by 5900 ms it has slowed, rested on sector 1 and paid.
		idle(2900);
		assertTrue(activity.dialView.isRotating());
		idle(3000);

		assertFalse(activity.dialView.isRotating());
		assertFalse(activity.dialView.isShouldEndFlag());
		assertEquals(1, activity.dialView.getIndex());
		assertEquals(1f, app.getSharedPreferences((String) null, 0).getFloat("Coins", 0f), 0f);
		assertEquals(3f, stats.getFloat("bbb", 0f), 0f);
		assertEquals(2.5f, stats.getFloat("ddd", 0f), 0f);
		assertEquals("1 coin", ShadowToast.getTextOfLatestToast());
		assertEquals(R.mipmap.spin_done, resId(activity.spinButton));
		assertEquals(DataSource.toDataSource(sound(R.raw.win)), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertEquals(1, activity.coinsl.getChildCount());
	}

	@Test
	public void aTapStopsTheWheelEarlyOnTheTarget() {
		LotteryActivity activity = openToSpin(3);

		activity.spinButton.performClick();
		idle(500);
		// A second tap while turning flags the end at once, so the wheel slows onto sector 3
		// within the next 2000 ms.
		activity.spinButton.performClick();
		assertTrue(activity.dialView.isShouldEndFlag());
		idle(2000);

		assertFalse(activity.dialView.isRotating());
		assertEquals(3, activity.dialView.getIndex());
		assertEquals("Try again", ShadowToast.getTextOfLatestToast());
		// The default -1 shows that a balance of 0 was written, not just left unset.
		assertEquals(0f, app.getSharedPreferences((String) null, 0).getFloat("Coins", -1f), 0f);
		assertEquals(DataSource.toDataSource(sound(R.raw.lose)), players.get(0).getDataSource());
	}

	@Test
	public void aSecondSpinIsRefused() {
		LotteryActivity activity = openToSpin(4);
		activity.spinButton.performClick();
		idle(6000);

		activity.spinButton.performClick();
		idle(6000);

		assertEquals(activity.getString(R.string.already_spun), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.dialView.isRotating());
		assertEquals(1f, activity.coins, 0f);
		assertEquals(1, players.size());
	}

	@Test
	public void theCloseViewLogsTheVisitAndFinishes() {
		LotteryActivity activity = open();
		// The log line is expected as type 0, name finish() and a value of startTime, a comma and
		// a number.
		activity.findViewById(R.id.center).performClick();

		assertTrue(activity.isFinishing());
		String message = ShadowLog.getLogsForTag(activity.activityName).get(0).msg;
		assertTrue(message, message.matches("0 finish\\(\\) " + activity.startTime + ",\\d+"));
	}

	@Test
	public void theScreenShowsANativeAdAndReloadsIt() {
		// The test expects setup() to have shown the first ad, which has no video, before any
		// idle.
		LotteryActivity activity = open();
		FrameLayout frame = activity.findViewById(R.id.ad_frame);
		UnifiedNativeAdView adView = (UnifiedNativeAdView) frame.getChildAt(0);
		assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());
		assertEquals("Video status: Ad does not contain a video asset.", activity.statusText.getText().toString());
		assertTrue(activity.reloadAdButton.isEnabled());

		// Reload disables its button until the next ad arrives; idle(0) delivers it, replacing the
		// view rather than adding one.
		activity.reloadAdButton.performClick();
		assertFalse(activity.reloadAdButton.isEnabled());
		idle(0);
		assertEquals(1, frame.getChildCount());
		assertNotSame(adView, frame.getChildAt(0));
		assertTrue(activity.reloadAdButton.isEnabled());
	}

	@Test
	public void premiumUsersAndNativeAdsOffGetNoAd() {
		BaseApplication.premium = true;
		LotteryActivity activity = open();
		assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_frame)).getChildCount());
		assertFalse(activity.reloadAdButton.hasOnClickListeners());

		BaseApplication.premium = false;
		AdStats.nativeAdsEnabled = false;
		activity = open();
		assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_frame)).getChildCount());
		assertFalse(activity.reloadAdButton.hasOnClickListeners());
	}

	@Test
	public void impressionsAndClicksAreRecorded() {
		LotteryActivity activity = open();
		assertEquals(1, rows("SELECT mAdCloseTime FROM AdsDataSupport").size());
		assertEquals(0, rows("SELECT mAdCloseTime FROM AdsDataSupport").get(0)[0]);

		// Reloading sets the first row's close time, and the new impression adds a second row
		// whose close time stays 0.
		activity.reloadAdButton.performClick();
		idle(0);
		List<long[]> data = rows("SELECT mAdCloseTime FROM AdsDataSupport ORDER BY id");
		assertEquals(2, data.size());
		assertNotEquals(0, data.get(0)[0]);
		assertEquals(0, data.get(1)[0]);

		FrameLayout frame = activity.findViewById(R.id.ad_frame);
		((UnifiedNativeAdView) frame.getChildAt(0)).getCallToActionView().performClick();
		long[] last = rows("SELECT mAdClickedNum, mAdFirstClickedTime, mAdClickedTime FROM AdsDataSupport ORDER BY id").get(1);
		assertEquals(1, last[0]);
		assertNotEquals(0, last[1]);
		assertEquals(last[1], last[2]);
		List<long[]> clicks = rows("SELECT mAdClickedNum, mAdLeftNum FROM AdsRecordClicked ORDER BY id");
		assertEquals(2, clicks.size());
		assertEquals(1, clicks.get(1)[0]);
		assertEquals(1, clicks.get(1)[1]);
		assertEquals(last[2], app.getSharedPreferences("ads", 0).getLong("preClickedNativeAdsTime", 0));
	}

	@Test
	public void afterAClickThroughTheNextImpressionHidesTheAdArea() {
		LotteryActivity activity = open();
		FrameLayout frame = activity.findViewById(R.id.ad_frame);
		// The click lands on the ad still shown; the new ad arrives with idle(0) inside the 30
		// minute cool-down, so the ad area and reload button go and it gets no AdsDataSupport row.
		activity.reloadAdButton.performClick();
		((UnifiedNativeAdView) frame.getChildAt(0)).getCallToActionView().performClick();
		idle(0);

		assertEquals(View.GONE, frame.getVisibility());
		assertEquals(View.GONE, activity.reloadAdButton.getVisibility());
		List<long[]> data = rows("SELECT mAdCloseTime FROM AdsDataSupport");
		assertEquals(1, data.size());
		assertNotEquals(0, data.get(0)[0]);
		assertEquals(2, rows("SELECT id FROM AdsRecordClicked").size());
	}

	@Test
	public void aVideoAdFreesReloadOnlyWhenTheVideoEnds() {
		LotteryActivity activity = open();
		// 16/9 is 1.777..., shown rounded as 1.78:1; any ratio above 0 counts as video content.
		final VideoController video = new VideoController(16f / 9f);
		UnifiedNativeAd ad = new UnifiedNativeAd() {
			@Override
			public VideoController getVideoController() {
				return video;
			}
		};
		activity.reloadAdButton.setEnabled(false);
		LotteryActivity.populateNativeAdView(activity, ad,
				(UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null));
		assertFalse(activity.reloadAdButton.isEnabled());
		assertEquals("Video status: Ad contains a 1.78:1 video asset.", activity.statusText.getText().toString());

		// play() ends the video at once, firing the callback that re-enables reload and updates
		// the status.
		video.play();
		assertTrue(activity.reloadAdButton.isEnabled());
		assertEquals("Video status: Video playback has ended.", activity.statusText.getText().toString());
	}
}
