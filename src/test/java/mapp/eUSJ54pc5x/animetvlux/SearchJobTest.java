package mapp.eUSJ54pc5x.animetvlux;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import mapp.eUSJ54pc5x.animetvlux.mycode.eUSJ54pc5x_AnimeDetailActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchJobTest extends AppHarness {
  static Intent search(String q) {
    return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, q);
  }

  static ActivityController<eUSJ54pc5x_SearchActivity> searched(String q) {
    ActivityController<eUSJ54pc5x_SearchActivity> c = Robolectric.buildActivity(eUSJ54pc5x_SearchActivity.class, search(q)).setup();
    waitUntil(() -> c.get().load_video.getVisibility() == View.GONE);
    return c;
  }

  static String names(eUSJ54pc5x_SearchActivity a) {
    RecyclerView r = a.rcvVideo.getRecyclerView();
    List<String> l = new ArrayList<>();
    for (int i = 0; i < r.getChildCount(); i++) l.add(((TextView) r.getChildAt(i).findViewById(R.id.name)).getText().toString());
    return a.getTitle() + " " + l;
  }

  /** A search lists the titles holding the word; each later search on the screen shows only its own results, for all its words; a tap opens the detail. */
  @Test
  public void searchListsMatchesAndOpensDetail() {
    startHome();
    ActivityController<eUSJ54pc5x_SearchActivity> c = searched("dragon");
    eUSJ54pc5x_SearchActivity a = c.get();
    assertEquals("dragon [Dragon Trail, The Last Snapdragon]", names(a));
    c.newIntent(search("harbor"));
    waitUntil(() -> a.videos.stream().anyMatch(v -> v.title.contains("Harbor")));
    assertEquals("harbor [Star Harbor, Harbor Lights]", names(a));
    a.rcvVideo.getRecyclerView().getChildAt(1).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(eUSJ54pc5x_AnimeDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(site.baseUrl() + "/category/harbor-lights", next.getStringExtra("url"));
    c.newIntent(search("harbor lights"));
    waitUntil(() -> a.videos.size() == 1);
    assertEquals("harbor lights [Harbor Lights]", names(a));
  }

  /** Leaving the screen while its search is asked for, then coming back to it, shows the results. */
  @Test
  public void returnSearchesAgain() throws Exception {
    CountDownLatch gate = new CountDownLatch(1);
    site.set("search_url", held(gate) + "/search?keyword={keyword}&page=");
    startHome();
    ActivityController<eUSJ54pc5x_SearchActivity> c = Robolectric.buildActivity(eUSJ54pc5x_SearchActivity.class, search("harbor")).setup();
    leaveAndReturn(c, gate, c.get().load_video);
    assertEquals("harbor [Star Harbor, Harbor Lights]", names(c.get()));
  }

  /** A word no title holds, and an error from the site, each leave the list empty and the loader hidden. */
  @Test
  public void nothingFoundHidesLoader() {
    startHome();
    eUSJ54pc5x_SearchActivity a = searched("zzz").get();
    assertEquals("zzz []", names(a));
    assertEquals(0, a.adapter.getItemCount());
    site.set("search_url", site.baseUrl() + "/nothing/{keyword}?page=");
    startHome();
    eUSJ54pc5x_SearchActivity b = searched("dragon").get();
    assertTrue(site.requests().contains("/nothing/dragon?page=1"));
    assertEquals(0, b.adapter.getItemCount());
  }
}
