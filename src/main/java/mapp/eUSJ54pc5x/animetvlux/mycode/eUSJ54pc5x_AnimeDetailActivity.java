/*
 * Shows one anime's detail page. It scrapes the title, image, summary, genres and episode links
 * from the intent's "url" address, marks the episodes already watched, and lists them in a
 * three-column grid. LoadDetailTask fills animeData off the main thread; onPostExecute then pushes
 * it into the views and builds the adapter over that same episode list, which the favorite and
 * swap menu items act on. Ads run alongside: back may show an interstitial, and the banner slot
 * gets either an AdsHelper banner or a Unity banner.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import core.AdsHelper;
import core.AnimeData;
import core.EpisodeItem;
import core.FavoriteHelper;
import core.RecentAnime;
import core.UrlConfig;
import core.VideoItem;

import java.util.ArrayList;
import java.util.Collections;

import mapp.eUSJ54pc5x.animetvlux.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class eUSJ54pc5x_AnimeDetailActivity extends AppCompatActivity implements IUnityAdsListener {

    /**
     * May be null. onBackPressed checks for that and falls through to a normal back when the ad is
     * null or not loaded.
     */
    com.google.android.gms.ads.doubleclick.PublisherInterstitialAd interstitialAd;

    Toolbar toolbar;

    FrameLayout load_video;

    ImageView img;

    ImageView imgCover;

    RecyclerView rcvEpi;


    TextView tvSu;

    TextView tvGenres;

    RelativeLayout frameAds;

    BannerView bannerView;
    BannerListener bannerListener = new BannerListener();


    /**
     * Filled by the background task and read on the main thread in onPostExecute and the menu
     * handlers. It is created in onCreate before the task starts.
     */
    AnimeData animeData;

    /**
     * Read by the background task, so readIntent must run before loadEpisodes.
     */
    String detailUrl = "";

    EpisodeAdapter adapter;

    String TAG = "MYTAG";

    /**
     * Started once a Unity ad finishes, if it is set.
     */
    Intent nextIntent;

    /**
     * Null until the options menu is created, and updateFavoriteIcon skips the icon while it is
     * null.
     */
    MenuItem favoriteItem;

    AsyncTask<Void, Void, Void> loadTask;

    @Override
    public void onBackPressed() {

        // When an interstitial is loaded, back shows it and attaches AdCloseFinishListener instead
        // of leaving. Otherwise back behaves as usual.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdCloseFinishListener(this));
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_detail);
        // Binding must come before setupToolbar and the layout manager call, because it is what
        // assigns toolbar, rcvEpi and the other view fields.
        ButterKnife.bind(this);
        setupToolbar();
        readIntent();
        interstitialAd = AdsHelper.createInterstitial(this, UrlConfig.getInterstitialAdId(this));
        // Created before loadEpisodes, since the task writes into it straight away.
        animeData = new AnimeData();
        rcvEpi.setLayoutManager(new GridLayoutManager(this, 3));
        loadEpisodes();

        // Unity Ads is initialised, and this activity registered as its listener, only when a game
        // id is configured. The last argument turns test mode off.
        if (!UrlConfig.getUnityGameId(this).equals("")) {
            UnityAds.initialize(this, UrlConfig.getUnityGameId(this), false);
            UnityAds.addListener(this);
        }

        // A configured banner unit id picks AdsHelper's banner. Otherwise a Unity banner fills
        // frameAds.
        if (!UrlConfig.getBannerAdUnitId(this).equals("")) {
            AdsHelper.loadBanner(this, frameAds, UrlConfig.getBannerAdUnitId(this), com.google.android.gms.ads.AdSize.SMART_BANNER);
        } else {
            bannerView = new BannerView(this, UrlConfig.getUnityBannerPlacementId(this), UnityBannerSize.getDynamicSize(this));
            bannerView.setListener(bannerListener);
            bannerView.load();
            frameAds.addView(bannerView);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still running is not shown on the closed screen, and Unity no longer calls it.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        UnityAds.removeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Kept so that updateFavoriteIcon can change the icon later.
        favoriteItem = menu.findItem(R.id.menuSave);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menuSave:
                // Toggles by url: a saved anime is removed, any other is added, and then the icon
                // is redrawn to match.
                if (FavoriteHelper.isFavorite(animeData.info.url)) {
                    FavoriteHelper.removeFavorite(animeData.info);
                } else {
                    FavoriteHelper.addFavorite(animeData.info);
                }
                updateFavoriteIcon();
                break;
            case R.id.menuSwap:
                // Reverses the same list the adapter holds, so notifying it is enough to redraw in
                // the new order. Before the load has ended there is no adapter and nothing to swap.
                if (adapter != null) {
                    Collections.reverse(animeData.episodes);
                    adapter.notifyDataSetChanged();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e(TAG, "onUnityAdsError");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.e(TAG, "onUnityAdsFinish " + s + " -  " + finishState.name());
        // Runs for any finish state, whether the ad was skipped or completed.
        if (nextIntent != null) {
            startActivity(nextIntent);
        }

    }

    @Override
    public void onUnityAdsReady(String s) {
        Log.e(TAG, "onUnityAdsReady");
    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e(TAG, "onUnityAdsStart");
    }

    /**
     * Toggles the summary between collapsed and expanded. Below 5 lines, such as 3, it grows to
     * 25; at 5 or more, such as 25, it drops back to 3.
     */
    void tvSuClick() {
        if (tvSu.getMaxLines() < 5) {
            tvSu.setMaxLines(25);
        } else {
            tvSu.setMaxLines(3);
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle("");
        // getSupportActionBar returns the toolbar installed just above, which then shows the up
        // arrow handled under android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    void readIntent() {
        Intent i = getIntent();
        if (i != null) {
            detailUrl = i.getStringExtra("url");
        }
    }

    /**
     * Writes the four values under RecentAnime's keys, with the fourth value, plot, stored under
     * KEY_EPISODE.
     */
    void saveValues(String url, String name, String image, String plot) {
        RecentAnime.putString(this, RecentAnime.KEY_URL, url);
        RecentAnime.putString(this, RecentAnime.KEY_NAME, name);
        RecentAnime.putString(this, RecentAnime.KEY_IMAGE, image);
        RecentAnime.putString(this, RecentAnime.KEY_EPISODE, plot);
    }

    public void loadEpisodes() {
        loadTask = new LoadDetailTask().execute();
    }

    private class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.d("SupportTest", "Banner Error");
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }
    }

    void updateFavoriteIcon() {
        // Leaves the icon as it is until a title has been parsed and the menu exists. After that,
        // the filled or outlined heart shows whether the url is a favorite.
        if (!animeData.info.title.equals("") && favoriteItem != null) {
            if (FavoriteHelper.isFavorite(animeData.info.url)) {
                favoriteItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_favorite_black_24dp));
            } else {
                favoriteItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_black_24dp));
            }
        }
    }

    /**
     * Fetches and parses the detail page and its episode list on a background thread, then fills
     * the views on the main thread.
     */
    private class LoadDetailTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Element document = Jsoup.connect(detailUrl).get();

                VideoItem info = new VideoItem();
                Element titleEl = document.select("div.anime_info_body_bg>h1").first();
                if (titleEl != null) {
                    info.title = titleEl.text();
                }

                Node imgEl = document.select("div.anime_info_body_bg>img").first();
                if (imgEl != null) {
                    info.image = imgEl.attr("src");
                }
                // Every p.type row whose HTML contains "Summary" is appended to summary and the
                // rest to genres, as raw HTML that onPostExecute renders.
                Elements typeEls = document.select("div.anime_info_body_bg>p.type");
                for (Element typeEl : typeEls) {
                    if (typeEl.outerHtml().contains("Summary")) {
                        info.summary += typeEl.outerHtml();
                    } else {
                        info.genres += typeEl.outerHtml();
                    }
                }
                info.url = detailUrl;
                // Assigned before the episode request, so a failure there still leaves the title
                // and image for onPostExecute.
                animeData.info = info;
                //parse episodes
                Element epPage = document.select("ul#episode_page>li>a").last();
                Node movieEl = document.getElementById("movie_id");
                if (epPage != null && movieEl != null) {
                    try {
                        String epEnd = epPage.attr("ep_end");
                        String id = movieEl.attr("value");
                        // Fills the configured template. For example, with id "123" and ep_end
                        // "50", "{id}" becomes "123" and "{epend}" becomes "50".
                        String ajaxUrl = UrlConfig.getRelatedUrl(eUSJ54pc5x_AnimeDetailActivity.this).replace("{id}", id).replace("{epend}", epEnd);
                        Element ajaxPart = Jsoup.connect(ajaxUrl).get();

                        Elements episodes = ajaxPart.select("ul#episode_related>li>a");
                        ArrayList<EpisodeItem> downloaded = new ArrayList<>();
                        for (Element episode : episodes) {
                            EpisodeItem item = new EpisodeItem();
                            item.name = episode.text();
                            // Each trimmed href is joined to the configured base url.
                            item.url = UrlConfig.getBaseUrl(eUSJ54pc5x_AnimeDetailActivity.this) + episode.attr("href").trim();
                            downloaded.add(item);
                        }

                        //mark episodes that were already watched
                        ArrayList<EpisodeItem> watchedEpisodes = FavoriteHelper.getWatchedEpisodes(detailUrl);

                        // Compares every watched url with every downloaded one and marks each
                        // exact match, so duplicates on either side all end up marked. The cost
                        // grows with the product of both sizes.
                        for (int i = 0; i < watchedEpisodes.size(); i++) {
                            for (int j = 0; j < downloaded.size(); j++) {
                                if (watchedEpisodes.get(i).url.equals(downloaded.get(j).url)) {
                                    downloaded.get(j).watched = true;
                                }
                            }
                        }

                        // Items are appended only after marking, so the shared list never holds
                        // episodes that are not yet marked.
                        for (int i = 0; i < downloaded.size(); i++) {
                            animeData.episodes.add(downloaded.get(i));
                        }


                    } catch (Exception ex) {
                        // A failed episode request leaves info in place and the episode list as it
                        // was.
                        ex.printStackTrace();
                    }
                }


            } catch (Exception ex) {
                // Errors are only printed. onPostExecute runs either way and shows whatever
                // animeData holds.
                ex.printStackTrace();
            }


            return null;
        }

        /**
         * Runs on the main thread after doInBackground, and is skipped once onDestroy has
         * cancelled the task.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
//info
            Glide.with(eUSJ54pc5x_AnimeDetailActivity.this).load(animeData.info.image + UrlConfig.getImageSuffix(eUSJ54pc5x_AnimeDetailActivity.this)).placeholder(eUSJ54pc5x_AnimeDetailActivity.this.getResources().getDrawable(R.drawable.placeholder)).into(img);
            // Both image views get the same image url with the configured suffix appended, and
            // each shows the placeholder while it loads.
            Glide.with(eUSJ54pc5x_AnimeDetailActivity.this).load(animeData.info.image + UrlConfig.getImageSuffix(eUSJ54pc5x_AnimeDetailActivity.this)).placeholder(getResources().getDrawable(R.drawable.placeholder)).into(imgCover);
            setTitle(animeData.info.title);
            // Genres and summary arrive as HTML fragments, so they are rendered rather than shown
            // as markup. FROM_HTML_MODE_LEGACY needs API 24 or later.
            tvGenres.setText(Html.fromHtml(animeData.info.genres, Html.FROM_HTML_MODE_LEGACY));
            tvSu.setText(Html.fromHtml(animeData.info.summary, Html.FROM_HTML_MODE_LEGACY));
            updateFavoriteIcon();
            //episodes
            adapter = new EpisodeAdapter(animeData.episodes);
            rcvEpi.setAdapter(adapter);

            load_video.setVisibility(View.GONE);
        }
    }

    /**
     * Shows episodes as name cells colored by watched state and gives each cell a click listener.
     */
    class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.MyViewHolder> {
        final eUSJ54pc5x_AnimeDetailActivity activity = eUSJ54pc5x_AnimeDetailActivity.this;

        /**
         * This is not a copy, so reversing or adding to animeData.episodes changes what is shown
         * after a notify.
         */
        ArrayList<EpisodeItem> episodes;

        public EpisodeAdapter(ArrayList<EpisodeItem> episodes) {
            this.episodes = episodes;
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final EpisodeItem item = episodes.get(position);
            holder.tvNameEpisode.setText(item.name);
            // Both branches set a color because a recycled holder keeps the last one set.
            if (!item.watched) {
                holder.tvNameEpisode.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvNameEpisode.setBackgroundColor(getResources().getColor(R.color.theme_color));
            }
            // A new listener is made on each bind with the current position, so after a reversal
            // and rebind the position matches the reordered list.
            holder.itemView.setOnClickListener(new EpisodeClickListener(this, position, holder));


        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvNameEpisode;


            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
