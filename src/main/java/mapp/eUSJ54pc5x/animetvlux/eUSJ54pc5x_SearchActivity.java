/*
 * Shows search results. A search intent sets the title to the query and sends a GET through a
 * Volley queue that is created once per instance. The response listener refills the shared videos
 * list and notifies the adapter, and the error listener only hides the loader. Requests are tagged
 * so that onStop can cancel them, onRestart resends a cancelled search, and onDestroy stops the
 * queue. Results fill a grid whose cards open the detail screen.
 */
package mapp.eUSJ54pc5x.animetvlux;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import core.ScreenUtils;
import core.UrlConfig;
import core.VideoItem;

import java.util.ArrayList;

public class eUSJ54pc5x_SearchActivity extends AppCompatActivity {

  /**
   * Set on every request so that onStop can cancel them as one group.
   */
  String TAG = "MYTAG";

  Toolbar toolbar;

  FrameLayout load_video;

  SuperRecyclerView rcvVideo;

  RequestQueue requestQueue;

  /**
   * Holds the latest request sent, which onRestart checks for cancellation.
   */
  StringRequest request;

  /**
   * Written by SearchResponseListener and read by the adapter, so it must exist before any request
   * is sent.
   */
  ArrayList<VideoItem> videos;
  LastAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    // The toolbar and recycler fields used by the setup calls below are null until this binding
    // runs.
    ButterKnife.bind(this);
    setupToolbar();
    setupRecyclerView();
    // Comes last because the response listener writes to videos and adapter, which
    // setupRecyclerView creates.
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Later searches arrive here on the same instance. getIntent() then returns the latest, for
    // onRestart.
    setIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    // Intents with any other action send no request and leave the list empty.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      setTitle(query);

      // One queue serves every search of this screen.
      if (requestQueue == null) {
        requestQueue = Volley.newRequestQueue(this);
      }

      // The URL-encoded query replaces {keyword} in the search URL, and "1" is appended.
      request = new StringRequest(Request.Method.GET,
              UrlConfig.getSearchUrl(this).replace("{keyword}", Uri.encode(query)) + "1",
              new SearchResponseListener(this),
              new LoadErrorListener(this));

      request.setTag(TAG);
      requestQueue.add(request);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (requestQueue != null) {
      // Volley delivers a cancelled request to neither listener, so the loader stays as it was
      // until onRestart resends the search.
      requestQueue.cancelAll(TAG);
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // A search whose request onStop cancelled is sent again.
    if (request != null && request.isCanceled()) {
      handleIntent(getIntent());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (requestQueue != null) {
      requestQueue.stop();
    }
  }

  void setupToolbar() {
    setSupportActionBar(toolbar);
    // getSupportActionBar returns the toolbar set just above. The up arrow it shows is handled as
    // back in onOptionsItemSelected.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  void setupRecyclerView() {
    videos = new ArrayList<>();
    rcvVideo.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
    adapter = new LastAdapter();
    rcvVideo.setAdapter(adapter);
  }

  class LastAdapter extends RecyclerView.Adapter<LastAdapter.MyViewHolder> {

    final eUSJ54pc5x_SearchActivity activity = eUSJ54pc5x_SearchActivity.this;

    public LastAdapter() {}

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.card_home_last_anime, parent, false);
      return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
      VideoItem item = videos.get(position);

      // The image URL is the item's image plus a configured suffix, and the placeholder shows
      // until that image loads.
      Glide.with(eUSJ54pc5x_SearchActivity.this)
              .load(item.image + UrlConfig.getImageSuffix(eUSJ54pc5x_SearchActivity.this))
              .placeholder(getResources().getDrawable(R.drawable.placeholder))
              .into(holder.imgRecent);
      holder.tvName.setText(item.title);
      // A new listener on each bind captures this binding's position, so a recycled row opens the
      // item it now shows.
      holder.itemView.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
      return videos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

      ImageView imgRecent;

      TextView tvName;

      public MyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
