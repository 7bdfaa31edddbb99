package mapp.eUSJ54pc5x.animetvlux;

import android.view.View;

import com.android.volley.Response;
import core.AnimeParser;
import core.UrlConfig;

class SearchResponseListener implements Response.Listener<String> {
  final eUSJ54pc5x_SearchActivity activity;

  SearchResponseListener(eUSJ54pc5x_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    // Parsed items replace those of an earlier search on this screen. The adapter is then
    // notified before the loader hides.
    activity.videos.clear();
    activity.videos.addAll(AnimeParser.parseVideos(response,
            UrlConfig.getBaseUrl(activity)));
    activity.adapter.notifyDataSetChanged();
    activity.load_video.setVisibility(View.GONE);
  }
}
