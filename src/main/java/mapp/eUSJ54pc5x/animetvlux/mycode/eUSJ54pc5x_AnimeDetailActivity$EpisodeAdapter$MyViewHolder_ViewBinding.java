/*
 * Fills an episode cell holder's name text view from the cell's view and nulls it on unbind.
 * MyViewHolder's constructor triggers it through ButterKnife.bind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class eUSJ54pc5x_AnimeDetailActivity$EpisodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter.MyViewHolder target;

  public eUSJ54pc5x_AnimeDetailActivity$EpisodeAdapter$MyViewHolder_ViewBinding(eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the item_episode cell lacks a TextView with id tv_name_episode.
    target.tvNameEpisode = Utils.findRequiredViewAsType(source, R.id.tv_name_episode, "field 'tvNameEpisode'", TextView.class);
  }

  @Override
  public void unbind() {
    eUSJ54pc5x_AnimeDetailActivity.EpisodeAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameEpisode = null;
  }
}
