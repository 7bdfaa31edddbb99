/*
 * Checks the favourites store from both ends. toggle opens a detail screen for a category slug,
 * waits for it to load and taps save, and the home screen's Favorites shortcut then lists what is
 * stored. The store's own methods are also called directly to show that repeated adds collapse to
 * one entry. A separate test checks TestActivity's toolbar and the Application class.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import core.FavoriteHelper;
import core.VideoItem;
import java.util.*;
import mapp.eUSJ54pc5x.animetvlux.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

public class FavoritesJobTest extends AppHarness {
  /**
   * Each call flips that slug's favourite state, so toggling the same slug twice removes it.
   */
  void toggle(String slug) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), eUSJ54pc5x_AnimeDetailActivity.class)
        .putExtra("url", site.baseUrl() + "/category/" + slug);
    eUSJ54pc5x_AnimeDetailActivity d = Robolectric.buildActivity(eUSJ54pc5x_AnimeDetailActivity.class, i).setup().get();
    // Waits for the page before tapping save, so the stored entry comes from a loaded screen.
    waitUntil(() -> d.load_video.getVisibility() == View.GONE);
    d.onOptionsItemSelected(new RoboMenuItem(R.id.menuSave));
  }

  static SaveActivity favourites(Main2Activity home) {
    // idle runs whatever the click queued before startNext takes the started intent.
    home.findViewById(R.id.playlistFav).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return startNext(home, SaveActivity.class);
  }

  static List<String> names(SaveActivity s) {
    return texts(s.rcvVideo.getRecyclerView(), R.id.name);
  }

  /** Favourites made and removed on detail screens are listed by the Favorites shortcut, open their detail and last to the next start. */
  @Test
  public void favouritesFromDetailAreListedAndKept() {
    Main2Activity home = startHome();
    toggle("dragon-trail");
    toggle("star-harbor");
    SaveActivity save = favourites(home);
    // Here the list order matches the order of the toggles.
    assertEquals(Arrays.asList("Dragon Trail", "Star Harbor"), names(save));
    save.rcvVideo.getRecyclerView().getChildAt(1).performClick();
    Intent i = shadowOf(save).getNextStartedActivity();
    assertEquals(eUSJ54pc5x_AnimeDetailActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(site.baseUrl() + "/category/star-harbor", i.getStringExtra("url"));
    toggle("dragon-trail");
    assertEquals(Arrays.asList("Star Harbor"), names(favourites(home)));
    // A fresh home start still lists Star Harbor, so the store outlives the activity instances.
    assertEquals(Arrays.asList("Star Harbor"), names(favourites(startHome())));
  }

  /** TestActivity has its toolbar as action bar with an empty title; the app runs with its own Application class. */
  @Test
  public void testActivityAndApplication() {
    TestActivity t = Robolectric.setupActivity(TestActivity.class);
    assertSame(t.mToolbar, t.findViewById(R.id.toolbar));
    assertEquals("", t.getSupportActionBar().getTitle().toString());
    assertEquals("", t.mToolbar.getTitle().toString());
    assertTrue(RuntimeEnvironment.getApplication() instanceof eUSJ54pc5x_App);
  }

  /** The store keeps one entry per anime address and each watched episode once, per anime. */
  @Test
  public void storeKeepsOneEntryPerAddress() {
    VideoItem a = new VideoItem();
    a.url = "u1";
    FavoriteHelper.addFavorite(a);
    // Adding the same item twice keeps a single entry for its url.
    FavoriteHelper.addFavorite(a);
    assertEquals(1, FavoriteHelper.getFavorites().size());
    FavoriteHelper.addWatched("u1", "e1");
    FavoriteHelper.addWatched("u1", "e1");
    // Watched episodes are kept per anime: u2's list is separate from u1's and holds e2.
    FavoriteHelper.addWatched("u2", "e2");
    assertEquals(1, FavoriteHelper.getWatchedEpisodes("u1").size());
    assertEquals("e2", FavoriteHelper.getWatchedEpisodes("u2").get(0).url);
  }
}
