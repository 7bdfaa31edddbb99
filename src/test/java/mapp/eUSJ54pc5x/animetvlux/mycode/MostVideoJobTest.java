package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.android.volley.RequestQueue;
import java.util.concurrent.CountDownLatch;
import mapp.eUSJ54pc5x.animetvlux.AppHarness;
import mapp.eUSJ54pc5x.animetvlux.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MostVideoJobTest extends AppHarness {
  static MostVideoActivity loaded(Main2Activity home, int pages) {
    MostVideoActivity a = startNext(home, MostVideoActivity.class);
    RequestQueue queue = a.requestQueue;
    waitUntil(() -> a.page == pages && !a.loading);
    assertSame(queue, a.requestQueue);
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

  /** Leaving the list while its first page is asked for, then coming back to it, loads that page. */
  @Test
  public void returnLoadsThePageThatStopCancelled() throws Exception {
    CountDownLatch gate = new CountDownLatch(1);
    site.set("new_season_url", held(gate) + "/list/new-season");
    Main2Activity home = startHome();
    home.findViewById(R.id.playlistLatest).performClick();
    ActivityController<MostVideoActivity> c = Robolectric.buildActivity(MostVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    leaveAndReturn(c, gate, c.get().load_video);
    assertEquals("Dragon Trail", c.get().videos.get(0).title);
  }
}
