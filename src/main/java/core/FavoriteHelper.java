/*
 * Keeps favourite anime and watched episode urls in one JSON file at the root of external storage,
 * shaped as {"favorites":[{title,image,url,release},...],"watched":{animeUrl:[episodeUrl,...]}}.
 * Each public method is synchronized on the class, reads the whole file through load, changes that
 * object in memory and, after a change, writes it all back through store. A missing or unparseable
 * file reads as an empty object, and read or write errors are only printed, so callers never see a
 * failure.
 */
package core;

import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Favourite anime and watched episodes, kept in one JSON file on external storage so they last
 * from one start of the app to the next. The file is read on each call and written after each change.
 */
public class FavoriteHelper {
    /**
     * The file sits directly under the external storage root; renaming it leaves the data already
     * stored there unread.
     */
    private static final String FILE_NAME = "animetvlux_favorites.json";
    private static final String KEY_FAVORITES = "favorites";
    private static final String KEY_WATCHED = "watched";

    /**
     * Matching is on the exact url string, and a file with no favourites array gives false.
     */
    public static synchronized boolean isFavorite(String animeUrl) {
        JSONArray favorites = load().optJSONArray(KEY_FAVORITES);
        return favorites != null && indexOf(favorites, animeUrl) >= 0;
    }

    /** Adds the anime unless one with the same url is already a favourite. */
    public static synchronized void addFavorite(VideoItem item) {
        // favorites(data) adds an empty array to data when there is none, so the entry put below
        // is part of what store writes.
        try {
            JSONObject data = load();
            JSONArray favorites = favorites(data);
            // A url that is already present returns before store, so the file is left as it was.
            if (indexOf(favorites, item.url) >= 0) {
                return;
            }
            JSONObject entry = new JSONObject();
            entry.put("title", item.title);
            entry.put("image", item.image);
            entry.put("url", item.url);
            entry.put("release", item.release);
            favorites.put(entry);
            store(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Removes every favourite with the item's url. */
    public static synchronized void removeFavorite(VideoItem item) {
        try {
            JSONObject data = load();
            JSONArray favorites = favorites(data);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject entry = favorites.optJSONObject(i);
                if (entry != null && !entry.optString("url").equals(item.url)) {
                    kept.put(entry);
                }
            }
            data.put(KEY_FAVORITES, kept);
            store(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries come back in the order they were added; keys missing from an entry read as ""
     * through optString.
     */
    public static synchronized ArrayList<VideoItem> getFavorites() {
        ArrayList<VideoItem> result = new ArrayList<>();
        JSONArray favorites = load().optJSONArray(KEY_FAVORITES);
        if (favorites == null) {
            return result;
        }
        for (int i = 0; i < favorites.length(); i++) {
            JSONObject entry = favorites.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            VideoItem item = new VideoItem();
            item.title = entry.optString("title");
            item.image = entry.optString("image");
            item.url = entry.optString("url");
            item.release = entry.optString("release");
            result.add(item);
        }
        return result;
    }

    /** Records the episode as watched for the anime, once. */
    public static synchronized void addWatched(String animeUrl, String episodeUrl) {
        try {
            JSONObject data = load();
            JSONObject watched = data.optJSONObject(KEY_WATCHED);
            if (watched == null) {
                watched = new JSONObject();
                data.put(KEY_WATCHED, watched);
            }
            JSONArray episodes = watched.optJSONArray(animeUrl);
            if (episodes == null) {
                episodes = new JSONArray();
                watched.put(animeUrl, episodes);
            }
            // A url that is already recorded returns before store, so each episode is kept at most
            // once.
            for (int i = 0; i < episodes.length(); i++) {
                if (episodes.optString(i).equals(episodeUrl)) {
                    return;
                }
            }
            episodes.put(episodeUrl);
            store(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The watched episodes of the anime, each with its url set and watched true. */
    public static synchronized ArrayList<EpisodeItem> getWatchedEpisodes(String animeUrl) {
        ArrayList<EpisodeItem> result = new ArrayList<>();
        JSONObject watched = load().optJSONObject(KEY_WATCHED);
        JSONArray episodes = watched == null ? null : watched.optJSONArray(animeUrl);
        if (episodes == null) {
            return result;
        }
        for (int i = 0; i < episodes.length(); i++) {
            EpisodeItem item = new EpisodeItem();
            item.url = episodes.optString(i);
            item.watched = true;
            result.add(item);
        }
        return result;
    }

    /**
     * Without storage permission, opening the file fails with an IOException; load then gives an
     * empty object and store writes nothing.
     */
    private static File file() {
        return new File(Environment.getExternalStorageDirectory(), FILE_NAME);
    }

    private static JSONArray favorites(JSONObject data) throws JSONException {
        JSONArray favorites = data.optJSONArray(KEY_FAVORITES);
        if (favorites == null) {
            favorites = new JSONArray();
            data.put(KEY_FAVORITES, favorites);
        }
        return favorites;
    }

    /**
     * Gives -1 when no object entry has the url; entries that are not JSON objects are skipped.
     */
    private static int indexOf(JSONArray favorites, String url) {
        for (int i = 0; i < favorites.length(); i++) {
            JSONObject entry = favorites.optJSONObject(i);
            if (entry != null && entry.optString("url").equals(url)) {
                return i;
            }
        }
        return -1;
    }

    /** Reads the file; an empty object when it is missing or unreadable. */
    private static JSONObject load() {
        File file = file();
        if (!file.exists()) {
            return new JSONObject();
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Content that is not a JSON object lands in the catch below as an empty object, and
            // the next store then replaces the old content with it.
            return new JSONObject(new String(bytes.toByteArray(), "UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes the whole object over the file each time, since FileOutputStream without append
     * truncates it first; a failed write is only printed.
     */
    private static void store(JSONObject data) {
        File file = file();
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            // Creates any missing parent directories, so opening the output stream does not fail
            // for that reason.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(data.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * The stream is still null when opening it failed, so null is skipped.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
