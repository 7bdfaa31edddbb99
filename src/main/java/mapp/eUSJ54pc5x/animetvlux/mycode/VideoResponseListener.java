package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import com.android.volley.Response;

import core.AnimeParser;
import core.UrlConfig;

/**
 * Appends one page of videos to MostVideoActivity's list and ends the load. A page that adds
 * nothing marks the end of the list, and no further pages are asked for.
 */
class VideoResponseListener implements Response.Listener<String> {
  final MostVideoActivity activity;

  VideoResponseListener(MostVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    activity.videos.addAll(AnimeParser.parseVideos(response, UrlConfig.getBaseUrl(activity)));
    activity.videoAdapter.notifyDataSetChanged();
    activity.load_video.setVisibility(View.GONE);
    activity.loading = false;
    activity.rcvVideo.hideMoreProgress();
    // previousCount was recorded by loadVideos before the request, so an unchanged size means
    // this page was empty: the list has ended.
    if (activity.videos.size() == activity.previousCount) {
      activity.rcvVideo.removeMoreListener();
    }
  }
}
