package mapp.eUSJ54pc5x.animetvlux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import mapp.eUSJ54pc5x.animetvlux.mycode.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubsite.StubSite;

/** Runs each test against a fresh stub site, with the app's start pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
  protected StubSite site;

  @Before
  public void startSite() throws Exception {
    site = StubSite.start();
    System.setProperty("animelist.url", site.animeListUrl());
  }

  @After
  public void stopSite() {
    // Runs what is still posted, such as ButterKnife's re-enabling of clicks, which is shared by all tests.
    shadowOf(Looper.getMainLooper()).idle();
    site.stop();
  }

  /** Runs the main looper until the condition holds, for at most 20 seconds. */
  protected static void waitUntil(BooleanSupplier condition) {
    for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); ) {
      if (System.currentTimeMillis() > end) fail("timed out");
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /** Starts the launcher with storage access held and waits until the home page has loaded. */
  protected static Main2Activity startHome() {
    grantStorage();
    Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
    View loading = home.findViewById(R.id.rltActivityLoading);
    waitUntil(() -> loading.getVisibility() == View.GONE);
    return home;
  }

  /** Starts the activity that {@code from} asked for last, checking that it is of the given class. */
  protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", next);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(expected, next).setup().get();
  }
}
