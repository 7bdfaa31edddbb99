/*
 * Fills SvActivity's toolbar, loading overlay, grid, info text and promo card views from the
 * inflated layout when ButterKnife.bind runs, and sets them all back to null on unbind. Each view
 * is looked up by its id and cast to the field's type, so a layout without one of these ids fails
 * at bind time and not at first use.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import mapp.eUSJ54pc5x.animetvlux.R;

public class SvActivity_ViewBinding implements Unbinder {
  private SvActivity target;

  public SvActivity_ViewBinding(SvActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.load_video = Utils.findRequiredViewAsType(source, R.id.load_video, "field 'load_video'", FrameLayout.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcvVideo, "field 'rcvVideo'", SuperRecyclerView.class);
    target.tvSu = Utils.findRequiredViewAsType(source, R.id.tvSu, "field 'tvSu'", TextView.class);
    // The promo card and its image and text are required even when setupPromo leaves the card at
    // its layout visibility, so the layout must always contain them.
    target.itemPromo = Utils.findRequiredViewAsType(source, R.id.itemPromo, "field 'itemPromo'", CardView.class);
    target.imgPromo = Utils.findRequiredViewAsType(source, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
    target.tvPromo = Utils.findRequiredViewAsType(source, R.id.tvPromo, "field 'tvPromo'", TextView.class);
  }

  @Override
  public void unbind() {
    SvActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are null, so any later access to them fails.
    target.toolbar = null;
    target.load_video = null;
    target.rcvVideo = null;
    target.tvSu = null;
    target.itemPromo = null;
    target.imgPromo = null;
    target.tvPromo = null;
  }
}
