package mapp.eUSJ54pc5x.animetvlux.mycode.views;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows a page's full-screen video: the video view replaces the non-video view while shown, and
 * the non-video view comes back when it is hidden. Tells a CloseListener when the page closes its
 * window.
 */
public class FullscreenWebChromeClient extends WebChromeClient {

  /**
   * Told when the page asks to close its window.
   */
  public interface CloseListener {
    void onClose();
  }

  private final View activityNonVideoView;
  private final ViewGroup activityVideoView;
  private final View loadingView;

  private View videoView;
  private CustomViewCallback videoViewCallback;
  private CloseListener closeListener;

  public FullscreenWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
      View loadingView, VideoEnabledWebView webView) {
    this.activityNonVideoView = activityNonVideoView;
    this.activityVideoView = activityVideoView;
    this.loadingView = loadingView;
  }

  public void setCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    // Only one custom view at a time: a second one is refused at once, as the framework expects.
    if (videoView != null) {
      if (callback != null) callback.onCustomViewHidden();
      return;
    }
    videoView = view;
    videoViewCallback = callback;
    activityNonVideoView.setVisibility(View.INVISIBLE);
    activityVideoView.addView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    activityVideoView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onHideCustomView() {
    if (videoView == null) return;
    CustomViewCallback callback = videoViewCallback;
    videoViewCallback = null;
    activityVideoView.removeView(videoView);
    videoView = null;
    activityVideoView.setVisibility(View.INVISIBLE);
    activityNonVideoView.setVisibility(View.VISIBLE);
    if (callback != null) callback.onCustomViewHidden();
  }

  @Override
  public View getVideoLoadingProgressView() {
    return loadingView;
  }

  @Override
  public void onCloseWindow(WebView window) {
    if (closeListener != null) closeListener.onClose();
  }
}
