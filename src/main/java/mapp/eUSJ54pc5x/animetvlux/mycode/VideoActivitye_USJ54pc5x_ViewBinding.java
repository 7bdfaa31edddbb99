/*
 * Connects VideoActivitye_USJ54pc5x's WebView and its two layouts to views in the given source,
 * and clears them again on unbind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;
import mapp.eUSJ54pc5x.animetvlux.mycode.views.VideoEnabledWebView;

public class VideoActivitye_USJ54pc5x_ViewBinding implements Unbinder {
  private VideoActivitye_USJ54pc5x target;

  public VideoActivitye_USJ54pc5x_ViewBinding(VideoActivitye_USJ54pc5x target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that drops
    // one of these views fails at bind time rather than later.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", VideoEnabledWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivitye_USJ54pc5x target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
  }
}
