/*
 * Fills a favorites card holder's image and name fields from its inflated item layout, and sets
 * them back to null on unbind.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class SaveActivity$LastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SaveActivity.LastAdapter.MyViewHolder target;

  public SaveActivity$LastAdapter$MyViewHolder_ViewBinding(SaveActivity.LastAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field when the id is not in source. A view of
    // another type fails the cast.
    target.imgRecent = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgRecent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveActivity.LastAdapter.MyViewHolder target = this.target;
    // Because the first unbind sets target to null, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecent = null;
    target.tvName = null;
  }
}
