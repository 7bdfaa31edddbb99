/*
 * Fills MostVideoActivity's toolbar, loading frame and paged list fields from the root view given
 * to the constructor. MostVideoActivity.onCreate triggers this through ButterKnife.bind, before
 * setupToolbar and setupRecyclerView read those fields.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import mapp.eUSJ54pc5x.animetvlux.R;

/**
 * Assigns the toolbar, loading frame and paged list fields from the activity's layout. unbind
 * clears them and throws if called twice.
 */
public class MostVideoActivity_ViewBinding implements Unbinder {
  private MostVideoActivity target;

  public MostVideoActivity_ViewBinding(MostVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.load_video = Utils.findRequiredViewAsType(source, R.id.load_video, "field 'load_video'", FrameLayout.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcvVideo, "field 'rcvVideo'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MostVideoActivity target = this.target;
    // target is nulled before the fields, so it doubles as the spent flag. Afterwards rcvVideo is
    // null, and any later use of it, such as in onMoreAsked, would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.load_video = null;
    target.rcvVideo = null;
  }
}
