/*
 * Reacts to a tap on one episode row of the detail screen. It passes the show's url, title and
 * image and the episode name to saveValues, marks the episode url as watched under detailUrl, and
 * tints the row label with the theme color. It then builds the intent for the server list screen
 * and either shows an ad or opens that screen. The intent is kept in the activity's nextIntent
 * field so that InterstitialAdListener can start it later.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.unity3d.ads.UnityAds;

import core.FavoriteHelper;
import core.UrlConfig;

import mapp.eUSJ54pc5x.animetvlux.R;

class EpisodeClickListener implements View.OnClickListener {
  final eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter adapter;

  final int position;

  final eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter.MyViewHolder holder;

  EpisodeClickListener(eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter adapter, int position,
      eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter.MyViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    adapter.activity.saveValues(
        adapter.activity.animeData.info.url,
        adapter.activity.animeData.info.title,
        adapter.activity.animeData.info.image,
        adapter.activity.animeData.episodes.get(
            position).name);
    FavoriteHelper.addWatched(adapter.activity.detailUrl, adapter.activity.animeData.episodes.get(
        position).url);
    holder.tvNameEpisode.setBackgroundColor(
        adapter.activity.getResources().getColor(R.color.theme_color));
    // This is stored on the activity rather than in a local because the ad callbacks read it after
    // this method has returned.
    adapter.activity.nextIntent = new Intent(adapter.activity, SvActivity.class);
    // The url comes from adapter.episodes, while saveValues and addWatched read
    // animeData.episodes. All three use the same position.
    adapter.activity.nextIntent.putExtra("url", adapter.episodes.get(position).url);
    // The search key is the title and episode name joined by one space, so title "Foo" and episode
    // "Ep 3" give "Foo Ep 3".
    adapter.activity.nextIntent.putExtra("keysearch",
        adapter.activity.animeData.info.title + " " + adapter.episodes.get(position).name);
    // The AdMob interstitial is tried first. The Unity ad is tried only when the interstitial is
    // null or not loaded, and the screen opens directly only when neither ad is ready.
    if (adapter.activity.interstitialAd != null && adapter.activity.interstitialAd.isLoaded()) {
      adapter.activity.interstitialAd.setAdListener(new InterstitialAdListener(this));
      adapter.activity.interstitialAd.show();
    } else {
      Log.e(adapter.activity.TAG, "chay vao day");
      if (UnityAds.isReady(UrlConfig.getUnityPlacementId(adapter.activity))) UnityAds.show(
          adapter.activity, UrlConfig.getUnityPlacementId(adapter.activity));
      else adapter.activity.startActivity(adapter.activity.nextIntent);
    }
  }
}
