package mapp.eUSJ54pc5x.animetvlux.mycode;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes AnimeDetailActivity in Г, after the superclass call.
 */
class AdCloseFinishListener extends AdListener {
  final AnimeDetailActivity activity;

  AdCloseFinishListener(AnimeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void Г() {
    super.Г();
    activity.finish();
  }
}
