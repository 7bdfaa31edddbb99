package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import com.android.volley.Response;

import core.AnimeParser;
import core.UrlConfig;

/**
 * Fills the latest videos and genres grids from the home page and hides the loading views.
 */
class HomeUrlResponseListener implements Response.Listener<String> {
  final Main2Activity activity;

  HomeUrlResponseListener(Main2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    // Appends and does not replace, so a second response would add the same items twice.
    activity.latestVideos.addAll(AnimeParser.parseVideos(response, UrlConfig.getBaseUrl(activity)));
    activity.genres.addAll(AnimeParser.parseGenres(response, UrlConfig.getBaseUrl(activity)));
    // Must follow the list updates so the grids redraw with the new items.
    activity.lastVideoAdapter.notifyDataSetChanged();
    activity.genresAdapter.notifyDataSetChanged();
    activity.flLatestVideoLoading.setVisibility(View.GONE);
    activity.flGenres.setVisibility(View.GONE);
    activity.hideLoading();
  }
}
