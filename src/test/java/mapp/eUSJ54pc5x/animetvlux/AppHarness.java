package mapp.eUSJ54pc5x.animetvlux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import mapp.eUSJ54pc5x.animetvlux.mycode.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubsite.StubSite;

/** Runs each test against a fresh stub site, with the app's start pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
  protected StubSite site;
  private HttpServer held;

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
    if (held != null) held.stop(0);
  }

  /** The address of a server that answers as the site does once {@code gate} is open, holding each request until then. */
  protected String held(CountDownLatch gate) throws IOException {
    held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    held.createContext("/", x -> {
      try (InputStream in = new URL(site.baseUrl() + x.getRequestURI()).openStream()) {
        gate.await();
        byte[] body = in.readAllBytes();
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
      x.close();
    });
    held.setExecutor(Executors.newCachedThreadPool());
    held.start();
    return "http://127.0.0.1:" + held.getAddress().getPort();
  }

  /** Leaves the screen, opens the gate that holds its request, comes back to it and waits until its loader hides. */
  protected static void leaveAndReturn(ActivityController<?> c, CountDownLatch gate, View loader) {
    c.pause().stop();
    gate.countDown();
    c.restart().resume();
    waitUntil(() -> loader.getVisibility() == View.GONE);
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

  /** Lays the list out in full, as a screen as tall as it would, and returns its i-th row. */
  protected static View row(RecyclerView rv, int i) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
    rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
    return rv.getChildAt(i);
  }

  protected static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /** The text of view {@code id} in each row of the list, laid out in full. */
  protected static List<String> texts(RecyclerView rv, int id) {
    List<String> l = new ArrayList<>();
    for (int i = 0; row(rv, i) != null; i++) l.add(text(rv.getChildAt(i), id));
    return l;
  }
}
