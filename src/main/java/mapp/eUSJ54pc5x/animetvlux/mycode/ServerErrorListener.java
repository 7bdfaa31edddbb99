package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import core.ApiCallbacks;
import core.ErrorResponse;

class ServerErrorListener implements ApiCallbacks.ErrorListener {
  final SvActivity activity;

  ServerErrorListener(SvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ErrorResponse error) {
    activity.load_video.setVisibility(View.GONE);
  }
}
