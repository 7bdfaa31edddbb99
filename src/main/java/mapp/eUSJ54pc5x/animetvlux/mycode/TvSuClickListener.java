package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import core.DebounceClickListener;

/**
 * Forwards each doClick to AnimeDetailActivity.tvSuClick.
 */
class TvSuClickListener extends DebounceClickListener {
  final AnimeDetailActivity_ViewBinding binding;
  final AnimeDetailActivity activity;

  TvSuClickListener(AnimeDetailActivity_ViewBinding binding,
      AnimeDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tvSuClick();
  }
}
