/*
 * Opens the detail screen for one result card. Each bound row gets its own listener that holds the
 * row's position. A click looks up that item in the activity's current list and passes its url as
 * the "url" extra.
 */
package mapp.eUSJ54pc5x.animetvlux;

import android.content.Intent;
import android.view.View;

import mapp.eUSJ54pc5x.animetvlux.mycode.eUSJ54pc5x_AnimeDetailActivity;

class VideoClickListener implements View.OnClickListener {
  final eUSJ54pc5x_SearchActivity.LastAdapter adapter;
  final int position;

  VideoClickListener(eUSJ54pc5x_SearchActivity.LastAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.activity, eUSJ54pc5x_AnimeDetailActivity.class);
    intent.putExtra("url", adapter.activity.videos.get(position).url);
    adapter.activity.startActivity(intent);
  }
}
