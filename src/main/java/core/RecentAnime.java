package core;

import android.content.Context;

/**
 * The anime and episode the user opened last, kept in SharedPreferences.
 */
public class RecentAnime {
    public static final String KEY_URL = "recent_url";
    public static final String KEY_NAME = "recent_name";
    public static final String KEY_IMAGE = "recent_image";
    public static final String KEY_EPISODE = "recent_episode";

    private static final String PREFS_NAME = "recent_anime";

    /** The stored value of the key, "" while unset. */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }
}
