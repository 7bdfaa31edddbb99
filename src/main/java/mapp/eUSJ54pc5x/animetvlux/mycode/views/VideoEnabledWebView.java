package mapp.eUSJ54pc5x.animetvlux.mycode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The player's WebView; its full-screen video is handled by FullscreenWebChromeClient. Has the
 * usual constructors so a layout can inflate it.
 */
public class VideoEnabledWebView extends WebView {

  public VideoEnabledWebView(Context context) {
    super(context);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
