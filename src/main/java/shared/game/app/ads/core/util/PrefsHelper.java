/*
 * Stores and reads longs in the app's private preferences file "ads"; saveLong commits before
 * returning, so a getLong that follows sees the value.
 */
package shared.game.app.ads.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("ads", Context.MODE_PRIVATE);
	}

	public static void saveLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}
}
