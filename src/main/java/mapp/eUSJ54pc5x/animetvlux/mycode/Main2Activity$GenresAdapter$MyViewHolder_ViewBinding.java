/*
 * Connects a genre row holder to its layout: the constructor finds the view with id name as a
 * TextView and stores it in tvName, and unbind clears that reference again.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class Main2Activity$GenresAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private Main2Activity.GenresAdapter.MyViewHolder target;

  public Main2Activity$GenresAdapter$MyViewHolder_ViewBinding(Main2Activity.GenresAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    Main2Activity.GenresAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes a second unbind call fail at the check
    // above.
    this.target = null;

    target.tvName = null;
  }
}
