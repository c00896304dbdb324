/*
 * Wraps the "app_data" shared preferences in one lazily created instance and reads the dark-mode
 * flag, which is false until it is stored.
 */
package app.live;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public static AppPreferences instance = null;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("app_data", Context.MODE_MULTI_PROCESS);
        this.editor = this.prefs.edit();
    }

    /**
     * Only the first caller's context builds the instance; contexts passed later are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public final boolean isDarkMode() {
        return prefs.getBoolean("dark_mode", false);
    }
}
