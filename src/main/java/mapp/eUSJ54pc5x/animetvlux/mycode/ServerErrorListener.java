/*
 * When the server list request fails, only the loading overlay is hidden. No message is shown and
 * the list keeps whatever it already held.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServerErrorListener implements Response.ErrorListener {
  final SvActivity activity;

  ServerErrorListener(SvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.load_video.setVisibility(View.GONE);
  }
}
