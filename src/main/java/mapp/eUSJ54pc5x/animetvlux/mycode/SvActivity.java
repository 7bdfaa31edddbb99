/*
 * Shows the list of servers for the url passed in the intent. onCreate binds views, reads the url,
 * and prepares the toolbar, grid and optional promo card. It then does one of three things: shows
 * an update prompt, hands off to a YouTube search, or fetches the page with Volley.
 * ServersResponseListener and ServerErrorListener fill items and tvSu and hide the loading
 * overlay, and GenresAdapter draws items. Requests are tagged, so onStop can cancel them and
 * onRestart can send the fetch again.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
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

import mapp.eUSJ54pc5x.animetvlux.R;

public class SvActivity extends AppCompatActivity{

    /**
     * This is the page to fetch, taken from the "url" extra. It stays null when the extra is
     * absent.
     */
    String url;
    /**
     * ServersResponseListener appends parsed servers to this list, and ServerClickListener reads
     * it by row position.
     */
    ArrayList<VideoItem> items;

    Toolbar toolbar;
    FrameLayout load_video;
    SuperRecyclerView rcvVideo;
    TextView tvSu;
    CardView itemPromo;
    ImageView imgPromo;
    TextView tvPromo;


    /**
     * Each request gets this tag so that cancelAll in onStop can cancel them as a group.
     */
    String TAG="MYTAG";
    GenresAdapter adapter;
    RequestQueue requestQueue;
    /**
     * This is the last request sent, and onRestart checks whether onStop cancelled it.
     */
    StringRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sv);
        ButterKnife.bind(this);
        // This must run before the branches below, which read url.
        readIntentUrl();
        setupToolbar();
        // This must run before fetchServers, because the response listener writes to items and
        // calls adapter.
        setupRecyclerView();
        setupPromo();
        // Any update flag other than "0" blocks the screen with an update prompt
        if(!UrlConfig.getUpdateFlag(this).equals("0")) {
            // In this branch no servers are fetched, and the Ok button only opens the update url.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Update eUSJ54pc5x_App");
            builder1.setMessage(UrlConfig.getUpdateMessage(this));
            builder1.setPositiveButton("Ok", new UpdateClickListener(this));
            builder1.create().show();
        }
        else{
            // Flag "1": search the last url segment on YouTube instead of loading servers
            if(UrlConfig.getYoutubeFlag(this).equals("1")){
                // The query is the text after the last slash, so ".../watch/abc-12" searches
                // "abc-12". A url without a slash is used whole, because lastIndexOf returns -1
                // and substring starts at 0.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query="+url.substring(url.lastIndexOf("/")+1))));
                // The activity is finished so that returning from the search does not come back to
                // an empty server screen.
                finish();
            }else fetchServers();
        }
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

    void readIntentUrl(){
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra("url");
        }
    }
    private void fetchServers(){
        // The queue is created once and reused, so a refetch from onRestart goes to the same
        // queue.
        if(requestQueue==null)
            requestQueue=Volley.newRequestQueue(this);
        // Volley delivers both callbacks on the main thread, so they can touch views and the
        // adapter directly.
        request = new StringRequest(Request.Method.GET, url, new ServersResponseListener(this), new ServerErrorListener(this));
        request.setTag(TAG);
        requestQueue.add(request);
    }
    @Override
    protected void onStop() {
        super.onStop();
        if(requestQueue!=null)
            requestQueue.cancelAll(TAG);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Servers whose request onStop cancelled are asked for again.
        if(request!=null&&request.isCanceled())
            fetchServers();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads when the screen is destroyed.
        if(requestQueue!=null)
            requestQueue.stop();
    }
    void setupToolbar(){
        setSupportActionBar(toolbar);
        setTitle("SERVERS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    void setupPromo(){
        // The promo card is shown only when link, image and text are all non-empty. Otherwise it
        // keeps the visibility set in the layout.
        if(!UrlConfig.getPromoLink(this).equals("")&&!UrlConfig.getPromoImage(this).equals("")&&!UrlConfig.getPromoText(this).equals("")){
            itemPromo.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlConfig.getPromoImage(this)).into(imgPromo);
            // The text is shown with a label in front, so "Sale" appears as "(Ad) Sale".
            tvPromo.setText("(Ad) "+UrlConfig.getPromoText(this));
            itemPromo.setOnClickListener(new PromoClickListener(this));
        }
    }
    void setupRecyclerView(){
        // items starts empty and the adapter is attached right away, so the grid shows no rows
        // until the response arrives.
        items= new ArrayList<>();
        rcvVideo.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        adapter = new GenresAdapter();
        rcvVideo.setAdapter(adapter);
    }

    class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.MyViewHolder> {
        // Outer activity, read by the item click listener
        final SvActivity activity = SvActivity.this;

        public GenresAdapter() {}
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final VideoItem videoItem = items.get(position);
            holder.tvName.setText(videoItem.title);
            // The position is fixed at bind time, and ServerClickListener reads items with it when
            // clicked.
            holder.itemView.setOnClickListener(new ServerClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_home_genres, parent, false);
            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            public MyViewHolder(View view) {
                super(view);
                // This bind fills tvName through
                // SvActivity$GenresAdapter$MyViewHolder_ViewBinding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
