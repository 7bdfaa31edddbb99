package mapp.eUSJ54pc5x.animetvlux;

import android.view.View;

import eUSJ54pc5x.ErrorResponse;
import eUSJ54pc5x.ApiCallbacks;

class LoadErrorListener implements ApiCallbacks.ErrorListener {
  final eUSJ54pc5x_SearchActivity activity;

  LoadErrorListener(eUSJ54pc5x_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ErrorResponse error) {
    // Only hides the loading overlay, and leaves the list as it was.
    activity.load_video.setVisibility(View.GONE);
  }
}
