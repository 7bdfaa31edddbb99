/*
 * Handles a failed search request by hiding the search screen's loading frame, while the list
 * keeps whatever it held and no error is shown.
 */
package mapp.eUSJ54pc5x.animetvlux;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoadErrorListener implements Response.ErrorListener {
  final eUSJ54pc5x_SearchActivity activity;

  LoadErrorListener(eUSJ54pc5x_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.load_video.setVisibility(View.GONE);
  }
}
