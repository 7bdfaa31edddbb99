package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ends a failed page load of MostVideoActivity and hides its loader.
 */
class VideoErrorListener implements Response.ErrorListener {
  final MostVideoActivity activity;

  VideoErrorListener(MostVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.loading = false;
    activity.rcvVideo.hideMoreProgress();
    activity.load_video.setVisibility(View.GONE);
  }
}
