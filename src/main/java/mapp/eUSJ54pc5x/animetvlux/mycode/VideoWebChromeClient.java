/*
 * Extends the fullscreen-capable web chrome client for the video screen so that the activity's
 * progress dialog is closed once the page has mostly loaded.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import mapp.eUSJ54pc5x.animetvlux.mycode.views.FullscreenWebChromeClient;
import mapp.eUSJ54pc5x.animetvlux.mycode.views.VideoEnabledWebView;

class VideoWebChromeClient extends FullscreenWebChromeClient {
  final VideoActivitye_USJ54pc5x activity;

  VideoWebChromeClient(VideoActivitye_USJ54pc5x activity, View activityNonVideoView,
      ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
    super(activityNonVideoView, activityVideoView, loadingView, webView);
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // The dialog is dismissed at the first report above 80, such as 81, rather than at 100. Later
    // reports call dismiss again while progressDialog is still set.
    if (newProgress > 80) {
      if (activity.progressDialog != null) activity.progressDialog.dismiss();
    }
  }
}
