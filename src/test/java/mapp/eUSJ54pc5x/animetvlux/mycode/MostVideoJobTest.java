package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import mapp.eUSJ54pc5x.animetvlux.AppHarness;
import mapp.eUSJ54pc5x.animetvlux.R;
import org.junit.Test;

public class MostVideoJobTest extends AppHarness {
  static MostVideoActivity loaded(Main2Activity home, int pages) {
    MostVideoActivity a = startNext(home, MostVideoActivity.class);
    waitUntil(() -> a.page == pages && !a.loading);
    return a;
  }

  /** New Season opens its list, loads page after page at the end, stops at the empty page; a tap opens the detail. */
  @Test
  public void newSeasonPagesToTheEnd() {
    Main2Activity home = startHome();
    home.findViewById(R.id.playlistLatest).performClick();
    MostVideoActivity a = loaded(home, 3);
    assertEquals("New Season", a.getTitle().toString());
    assertEquals(View.GONE, a.load_video.getVisibility());
    assertTrue(site.requests().toString().contains("/list/new-season?page=1, /list/new-season?page=2, /list/new-season?page=3"));
    RecyclerView r = a.rcvVideo.getRecyclerView();
    assertEquals("[Dragon Trail, Moonlit Café, Swords & Sorcery: Kenji's Tale]", texts(r, R.id.name).toString());
    assertEquals("[Released: 2020, Released: 2021, Released: 2017]", texts(r, R.id.category_name).toString());
    // scrolled to its end, the list would ask for page 4 had it not ended
    r.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
    r.layout(0, 0, 500, 60);
    r.scrollBy(0, 5000);
    assertFalse(a.loading);
    assertEquals(3, a.page);
    r.getChildAt(r.getChildCount() - 1).performClick();
    assertEquals(site.baseUrl() + "/category/swords-and-sorcery", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
  }

  /** A genre of the home screen opens a list of its own address and title. */
  @Test
  public void genreOpensItsList() {
    Main2Activity home = startHome();
    View action = home.rcvGenres.getChildAt(0);
    assertEquals("[Action]", texts(home.rcvGenres, R.id.name).subList(0, 1).toString());
    action.performClick();
    MostVideoActivity a = loaded(home, 3);
    assertEquals("Action", a.getTitle().toString());
    assertEquals("[Dragon Trail, Star Harbor, Swords & Sorcery: Kenji's Tale]", texts(a.rcvVideo.getRecyclerView(), R.id.name).toString());
    assertTrue(site.requests().contains("/genre/action?page=1"));
  }

  /** A list address that fails ends loading and hides the loader. */
  @Test
  public void failedListEndsLoading() {
    site.set("new_season_url", site.baseUrl() + "/list/none");
    Main2Activity home = startHome();
    home.findViewById(R.id.playlistLatest).performClick();
    MostVideoActivity a = startNext(home, MostVideoActivity.class);
    waitUntil(() -> a.load_video.getVisibility() == View.GONE);
    assertFalse(a.loading);
    assertTrue(a.videos.isEmpty());
    assertTrue(site.requests().contains("/list/none?page=1"));
  }
}
