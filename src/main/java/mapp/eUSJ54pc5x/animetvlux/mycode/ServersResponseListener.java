/*
 * Handles the fetched server page text. It appends the parsed servers to the activity's items,
 * writes the parsed info text into tvSu, hides the loading overlay, and then refreshes the grid.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import core.AnimeParser;
import com.android.volley.Response;

class ServersResponseListener implements Response.Listener<String> {
  final SvActivity activity;

  ServersResponseListener(SvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    activity.items.addAll(AnimeParser.parseServers(response));
    activity.tvSu.setText(AnimeParser.parseInfoText(response));
    activity.load_video.setVisibility(View.GONE);
    // The adapter must be notified because items was changed in place behind it.
    activity.adapter.notifyDataSetChanged();
  }
}
