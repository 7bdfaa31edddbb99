/*
 * Home screen that sets up two grids, latest videos and genres, each drawn by an inner adapter
 * that reads a list field of this activity by position; it then loads the anime list if write
 * storage permission is already granted, and otherwise shows a dialog. A single Volley queue,
 * created on first use by either load method, carries the home URL and anime list requests and is
 * stopped in onDestroy. Every resume refreshes the recently watched card from RecentAnime. Row
 * clicks and the click methods open detail, list or saved screens through intents that carry title
 * and url extras.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.Manifest;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import core.AdsHelper;
import core.RecentAnime;
import core.ScreenUtils;
import core.UrlConfig;
import core.VideoItem;

import java.util.ArrayList;

import mapp.eUSJ54pc5x.animetvlux.R;
import de.hdodenhof.circleimageview.CircleImageView;
import mapp.eUSJ54pc5x.animetvlux.eUSJ54pc5x_SearchActivity;

public class Main2Activity extends AppCompatActivity {

    Toolbar mToolbar;
    CircleImageView imgRecent;
    RelativeLayout rltActivityLoading;
    FrameLayout flLatestVideoLoading;
    RecyclerView rcvLatestVideo;
    FrameLayout flGenres;
    RecyclerView rcvGenres;
    TextView tvRecent;
    TextView tvRecentE;
    LinearLayout llAnimeRecent;
    RelativeLayout frameAdsHome;

    /**
     * Item lists behind the two grids; each adapter reads the field itself on every bind and
     * count, so assigning a new list here changes what the next redraw shows.
     */
    ArrayList<VideoItem> genres;
    LastAdapter lastVideoAdapter;
    GenresAdapter genresAdapter;
    ArrayList<VideoItem> latestVideos;

    /**
     * Shared by loadHomeUrl and loadAnimeList and created by whichever runs first; it stays null
     * until then, which onDestroy checks.
     */
    RequestQueue requestQueue;
    com.android.volley.toolbox.JsonObjectRequest animeListRequest;
    StringRequest homeUrlRequest;

    /**
     * Web address that getFacebookUrl returns as the fallback and wraps in the newer app link;
     * facebookPageId is used only for the older link form.
     */
    String facebookUrl = "https://www.facebook.com/Sample-Page-100000000000000/";
    String facebookPageId = "Sample-Page-100000000000000";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Binding has to come before the setup calls below, which use view fields such as
        // rcvLatestVideo and rcvGenres.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        setupLatestVideos();
        setupGenres();
        // Runs after both adapters exist; when permission is already granted it starts the anime
        // list request at once.
        checkStoragePermission();

        // A banner is requested only when a non-empty ad unit id is configured, and it is placed
        // in frameAdsHome at standard banner size.
        if (!UrlConfig.getBannerAdUnitId(this).equals("")) {
            AdsHelper.loadBanner(this, frameAdsHome, UrlConfig.getBannerAdUnitId(this), com.google.android.gms.ads.AdSize.BANNER);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_bar, menu);

        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);

        // Giving the search view the searchable info of the search activity makes submitted
        // queries go to that activity.
        MenuItem searchItem = menu.findItem(R.id.menuSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(new ComponentName(this, eUSJ54pc5x_SearchActivity.class)));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_report_bug) {
            // Both of these items are consumed by returning true with no other action, so the
            // superclass never handles them.
            return true;
        }

        if (id == R.id.action_info) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes lead to the same anime list load, and only when a result exists and
        // the first entry is a grant; a denial or a cancelled prompt loads nothing.
        switch (requestCode) {
            case REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE_PERMISSIONS:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadAnimeList();
                }
                break;

            case REQUEST_CODE_ASK_READ_EXTERNAL_STORAGE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadAnimeList();
                }

                break;
                
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the card shows whatever RecentAnime holds
        // after coming back from another screen.
        showRecentAnime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no load ever ran; stop halts the queue's dispatching for this destroyed
        // activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    void playlistFavClick() {
        startActivity(new Intent(this, SaveActivity.class));
    }

    void playlistReportClick() {
        // Opens the link that getFacebookUrl picks with a generic view intent, so whichever
        // installed app or browser accepts it handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getFacebookUrl(this)));
        startActivity(intent);
    }

    void latestClick() {
        // The three list openers differ only in their title and url extras; MostVideoActivity
        // appends the page query to that url and pages through it.
        Intent intent = new Intent(this, MostVideoActivity.class);
        intent.putExtra("title", "New Season");
        intent.putExtra("url", UrlConfig.getNewSeasonUrl(this));
        startActivity(intent);
    }

    void movieClick() {
        Intent intent = new Intent(this, MostVideoActivity.class);
        intent.putExtra("title", "Movies");
        intent.putExtra("url", UrlConfig.getMoviesUrl(this));
        startActivity(intent);
    }

    void PopularClick() {
        Intent intent = new Intent(this, MostVideoActivity.class);
        intent.putExtra("title", "Popular");
        intent.putExtra("url", UrlConfig.getPopularUrl(this));
        startActivity(intent);
    }



    ////////////////////////////////// LOAD DATA ////////////////////////////////////////////
    public void loadHomeUrl() {
        Log.e("animeurlhome", UrlConfig.getHomeUrl(this));
        // The queue of loadAnimeList, which runs first.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The GET response arrives as a string in HomeUrlResponseListener and failures in
        // HomeUrlErrorListener, both built with this activity.
        homeUrlRequest = new StringRequest(
                Request.Method.GET,
                UrlConfig.getHomeUrl(this),
                new HomeUrlResponseListener(this),
                new HomeUrlErrorListener(this)
                );

        requestQueue.add(homeUrlRequest);
    }

    public void checkStoragePermission() {

        // Checks write access directly at any API level; granted means the list loads right now.
        int permissionStatus = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            loadAnimeList();
        } else {
            // Without permission only the dialog is shown here; nothing loads until loadAnimeList
            // is called later, for example by onRequestPermissionsResult after a grant.
            ScreenUtils.showDialog(this, "We need to access your external storage to save favorite anime, please turn it on.", new DialogClickListener(this));
        }

    }

    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The installed version code decides the link form: 3002850 or higher gets the
            // facewebmodal link wrapping the web URL, anything lower gets the page-id link, and a
            // missing package throws NameNotFoundException, which falls back to the plain web URL.
            int versionCode = packageManager.getPackageInfo("com.facebook.orca", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else {
                return "fb://page/" + facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }


    //////////////////////// SETUP RECYCLERVIEW ////////////////////////////////////////
    void hideLoading() {
        Log.e("MainActivity", "chay vao end load");
        // GONE removes the loading layout from the layout pass so it no longer takes space.
        rltActivityLoading.setVisibility(View.GONE);
    }

    public void showRecentAnime() {
        // An empty saved URL means there is no recent anime; the card is then hidden with
        // INVISIBLE, which keeps its space in the layout.
        if (!RecentAnime.getValue(this, RecentAnime.KEY_URL).equals("")) {
            // Image, name and episode come from the same RecentAnime store that supplied the URL
            // checked above.
            Glide.with(this)
                    .load(RecentAnime.getValue(this, RecentAnime.KEY_IMAGE))
                    .into(imgRecent);
            tvRecent.setText(RecentAnime.getValue(this, RecentAnime.KEY_NAME));
            tvRecentE.setText(RecentAnime.getValue(this, RecentAnime.KEY_EPISODE));
            llAnimeRecent.setVisibility(View.VISIBLE);
        } else {
            llAnimeRecent.setVisibility(View.INVISIBLE);
        }
    }

    void llAnimeRecentClick() {
        // Reopens the detail screen for the saved recent URL, the same value showRecentAnime uses
        // to decide whether the card is visible.
        Intent intent = new Intent(this, eUSJ54pc5x_AnimeDetailActivity.class);
        intent.putExtra("url", RecentAnime.getValue(this, RecentAnime.KEY_URL));
        startActivity(intent);
    }

    public void setupGenres() {
        genres = new ArrayList<>();
        // Column count comes from ScreenUtils.getSpanCount, so both grids use the same span.
        rcvGenres.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        genresAdapter = new GenresAdapter();
        rcvGenres.setAdapter(genresAdapter);
        // Nested scrolling is off so this grid does not pass its scrolling on as nested scroll
        // events to an enclosing scrolling parent.
        rcvGenres.setNestedScrollingEnabled(false);
    }

    public void setupLatestVideos() {
        latestVideos = new ArrayList<>();
        rcvLatestVideo.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        lastVideoAdapter = new LastAdapter();
        rcvLatestVideo.setAdapter(lastVideoAdapter);
        rcvLatestVideo.setNestedScrollingEnabled(false);


    }

    public void loadAnimeList() {
        // One queue serves every load of this screen; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The GET sends no body (null); the parsed JSON object goes to AnimeListResponseListener
        // and failures to AnimeListErrorListener. Unlike the home URL, this URL is read from
        // UrlConfig without a context.
        animeListRequest = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET,
                UrlConfig.getAnimeListUrl(),
                null,
                new AnimeListResponseListener(this),
                new AnimeListErrorListener(this)
        );

        requestQueue.add(animeListRequest);
    }

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult; they
     * must differ so each result maps back to its request.
     */
    public static final int REQUEST_CODE_ASK_READ_EXTERNAL_STORAGE_PERMISSIONS = 3;
    public static final int REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE_PERMISSIONS = 2;
    /**
     * Returns true when reading is already allowed, including below Android 6.0 where permissions
     * are granted at install; otherwise it starts the system prompt and returns false, and the
     * answer arrives later in onRequestPermissionsResult with code 3.
     */
    public boolean requestReadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionStatus = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_READ_EXTERNAL_STORAGE_PERMISSIONS);
                return false;

            }
        } else {
            return true;
        }
    }

    /**
     * Same pattern for write access; a grant reported back with code 2 triggers loadAnimeList.
     */
    public boolean requestWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionStatus = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE_PERMISSIONS);
                return false;

            }
        } else {
            return true;
        }
    }


    //////////////// RECYLCER VIEW //////////////////////////
    class LastAdapter extends RecyclerView.Adapter<LastAdapter.MyViewHolder> {

        /**
         * Keeps no state of its own: items come from the outer latestVideos field, so the count
         * and every binding follow that list.
         */
        public LastAdapter() {}

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to the parent; RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_last_anime, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final VideoItem item = latestVideos.get(position);
            // The image URL is item.image followed directly by the configured suffix with no
            // separator; the placeholder shows until Glide finishes loading.
            Glide.with(Main2Activity.this)
                    .load(item.image + UrlConfig.getImageSuffix(Main2Activity.this))
                    .placeholder(getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.imgRecent);
            holder.tvName.setText(item.title);

            // The listener is set on every bind because holders are reused, so it replaces the one
            // from the previous item; it opens the detail screen with the url of the item at this
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Main2Activity.this, eUSJ54pc5x_AnimeDetailActivity.class);
                    intent.putExtra("url", latestVideos.get(position).url);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return latestVideos.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgRecent;
            TextView tvName;

            public MyViewHolder(View itemView) {
                super(itemView);

                // Binding fills imgRecent and tvName through
                // Main2Activity$LastAdapter$MyViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.MyViewHolder> {

        /**
         * Keeps no state of its own: rows, count and clicks all read the outer genres field.
         */
        public GenresAdapter() {}

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_genres, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Genre rows show only the title; a click opens MostVideoActivity with the genre's
            // title and url, the same extras the three list buttons send.
            final VideoItem item = genres.get(position);
            holder.tvName.setText(item.title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Main2Activity.this, MostVideoActivity.class);
                    intent.putExtra("title", genres.get(position).title);
                    intent.putExtra("url", genres.get(position).url);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            public MyViewHolder(View itemView) {
                super(itemView);

                // Binding fills tvName through
                // Main2Activity$GenresAdapter$MyViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
