package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import core.UrlConfig;

/**
 * Opens the promo link of SvActivity's promo card.
 */
class PromoClickListener implements View.OnClickListener {
  final SvActivity activity;

  PromoClickListener(SvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Exceptions such as ActivityNotFoundException are printed and dropped, so a bad promo link
    // does not crash the screen.
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(UrlConfig.getPromoLink(activity))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
