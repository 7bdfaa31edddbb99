package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the full-screen loading view when the anime list cannot be fetched; the home page is not
 * loaded.
 */
class AnimeListErrorListener implements Response.ErrorListener {
  final Main2Activity activity;

  AnimeListErrorListener(Main2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.hideLoading();
  }
}
