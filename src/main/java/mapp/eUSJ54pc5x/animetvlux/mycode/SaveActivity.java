/*
 * Builds the favorites screen. onCreate binds the views, sets up the toolbar with an up arrow, and
 * then loads the list once. loadVideos puts the list from FavoriteHelper into the videos field,
 * and the inner LastAdapter reads that field directly for its count and its rows. Because
 * loadVideos is called only from onCreate, favorites changed elsewhere appear only after the
 * activity is created again.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import core.FavoriteHelper;
import core.ScreenUtils;
import core.UrlConfig;
import core.VideoItem;

import java.util.ArrayList;

import mapp.eUSJ54pc5x.animetvlux.R;

/**
 * Lists the favorites from FavoriteHelper in a grid; tapping a card opens AnimeDetailActivity with
 * that favorite's url.
 */
public class SaveActivity extends AppCompatActivity {
    /**
     * The adapter and LastAdapterClickListener share this list, and both index it by the same row
     * position.
     */
    ArrayList<VideoItem> videos;
    LastAdapter lastAdapter;
    String title = "Favorite";

    Toolbar toolbar;
    SuperRecyclerView rcvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // This must run before setupToolbar and loadVideos, because the generated
        // SaveActivity_ViewBinding is what fills toolbar and rcvVideo.
        ButterKnife.bind(this);
        setupToolbar();
        loadVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadVideos() {
        // The adapter holds no copy of the list, so whatever this returns is exactly what the grid
        // shows.
        videos = FavoriteHelper.getFavorites();
        // The column count comes from ScreenUtils.getSpanCount for this activity.
        rcvVideo.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        lastAdapter = new LastAdapter();
        rcvVideo.setAdapter(lastAdapter);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Row count and contents come from the outer videos field on every call, so rows follow
     * whatever list that field holds.
     */
    class LastAdapter extends RecyclerView.Adapter<LastAdapter.MyViewHolder> {
        // Outer activity, read by the item click listener
        final SaveActivity activity = SaveActivity.this;

        public LastAdapter() {

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final VideoItem videoItem = videos.get(position);
            // The image url is the item's image with UrlConfig's image suffix appended. The
            // placeholder drawable shows until Glide has loaded it.
            Glide.with(SaveActivity.this).load(videoItem.image + UrlConfig.getImageSuffix(SaveActivity.this))
                    .placeholder(getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.imgRecent);
            holder.tvName.setText(videoItem.title);
            // A new listener is set on each bind with the current position, so a recycled holder
            // opens its current row and not the row it showed before.
            holder.itemView.setOnClickListener(new LastAdapterClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_home_last_anime, parent, false);

            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgRecent;
            TextView tvName;

            public MyViewHolder(View view) {
                super(view);
                // This bind fills imgRecent and tvName through
                // SaveActivity$LastAdapter$MyViewHolder_ViewBinding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
