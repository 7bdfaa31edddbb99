/*
 * Follows an episode from the detail screen to its server list (SvActivity) and on to the player.
 * It then checks what that path stored: the recent anime a fresh home screen reads back, and the
 * watched mark seen on reopening. Server screens can also be built straight from addresses made by
 * ep, and next reads the data URI of the intent a server screen fires. Further tests cover ads
 * that hold the server screen back, the promo, update and YouTube settings, and the network
 * threads that must end once a server screen is destroyed.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static mapp.eUSJ54pc5x.animetvlux.mycode.DetailJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.android.volley.NetworkDispatcher;
import core.RecentAnime;
import java.util.concurrent.CountDownLatch;
import mapp.eUSJ54pc5x.animetvlux.AppHarness;
import mapp.eUSJ54pc5x.animetvlux.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class EpisodeJobTest extends AppHarness {
  /**
   * For example, k = 10 gives the base address plus /episode/dragon-trail-episode-10.
   */
  String ep(int k) {
    return site.baseUrl() + "/episode/dragon-trail-episode-" + k;
  }

  SvActivity sv(int k) {
    return Robolectric.buildActivity(SvActivity.class, new Intent().putExtra("url", ep(k))).setup().get();
  }

  /**
   * Takes and removes the next started intent, so a second call sees the one after it, and returns
   * its data URI.
   */
  Uri next(SvActivity sv) {
    return shadowOf(sv).getNextStartedActivity().getData();
  }

  /** An episode tap marks it, stores recent and watched, opens its servers at once; a server opens the player. */
  @Test
  public void episodeJob() {
    Main2Activity home = startHome();
    eUSJ54pc5x_AnimeDetailActivity d = open(home, row(home.rcvLatestVideo, 0));
    // Row 2 is EP 10 in the newest-first list; the tap marks it (theme_color) before the servers
    // screen is even started.
    row(d.rcvEpi, 2).performClick();
    assertEquals(color(d, R.color.theme_color), bg(d, 2));
    // peek leaves the intent in place for startNext; keysearch joins the title and the episode
    // label.
    assertEquals("Dragon Trail EP 10", shadowOf(d).peekNextStartedActivity().getStringExtra("keysearch"));
    SvActivity sv = startNext(d, SvActivity.class);
    assertEquals(ep(10), sv.url);
    waitUntil(() -> sv.load_video.getVisibility() == View.GONE);
    assertEquals("Dragon Trail Episode 10", sv.tvSu.getText().toString());
    assertEquals("Mp4upload", text(row(sv.rcvVideo.getRecyclerView(), 1), R.id.name));
    row(sv.rcvVideo.getRecyclerView(), 0).performClick();
    assertEquals("https://k-vid.net/streaming.php?id=dragon-trail-episode-10",
        startNext(sv, VideoActivitye_USJ54pc5x.class).getIntent().getStringExtra("url"));
    // A new home start reads back what the tap stored: the cover address, the anime name and the
    // episode label.
    home = startHome();
    assertEquals("https://img.example.invalid/cover/dragon-trail.jpg", RecentAnime.getValue(home, RecentAnime.KEY_IMAGE));
    assertEquals("Dragon Trail", home.tvRecent.getText().toString());
    assertEquals("EP 10", home.tvRecentE.getText().toString());
    // Reopened through the recent row, EP 10 (row 2) is still marked and EP 11 (row 1) is not.
    d = open(home, home.llAnimeRecent);
    assertEquals(color(d, R.color.theme_color), bg(d, 2));
    assertEquals(color(d, R.color.colorPrimaryDark), bg(d, 1));
  }

  /** A loaded interstitial, then a ready Unity ad, each holds the servers screen back until it closes. */
  @Test
  public void adsFirst() {
    site.set("interstitial_id", "int");
    // Two passes run, the first with an interstitial id and the second with Unity ids. In each,
    // the episode tap starts nothing until idle runs the ad's close, and only then does the
    // servers screen open.
    for (int i = 0; i < 2; i++) {
      Main2Activity home = startHome();
      eUSJ54pc5x_AnimeDetailActivity d = open(home, row(home.rcvLatestVideo, 0));
      row(d.rcvEpi, 0).performClick();
      assertNull(shadowOf(d).getNextStartedActivity());
      idle();
      startNext(d, SvActivity.class);
      // These settings, made at the end of the first pass, take effect for the second pass's
      // startHome.
      site.set("interstitial_id", "");
      site.set("unity_game_id", "game");
      site.set("unity_placement_id", "video");
    }
  }

  /** Promo card opens its link; an update flag shows the update dialog instead; the YouTube flag searches and closes. */
  @Test
  public void serverSettings() {
    site.set("promo_link", "https://promo.example.invalid/go");
    site.set("promo_image", "https://img.example.invalid/p.png");
    site.set("promo_text", "Watch more");
    startHome();
    SvActivity sv = sv(1);
    assertEquals(View.VISIBLE, sv.itemPromo.getVisibility());
    assertEquals("(Ad) Watch more", sv.tvPromo.getText().toString());
    sv.itemPromo.performClick();
    assertEquals("https://promo.example.invalid/go", next(sv).toString());
    site.set("update_flag", "1");
    startHome();
    SvActivity up = sv(2);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Version \"2.0\" is out: update now \\ thanks", text(dialog.getWindow().getDecorView(), android.R.id.message));
    // OK on the update dialog fires a view intent at the app's store page, and requestQueue is
    // still null afterwards.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("https://play.google.com/store/apps/details?id=mapp.eUSJ54pc5x.animetvlux", next(up).toString());
    assertNull(up.requestQueue);
    site.set("update_flag", "0");
    site.set("youtube_flag", "1");
    startHome();
    SvActivity yt = sv(3);
    // The search query is the slug at the end of the episode address, and the screen finishes
    // right after firing it.
    assertEquals("https://www.youtube.com/results?search_query=dragon-trail-episode-3", next(yt).toString());
    assertTrue(yt.isFinishing());
  }

  /**
   * Counts live Volley NetworkDispatcher threads across the JVM, whatever queue they belong to.
   */
  static long dispatchers() {
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
  }

  /** Leaving the servers while they are asked for, then coming back, lists them; closing the screen ends its network threads. */
  @Test
  public void serversAfterReturnAndClose() throws Exception {
    CountDownLatch gate = new CountDownLatch(1);
    startHome();
    // Taken before the screen is built, so threads of other queues already running form the
    // baseline.
    long before = dispatchers();
    ActivityController<SvActivity> c = Robolectric.buildActivity(SvActivity.class,
        new Intent().putExtra("url", held(gate) + "/episode/dragon-trail-episode-10")).setup();
    leaveAndReturn(c, gate, c.get().load_video);
    assertEquals("Dragon Trail Episode 10", c.get().tvSu.getText().toString());
    c.pause().stop().destroy();
    // Dispatchers end some time after the screen is destroyed, so the count is polled; the <= test
    // also allows older threads to have ended.
    waitUntil(() -> dispatchers() <= before);
  }
}
