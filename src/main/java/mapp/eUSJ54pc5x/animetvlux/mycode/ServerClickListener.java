/*
 * Opens the video screen for one server row of SvActivity and passes that server's url from the
 * activity's items list as the "url" extra.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.view.View;

class ServerClickListener implements View.OnClickListener {
  final SvActivity.GenresAdapter adapter;

  final int position;

  ServerClickListener(SvActivity.GenresAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(adapter.activity, VideoActivitye_USJ54pc5x.class);
    // The position was fixed when the row was bound and indexes the same items list that
    // GenresAdapter draws.
    i.putExtra("url", adapter.activity.items.get(position).url);
    adapter.activity.startActivity(i);
  }
}
