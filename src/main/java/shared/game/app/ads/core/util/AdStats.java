package shared.game.app.ads.core.util;

public class AdStats {

	public static boolean adsEnabled = true;
	public static boolean nativeAdsEnabled = true;
	public static boolean nonPersonalized = false;

	public static int adClickCount = 0;
	public static int adLeftCount = 0;
	public static long lastLeftTime = 0L;

	/** No ad is shown for this many milliseconds after a click that left the app. */
	public static long clickCoolDown = 30 * 60 * 1000L;
}
