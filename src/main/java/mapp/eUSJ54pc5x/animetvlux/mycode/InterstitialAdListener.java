/*
 * Handles the interstitial ad shown after an episode tap. When the ad closes, fails to load or
 * sends the user out of the app, each callback starts the nextIntent that EpisodeClickListener
 * stored on the activity.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

class InterstitialAdListener extends AdListener {
  final EpisodeClickListener owner;

  InterstitialAdListener(EpisodeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    // onAdClosed loads a new ad before leaving, so the next episode click can show one.
    owner.adapter.activity.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    owner.adapter.activity.startActivity(owner.adapter.activity.nextIntent);
  }

  @Override
  public void onAdFailedToLoad(int i) {
    super.onAdFailedToLoad(i);
    // If the ad fails to load, this call still opens the screen that the tap asked for.
    owner.adapter.activity.startActivity(owner.adapter.activity.nextIntent);
  }

  @Override
  public void onAdLeftApplication() {
    super.onAdLeftApplication();
    owner.adapter.activity.startActivity(owner.adapter.activity.nextIntent);
  }
}
