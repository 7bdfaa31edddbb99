/*
 * Runs the app end to end from one test method. The stub site and the launcher activity share this
 * process. The main looper is pumped by hand until the home screen stops loading. Then each home
 * list is laid out in full and printed row by row.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mapp.eUSJ54pc5x.animetvlux.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubsite.StubSite;

/**
 * The start command: does the host's part under Robolectric. It starts the stub site, points the
 * anime-list setting at it, holds the storage permission as an installed app would, starts the
 * manifest's launcher activity, waits for the home screen to load and prints what its lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    StubSite site = StubSite.start();
    System.setProperty("animelist.url", site.animeListUrl());
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The launcher class comes from the manifest's launch intent rather than being named here;
    // asSubclass throws ClassCastException if it is not an Activity.
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
    View loading = home.findViewById(R.id.rltActivityLoading);
    // Polls until the loading view is no longer VISIBLE or 30 seconds pass; on timeout it carries
    // on and prints whatever the lists hold, without failing.
    for (long end = System.currentTimeMillis() + 30000;
        loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) {
      Thread.sleep(50);
      // Idling runs the callbacks posted to the main thread, which is how the fetched results
      // reach the screen and hide the loading view.
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("Started " + launcher.getSimpleName() + " against " + site.baseUrl());
    print("Latest episodes", home.findViewById(R.id.rcvLatestVideo));
    print("Genres", home.findViewById(R.id.rcvGenres));
    site.stop();
  }

  private static void print(String heading, RecyclerView list) {
    // An exact 1080 width with an unspecified height lets the list grow to hold every row, so
    // getChildCount covers all items, not just one screenful.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    System.out.println(heading + ":");
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
    }
  }
}
