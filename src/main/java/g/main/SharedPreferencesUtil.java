package g.main;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default SharedPreferences, so they survive a process restart.
 */
public class SharedPreferencesUtil {
    public static String getString(String key, Context context, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(String key, String value, Context context) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
