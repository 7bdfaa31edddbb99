/*
 * Drives the anime detail screen through Robolectric, opened either from the home screen's latest
 * grid or from an intent carrying a "url" extra. Helpers read episode-row backgrounds and resource
 * colors so that watched marks can be compared. Each test waits for load_video to turn GONE before
 * asserting. Tests then go on to menu items, the summary toggle, ads and back. beforeLoad holds
 * every loading task in a list so the screen can be used before any page has arrived.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import core.FavoriteHelper;
import mapp.eUSJ54pc5x.animetvlux.AppHarness;
import mapp.eUSJ54pc5x.animetvlux.R;
import org.junit.Test;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class DetailJobTest extends AppHarness {
  /**
   * Reads the solid background color behind the episode label of row i. The cast holds only while
   * that background is a ColorDrawable; any other drawable throws ClassCastException here.
   */
  static int bg(eUSJ54pc5x_AnimeDetailActivity d, int i) {
    return ((ColorDrawable) row(d.rcvEpi, i).findViewById(R.id.tv_name_episode).getBackground()).getColor();
  }

  /**
   * Resolves a color resource to the ARGB int that bg returns, so the two can be compared
   * directly.
   */
  static int color(Activity a, int id) {
    return a.getResources().getColor(id);
  }

  /**
   * Runs the tasks that are due on the paused main looper, so work a click queued has happened
   * before the next assertion.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the view and waits until the detail screen it opens has loaded. */
  static eUSJ54pc5x_AnimeDetailActivity open(Activity from, View tap) {
    tap.performClick();
    eUSJ54pc5x_AnimeDetailActivity d = startNext(from, eUSJ54pc5x_AnimeDetailActivity.class);
    // The loader turning GONE marks the end of the page request, whether it found content or
    // failed, as failedPage relies on.
    waitUntil(() -> d.load_video.getVisibility() == View.GONE);
    return d;
  }

  /** A latest title opens its detail: info, episodes with watched ones marked, summary, favourite, swap, banner, back. */
  @Test
  public void detailJob() {
    // The favourite and watched entries are keyed by this category address, the same one
    // HomeJobTest sees the first latest row open.
    String url = site.baseUrl() + "/category/dragon-trail";
    // Marks episode 11 watched before the screen exists. In the newest-first list, EP 12 is row 0
    // (unmarked, colorPrimaryDark) and EP 11 is row 1 (marked, theme_color).
    FavoriteHelper.addWatched(url, site.baseUrl() + "/episode/dragon-trail-episode-11");
    Main2Activity home = startHome();
    eUSJ54pc5x_AnimeDetailActivity d = open(home, row(home.rcvLatestVideo, 0));
    assertEquals("Dragon Trail", d.getTitle().toString());
    assertNotNull(d.img.getDrawable());
    assertTrue(d.tvGenres.getText().toString().contains("Genre: Action, Fantasy"));
    assertTrue(d.tvSu.getText().toString().contains("one last letter"));
    assertEquals(12, d.rcvEpi.getAdapter().getItemCount());
    assertEquals("EP 12", text(row(d.rcvEpi, 0), R.id.tv_name_episode));
    assertEquals(color(d, R.color.colorPrimaryDark), bg(d, 0));
    assertEquals(color(d, R.color.theme_color), bg(d, 1));
    // The first tap expands the summary to 25 lines; idle lets queued work settle before the
    // second tap collapses it back to 3.
    d.tvSu.performClick();
    assertEquals(25, d.tvSu.getMaxLines());
    idle();
    d.tvSu.performClick();
    assertEquals(3, d.tvSu.getMaxLines());
    // Each pass taps the favourite item once: the first turns it on (filled icon, stored), the
    // second turns it off (border icon, removed).
    for (int icon : new int[] {R.drawable.ic_favorite_black_24dp, R.drawable.ic_favorite_border_black_24dp}) {
      d.onOptionsItemSelected(d.favoriteItem);
      assertEquals(icon == R.drawable.ic_favorite_black_24dp, FavoriteHelper.isFavorite(url));
      assertEquals(icon, shadowOf(d.favoriteItem.getIcon()).getCreatedFromResId());
    }
    // Swap reverses the twelve rows, so EP 1 is row 0 and the watched EP 11 lands at row 10 still
    // marked; the mark follows the episode, not the position.
    d.onOptionsItemSelected(new RoboMenuItem(R.id.menuSwap));
    assertEquals("EP 1", text(row(d.rcvEpi, 0), R.id.tv_name_episode));
    assertEquals(color(d, R.color.theme_color), bg(d, 10));
    // A BannerView fills the ad frame here, while googleAds, which sets banner_id, gets an AdView
    // instead.
    assertTrue(d.frameAds.getChildAt(0) instanceof BannerView);
    d.onBackPressed();
    assertTrue(d.isFinishing());
  }

  /** With banner and interstitial ids: Google's banner, and back shows the interstitial and closes after it. */
  @Test
  public void googleAds() {
    site.set("banner_id", "ban");
    site.set("interstitial_id", "int");
    Main2Activity home = startHome();
    eUSJ54pc5x_AnimeDetailActivity d = open(home, row(home.rcvLatestVideo, 1));
    assertTrue(d.frameAds.getChildAt(0) instanceof AdView);
    // With an interstitial id, back does not finish at once: the ad takes the turn and reports not
    // loaded. Only after idle runs its queued close does the screen finish.
    d.onBackPressed();
    assertFalse(d.isFinishing());
    assertFalse(d.interstitialAd.isLoaded());
    idle();
    assertTrue(d.isFinishing());
  }

  /** A page that fails to load still hides the loader, with no episodes. */
  @Test
  public void failedPage() {
    startHome();
    // Built straight from an address that fails to load, with no home tap involved.
    eUSJ54pc5x_AnimeDetailActivity d = Robolectric.buildActivity(eUSJ54pc5x_AnimeDetailActivity.class,
        new Intent().putExtra("url", site.baseUrl() + "/category/nope")).setup().get();
    waitUntil(() -> d.load_video.getVisibility() == View.GONE);
    assertEquals(0, d.rcvEpi.getAdapter().getItemCount());
  }

  /** Swap before the page has loaded leaves the site's order; a screen closed before its page has loaded is left alone. */
  @Test
  public void beforeLoad() throws Exception {
    startHome();
    List<Runnable> loads = new ArrayList<>();
    // From here on, every AsyncTask the app starts is added to loads instead of run, so the screen
    // stays in its not-yet-loaded state.
    ShadowPausedAsyncTask.overrideExecutor(loads::add);
    Intent i = new Intent().putExtra("url", site.baseUrl() + "/category/dragon-trail");
    eUSJ54pc5x_AnimeDetailActivity d = Robolectric.buildActivity(eUSJ54pc5x_AnimeDetailActivity.class, i).setup().get();
    // Swap while nothing is loaded; the later EP 12 in row 0 shows the list that arrives keeps the
    // site's order.
    d.onOptionsItemSelected(new RoboMenuItem(R.id.menuSwap));
    // A second screen for the same address is destroyed while its load is still held; that load
    // runs below along with d's.
    Robolectric.buildActivity(eUSJ54pc5x_AnimeDetailActivity.class, i).setup().pause().stop().destroy();
    // Runs the held loads on a plain thread and joins it, so each one has finished before the wait
    // below begins.
    Thread loader = new Thread(() -> loads.forEach(Runnable::run));
    loader.start();
    loader.join();
    waitUntil(() -> d.load_video.getVisibility() == View.GONE);
    assertEquals("EP 12", text(row(d.rcvEpi, 0), R.id.tv_name_episode));
  }
}
