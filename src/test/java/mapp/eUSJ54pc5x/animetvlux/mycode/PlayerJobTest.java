/*
 * Opens the player from a server list. player builds SvActivity for episode 3, waits for its two
 * server rows, taps one and starts VideoActivitye_USJ54pc5x from the resulting intent. The tests
 * then drive the WebView's chrome and view clients, taken from Robolectric's shadow. They check
 * the loading dialog, which links stay in the WebView, full-screen video and closing the window.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import mapp.eUSJ54pc5x.animetvlux.AppHarness;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PlayerJobTest extends AppHarness {
  VideoActivitye_USJ54pc5x player(int server) {
    startHome();
    Intent i = new Intent().putExtra("url", site.baseUrl() + "/episode/dragon-trail-episode-3");
    SvActivity sv = Robolectric.buildActivity(SvActivity.class, i).setup().get();
    // Waits for exactly two server rows, so both index 0 and index 1 are valid to tap.
    waitUntil(() -> sv.rcvVideo.getRecyclerView().getChildCount() == 2);
    sv.rcvVideo.getRecyclerView().getChildAt(server).performClick();
    return startNext(sv, VideoActivitye_USJ54pc5x.class);
  }

  /** A server tap opens the player full screen on that server's address, with "Loading..." up until progress passes 80. */
  @Test
  public void serverTapOpensPlayer() {
    VideoActivitye_USJ54pc5x p = player(1);
    // Server 1 loads the mp4upload embed address for episode 3.
    assertEquals("https://www.mp4upload.com/embed-dragon-trail-3.html", shadowOf(p.webview).getLastLoadedUrl());
    assertNotEquals(0, p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals("Loading...", shadowOf(d).getMessage().toString());
    WebChromeClient c = shadowOf(p.webview).getWebChromeClient();
    // 80 is the edge: the dialog stays up at 80 and is dismissed at 81, so the check is strictly
    // greater than 80.
    c.onProgressChanged(p.webview, 80);
    assertTrue(d.isShowing());
    c.onProgressChanged(p.webview, 81);
    assertFalse(d.isShowing());
  }

  /** Links are followed only to an allowed host, not to a longer host name that begins with one. */
  @Test
  public void onlyAllowedHostsAreFollowed() {
    VideoActivitye_USJ54pc5x p = player(0);
    WebViewClient w = shadowOf(p.webview).getWebViewClient();
    for (String ok : new String[] {"https://k-vid.net/x", "HTTPS://K-VID.NET?x", "https://www.mp4upload.com"})
      assertFalse(ok, w.shouldOverrideUrlLoading(p.webview, ok));
    for (String no : new String[] {"https://k-vid.net.example.com/x", "https://k-vid.netx/x", "https://evil.example/x", "http://k-vid.net/x"})
      assertTrue(no, w.shouldOverrideUrlLoading(p.webview, no));
  }

  /** The page's full-screen video shows over the hidden page and back; the page closing its window closes the player. */
  @Test
  public void fullScreenVideoAndClose() {
    VideoActivitye_USJ54pc5x p = player(0);
    WebChromeClient c = shadowOf(p.webview).getWebChromeClient();
    View video = new View(p);
    boolean[] hidden = {false};
    // The callback records its own call, so the test can see that hiding the view invokes it.
    c.onShowCustomView(video, () -> hidden[0] = true);
    assertSame(p.videoLayout, video.getParent());
    assertEquals(View.VISIBLE, p.videoLayout.getVisibility());
    assertEquals(View.INVISIBLE, p.nonVideoLayout.getVisibility());
    c.onHideCustomView();
    assertTrue(hidden[0]);
    // Hiding the view empties videoLayout, takes it off screen and shows the page again.
    assertEquals(0, p.videoLayout.getChildCount());
    assertNotEquals(View.VISIBLE, p.videoLayout.getVisibility());
    assertEquals(View.VISIBLE, p.nonVideoLayout.getVisibility());
    // A window-close request from the page finishes the player.
    c.onCloseWindow(p.webview);
    assertTrue(p.isFinishing());
  }
}
