/*
 * Fills the tvName field of a server row holder from its item layout, and sets it back to null on
 * unbind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class SvActivity$GenresAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SvActivity.GenresAdapter.MyViewHolder target;

  public SvActivity$GenresAdapter$MyViewHolder_ViewBinding(SvActivity.GenresAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws and names tvName when R.id.name is missing from the row layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SvActivity.GenresAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
