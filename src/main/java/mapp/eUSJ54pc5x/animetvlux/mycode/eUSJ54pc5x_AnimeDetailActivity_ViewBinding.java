/*
 * Wires the detail activity's views for ButterKnife. The constructor finds each view by id in the
 * source, assigns it to the matching field, and attaches a click listener to the summary text;
 * unbind nulls the fields and removes that listener. A missing or mistyped view fails in the
 * constructor, so the fields the activity reads after ButterKnife.bind are set until unbind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class eUSJ54pc5x_AnimeDetailActivity_ViewBinding implements Unbinder {
  private eUSJ54pc5x_AnimeDetailActivity target;

  /**
   * Kept apart from target.tvSu because unbind nulls that field but still needs the view to remove
   * its click listener.
   */
  private View tvSuView;

  public eUSJ54pc5x_AnimeDetailActivity_ViewBinding(eUSJ54pc5x_AnimeDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.load_video = Utils.findRequiredViewAsType(source, R.id.load_video, "field 'load_video'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.rcvEpi = Utils.findRequiredViewAsType(source, R.id.rcvEpi, "field 'rcvEpi'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference can take both the field cast and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tvSu, "field 'tvSu' and method 'tvSuClick'");
    target.tvSu = Utils.castView(view, R.id.tvSu, "field 'tvSu'", TextView.class);
    tvSuView = view;
    view.setOnClickListener(new TvSuClickListener(this, target));
    target.tvGenres = Utils.findRequiredViewAsType(source, R.id.tvGenres, "field 'tvGenres'", TextView.class);
    target.frameAds = Utils.findRequiredViewAsType(source, R.id.frameAds, "field 'frameAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    eUSJ54pc5x_AnimeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.load_video = null;
    target.img = null;
    target.imgCover = null;
    target.rcvEpi = null;
    target.tvSu = null;
    target.tvGenres = null;
    target.frameAds = null;

    tvSuView.setOnClickListener(null);
    tvSuView = null;
  }
}
