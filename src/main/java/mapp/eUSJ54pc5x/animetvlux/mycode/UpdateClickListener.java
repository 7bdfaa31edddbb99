/*
 * Handles the Ok button of SvActivity's update dialog by opening the url from
 * UrlConfig.getUpdateUrl with a view intent.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import core.UrlConfig;

class UpdateClickListener implements DialogInterface.OnClickListener {
  final SvActivity activity;

  UpdateClickListener(SvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Any exception here, such as no app being able to open the url, is printed and dropped, so
    // the tap leaves the screen as it is.
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(UrlConfig.getUpdateUrl(activity))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
