/*
 * Opens the detail screen for one card in SaveActivity's favorites grid and passes that favorite's
 * url as the "url" extra.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.Intent;
import android.view.View;

class LastAdapterClickListener implements View.OnClickListener {
  final SaveActivity.LastAdapter adapter;

  final int position;

  LastAdapterClickListener(SaveActivity.LastAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(adapter.activity, eUSJ54pc5x_AnimeDetailActivity.class);
    // The position was captured at bind time and indexes the same videos list that the adapter
    // draws.
    i.putExtra("url", adapter.activity.videos.get(position).url);
    adapter.activity.startActivity(i);
  }
}
