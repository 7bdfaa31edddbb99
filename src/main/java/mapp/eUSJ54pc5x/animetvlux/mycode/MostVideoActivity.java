/*
 * Shows a paged list of videos: the title and base URL come from the launching intent, and each
 * load requests baseUrl plus the current page number through one Volley queue created on first
 * use, with responses handled by listeners that receive this activity. Scrolling near the end
 * calls onMoreAsked, which moves to the next page and loads again unless a load is still marked in
 * progress. Requests carry a tag so onStop can cancel them, onRestart sends again a load that was
 * still pending, and onDestroy stops the queue.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import core.UrlConfig;
import core.VideoItem;

import java.util.ArrayList;

import mapp.eUSJ54pc5x.animetvlux.R;

public class MostVideoActivity extends AppCompatActivity implements OnMoreListener {

    Toolbar toolbar;
    FrameLayout load_video;
    SuperRecyclerView rcvVideo;

    LastAdapter videoAdapter;
    ArrayList<VideoItem> videos;

    RequestQueue requestQueue;
    StringRequest videoRequest;
    String title = "";
    String baseUrl;
    /**
     * Set true when a request starts; while it is true onMoreAsked asks for no further page and
     * onRestart repeats the load.
     */
    boolean loading = false;


    /**
     * Page number appended to baseUrl; it starts at 1 and only onMoreAsked increases it.
     */
    int page = 1;
    String TAG = "MYTAG";
    /**
     * Number of items in videos just before the latest load began.
     */
    int previousCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_video);
        ButterKnife.bind(this);

        // Order matters: readIntent sets title and baseUrl before the toolbar shows the title and
        // the first load builds its URL, and setupRecyclerView creates videos before loadVideos
        // reads its size.
        readIntent();
        setupToolbar();
        setupRecyclerView();
        loadVideos();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button acts like Back and closes this screen.
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (requestQueue != null) {
            // Only requests tagged with TAG are cancelled, and their listeners are not called,
            // which is why onRestart checks loading.
            requestQueue.cancelAll(TAG);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A page whose request onStop cancelled is still loading: it is asked for again.
        if (loading) {
            loadVideos();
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
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    void setupRecyclerView() {
        videos = new ArrayList<>();
        rcvVideo.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new LastAdapter();
        rcvVideo.setAdapter(videoAdapter);
        // This activity is the more listener, with 1 as the threshold for how close to the end
        // onMoreAsked fires.
        rcvVideo.setupMoreListener(this, 1);
    }

    public void loadVideos() {
        previousCount = videos.size();
        loading = true;
        // One queue serves every page of this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The URL is baseUrl followed by the page number: with url extra X and page 3 it requests
        // X?page=3.
        Log.e("urlQuery", baseUrl + page);

        videoRequest = new StringRequest(
                Request.Method.GET,
                baseUrl + page,
                new VideoResponseListener(this),
                new VideoErrorListener(this)
        );
        // tagged so that pending requests can be cancelled in onStop
        videoRequest.setTag(TAG);
        requestQueue.add(videoRequest);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (loading) {
            // A page is still loading, so the extra progress view is hidden and no request is
            // made; the page number stays the same.
            rcvVideo.getMoreProgressView().setVisibility(View.GONE);
        } else {
            // The page is increased before loading so the new request asks for the next page.
            page++;
            loadVideos();
        }
    }


    void readIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            title = intent.getStringExtra("title");
            // The page query is appended once here so loadVideos only adds the number.
            baseUrl = intent.getStringExtra("url") + "?page=";

        }
    }


    class LastAdapter extends RecyclerView.Adapter<LastAdapter.MyViewHolder> {

        public LastAdapter() {}

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_most_view, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Each row shows the image (item image plus configured suffix), the title and the
            // release text; a click opens the detail screen with the url of the item at the bound
            // position.
            final VideoItem item = videos.get(position);
            Glide.with(MostVideoActivity.this)
                    .load(item.image + UrlConfig.getImageSuffix(MostVideoActivity.this))
                    .placeholder(getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.imgRecent);
            holder.tvName.setText(item.title);
            holder.tvRelease.setText(item.release);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            MostVideoActivity.this,
                            eUSJ54pc5x_AnimeDetailActivity.class);
                    intent.putExtra("url", videos.get(position).url);
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgRecent;
            TextView tvName;

            TextView tvRelease;

            public MyViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }


}
