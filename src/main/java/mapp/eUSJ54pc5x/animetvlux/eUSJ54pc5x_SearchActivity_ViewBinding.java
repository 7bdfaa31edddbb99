/*
 * Wires the search screen's toolbar, loading frame and recycler view from the inflated layout into
 * the activity's fields. Each lookup is required and type-checked. unbind nulls those fields and
 * drops the target, so a repeated call throws IllegalStateException.
 */
package mapp.eUSJ54pc5x.animetvlux;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class eUSJ54pc5x_SearchActivity_ViewBinding implements Unbinder {
  private eUSJ54pc5x_SearchActivity target;

  public eUSJ54pc5x_SearchActivity_ViewBinding(eUSJ54pc5x_SearchActivity target, View source) {
    this.target = target;

    // Each string names the field in the exception raised when its id is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.load_video = Utils.findRequiredViewAsType(source, R.id.load_video, "field 'load_video'", FrameLayout.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcvVideo, "field 'rcvVideo'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    eUSJ54pc5x_SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.load_video = null;
    target.rcvVideo = null;
  }
}
