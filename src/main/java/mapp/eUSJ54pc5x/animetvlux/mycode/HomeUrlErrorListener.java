package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the full-screen loading view when the home page cannot be fetched; the grids stay empty.
 */
class HomeUrlErrorListener implements Response.ErrorListener {
  final Main2Activity activity;

  HomeUrlErrorListener(Main2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.hideLoading();
  }
}
