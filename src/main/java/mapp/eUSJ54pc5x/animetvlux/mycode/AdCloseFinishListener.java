/*
 * Closes the anime detail screen as soon as an ad shown on it is dismissed, which returns the user
 * to the previous screen.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes AnimeDetailActivity in onAdClosed, after the superclass call.
 */
class AdCloseFinishListener extends AdListener {
  final eUSJ54pc5x_AnimeDetailActivity activity;

  AdCloseFinishListener(eUSJ54pc5x_AnimeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    activity.finish();
  }
}
