/*
 * A debounced click handler built by the detail screen's view binding. Each accepted tap calls
 * tvSuClick on the activity, and DebouncingOnClickListener ignores repeat taps until its re-enable
 * runs.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvSuClickListener extends DebouncingOnClickListener {
  final eUSJ54pc5x_AnimeDetailActivity_ViewBinding binding;
  final eUSJ54pc5x_AnimeDetailActivity activity;

  TvSuClickListener(eUSJ54pc5x_AnimeDetailActivity_ViewBinding binding,
      eUSJ54pc5x_AnimeDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tvSuClick();
  }
}
