package mapp.eUSJ54pc5x.animetvlux.mycode;

import mapp.eUSJ54pc5x.animetvlux.mycode.views.FullscreenWebChromeClient;

/**
 * Closes the player when the page closes its window.
 */
class VideoCloseListener implements FullscreenWebChromeClient.CloseListener {
  final VideoActivitye_USJ54pc5x activity;

  VideoCloseListener(VideoActivitye_USJ54pc5x activity) {
    this.activity = activity;
  }

  @Override
  public void onClose() {
    activity.finish();
  }
}
