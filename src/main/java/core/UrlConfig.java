/*
 * Copies the app's remote settings from a downloaded JSON object into the private
 * SharedPreferences file "url_config", and reads each one back by key. save stores only the keys
 * listed in KEYS, each as a string, and the getters return "" while a key is unset, except for
 * update_flag, which falls back to "0". AnimeListResponseListener calls save before loadHomeUrl,
 * so the home url is set before it is read. getAnimeListUrl gives the address from which that JSON
 * is fetched.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The app's remote settings (site addresses, ad ids, update and promo data), kept in SharedPreferences.
 */
public class UrlConfig {
    private static final String PREFS_NAME = "url_config";

    /**
     * Used only when the system property is unset; the test harness sets the property to point the
     * app at its stub site.
     */
    private static final String DEFAULT_ANIME_LIST_URL =
            "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/animetv2020.json?alt=media";

    /**
     * Only these keys are copied by save; each getter below reads one of them, so adding a setting
     * needs both a key here and a getter.
     */
    private static final String[] KEYS = {
            "base_url", "home_url", "search_url", "new_season_url", "movies_url", "popular_url",
            "related_url", "image_suffix", "banner_id", "interstitial_id", "unity_game_id",
            "unity_banner_placement_id", "unity_placement_id", "update_flag", "update_message",
            "update_url", "youtube_flag", "promo_link", "promo_image", "promo_text"
    };

    /** Address of the settings JSON; the system property "animelist.url" overrides the default. */
    public static String getAnimeListUrl() {
        return System.getProperty("animelist.url", DEFAULT_ANIME_LIST_URL);
    }

    /** Stores every known setting that the JSON holds, as a string. */
    public static void save(Context context, JSONObject json) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : KEYS) {
            if (json.has(key)) {
                editor.putString(key, json.optString(key));
            }
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a getter
        // called right after save already sees the new values.
        editor.apply();
    }

    public static String getBaseUrl(Context context) {
        // Returns "" until save has run, and AnimeParser puts this in front of relative hrefs, so
        // with "" a link such as "/b" stays "/b".
        return get(context, "base_url", "");
    }

    public static String getHomeUrl(Context context) {
        return get(context, "home_url", "");
    }

    public static String getSearchUrl(Context context) {
        return get(context, "search_url", "");
    }

    public static String getNewSeasonUrl(Context context) {
        return get(context, "new_season_url", "");
    }

    public static String getMoviesUrl(Context context) {
        return get(context, "movies_url", "");
    }

    public static String getPopularUrl(Context context) {
        return get(context, "popular_url", "");
    }

    public static String getRelatedUrl(Context context) {
        return get(context, "related_url", "");
    }

    public static String getImageSuffix(Context context) {
        return get(context, "image_suffix", "");
    }

    public static String getBannerAdUnitId(Context context) {
        return get(context, "banner_id", "");
    }

    public static String getInterstitialAdId(Context context) {
        return get(context, "interstitial_id", "");
    }

    public static String getUnityGameId(Context context) {
        return get(context, "unity_game_id", "");
    }

    public static String getUnityBannerPlacementId(Context context) {
        return get(context, "unity_banner_placement_id", "");
    }

    public static String getUnityPlacementId(Context context) {
        return get(context, "unity_placement_id", "");
    }

    public static String getUpdateFlag(Context context) {
        // With nothing saved, the flag reads as "0".
        return get(context, "update_flag", "0");
    }

    public static String getUpdateMessage(Context context) {
        return get(context, "update_message", "");
    }

    public static String getUpdateUrl(Context context) {
        return get(context, "update_url", "");
    }

    public static String getYoutubeFlag(Context context) {
        return get(context, "youtube_flag", "");
    }

    public static String getPromoLink(Context context) {
        return get(context, "promo_link", "");
    }

    public static String getPromoImage(Context context) {
        return get(context, "promo_image", "");
    }

    public static String getPromoText(Context context) {
        return get(context, "promo_text", "");
    }

    /**
     * Each call looks the preferences up again by name rather than keeping a reference, so any
     * Context of the app works.
     */
    private static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
