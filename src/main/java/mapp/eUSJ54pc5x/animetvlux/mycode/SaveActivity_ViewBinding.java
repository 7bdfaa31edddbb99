/*
 * Fills SaveActivity's toolbar and rcvVideo fields from the inflated layout when ButterKnife.bind
 * runs, and sets them back to null on unbind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import mapp.eUSJ54pc5x.animetvlux.R;

public class SaveActivity_ViewBinding implements Unbinder {
  private SaveActivity target;

  public SaveActivity_ViewBinding(SaveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If rcvVideo is not a SuperRecyclerView, the lookup fails here and not later in loadVideos.
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcvVideo, "field 'rcvVideo'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvVideo = null;
  }
}
