/*
 * Covers the home screen from its first start. Without storage permission, a dialog shows and no
 * site request goes out until permission is granted; then both grids load. Each tap, shortcut and
 * search query is checked through the intent it starts. Searches shadows SearchManager so the
 * toolbar's SearchView can read the search activity's searchable settings from the manifest, which
 * submitting a query needs.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.*;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.SearchView;
import core.RecentAnime;
import java.util.*;
import mapp.eUSJ54pc5x.animetvlux.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

/**
 * Puts the Searches shadow in place for every test in this class.
 */
@Config(shadows = HomeJobTest.Searches.class)
public class HomeJobTest extends AppHarness {
  @Implements(SearchManager.class)
  public static class Searches {
    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName c) throws Exception {
      Context app = RuntimeEnvironment.getApplication();
      return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData", from(Context.class, app),
          from(XmlPullParser.class, app.getPackageManager().getActivityInfo(c, 128).loadXmlMetaData(app.getPackageManager(), "android.app.searchable")),
          from(ComponentName.class, c));
    }
  }

  static Intent tap(Main2Activity a, View v) {
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Returns and removes the next started intent, or null if the tap started nothing.
    return shadowOf(a).getNextStartedActivity();
  }

  static void assertList(Intent i, String title, String url) {
    assertEquals(MostVideoActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(title, i.getStringExtra("title"));
    assertEquals(url, i.getStringExtra("url"));
  }

  /** Start without write access: dialog, OK asks, grant loads both grids; taps, shortcuts and search box open their screens. */
  @Test
  public void startLoadsHomeAndItsEntriesOpenTheirScreens() {
    // Built without grantStorage, so the start goes down the permission dialog path.
    Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
    assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
    // No site request has gone out while permission is still pending.
    assertTrue(site.requests().isEmpty());
    grantStorage();
    // 0 is PackageManager.PERMISSION_GRANTED; grantStorage runs first so the result and the
    // granted state agree.
    home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
    waitUntil(() -> home.rltActivityLoading.getVisibility() == View.GONE);
    assertEquals(Arrays.asList("Dragon Trail", "The Last Snapdragon"), texts(home.rcvLatestVideo, R.id.name));
    assertEquals(Arrays.asList("Action", "Comedy", "Drama", "Fantasy", "Romance", "Sci-Fi", "Slice of Life"),
        texts(home.rcvGenres, R.id.name));
    // Both per-grid loaders are hidden once the grids are filled.
    assertEquals(View.GONE, home.flLatestVideoLoading.getVisibility());
    assertEquals(View.GONE, home.flGenres.getVisibility());
    String base = site.baseUrl();
    Intent i = tap(home, home.rcvLatestVideo.getChildAt(0));
    assertEquals(eUSJ54pc5x_AnimeDetailActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(base + "/category/dragon-trail", i.getStringExtra("url"));
    assertList(tap(home, home.rcvGenres.getChildAt(0)), "Action", base + "/genre/action");
    assertList(tap(home, home.findViewById(R.id.playlistLatest)), "New Season", base + "/list/new-season");
    assertList(tap(home, home.findViewById(R.id.playlistMovie)), "Movies", base + "/list/movies");
    assertList(tap(home, home.findViewById(R.id.playlistPopular)), "Popular", base + "/list/popular");
    assertEquals(SaveActivity.class.getName(),
        tap(home, home.findViewById(R.id.playlistFav)).getComponent().getClassName());
    // Report opens the screen's own facebookUrl field with ACTION_VIEW.
    i = tap(home, home.findViewById(R.id.playlistReport));
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals(home.facebookUrl, i.getDataString());
    SearchView search = (SearchView) home.mToolbar.getMenu().findItem(R.id.menuSearch).getActionView();
    // The second argument submits the query, which fires ACTION_SEARCH at the search activity;
    // this relies on the Searches shadow.
    search.setQuery("dragon", true);
    i = shadowOf(home).getNextStartedActivity();
    assertEquals(eUSJ54pc5x_SearchActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(Intent.ACTION_SEARCH, i.getAction());
    assertEquals("dragon", i.getStringExtra(SearchManager.QUERY));
    // No banner appears on a start that set no banner id.
    assertEquals(0, home.frameAdsHome.getChildCount());
  }

  /** Recent row: hidden before any anime is stored; shown with image, name, episode on resume; a tap opens it. */
  @Test
  public void recentRowShowsStoredAnime() {
    grantStorage();
    ActivityController<Main2Activity> c = Robolectric.buildActivity(Main2Activity.class).setup();
    Main2Activity home = c.get();
    // Checked as not VISIBLE rather than GONE, so either hidden state passes.
    assertNotEquals(View.VISIBLE, home.llAnimeRecent.getVisibility());
    String url = site.baseUrl() + "/category/star-harbor";
    RecentAnime.putString(home, RecentAnime.KEY_URL, url);
    RecentAnime.putString(home, RecentAnime.KEY_NAME, "Star Harbor");
    // Points the image at a bundled drawable through an android.resource URI.
    RecentAnime.putString(home, RecentAnime.KEY_IMAGE, "android.resource://mapp.eUSJ54pc5x.animetvlux/" + R.drawable.placeholder);
    RecentAnime.putString(home, RecentAnime.KEY_EPISODE, "EP 24");
    // The values are stored after setup, so the row is checked only after a pause and resume.
    c.pause().resume();
    assertEquals(View.VISIBLE, home.llAnimeRecent.getVisibility());
    assertEquals("Star Harbor", home.tvRecent.getText().toString());
    assertEquals("EP 24", home.tvRecentE.getText().toString());
    waitUntil(() -> home.imgRecent.getDrawable() != null);
    Intent i = tap(home, home.llAnimeRecent);
    assertEquals(eUSJ54pc5x_AnimeDetailActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(url, i.getStringExtra("url"));
  }

  /** A banner id in the list JSON puts a banner in frameAdsHome on the next start. */
  @Test
  public void bannerIdAddsBannerOnNextStart() {
    site.set("banner_id", "ca-app-pub-1/2");
    // The first start after setting banner_id shows no banner and the second shows one, so the id
    // only takes effect on the start after the one that read it.
    assertEquals(0, startHome().frameAdsHome.getChildCount());
    assertEquals(1, startHome().frameAdsHome.getChildCount());
  }
}
