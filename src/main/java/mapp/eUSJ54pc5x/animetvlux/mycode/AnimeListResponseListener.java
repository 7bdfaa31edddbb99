package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.android.volley.Response;

import core.UrlConfig;

import org.json.JSONObject;

/**
 * Keeps the settings of the anime list JSON, then starts the home page load.
 */
class AnimeListResponseListener implements Response.Listener<JSONObject> {
  final Main2Activity activity;

  AnimeListResponseListener(Main2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    // The settings must be stored first, because loadHomeUrl reads the home url from them.
    UrlConfig.save(activity, response);
    activity.loadHomeUrl();
  }
}
