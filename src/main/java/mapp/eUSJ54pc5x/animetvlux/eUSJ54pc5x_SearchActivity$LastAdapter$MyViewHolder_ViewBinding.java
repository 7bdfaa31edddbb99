/*
 * Binds a result card's views to its view holder. The constructor looks up the image and name
 * views in the row layout and fails if either is missing or of the wrong type. unbind clears both
 * fields and may run only once, because a second call throws IllegalStateException.
 */
package mapp.eUSJ54pc5x.animetvlux;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class eUSJ54pc5x_SearchActivity$LastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private eUSJ54pc5x_SearchActivity.LastAdapter.MyViewHolder holder;

  public eUSJ54pc5x_SearchActivity$LastAdapter$MyViewHolder_ViewBinding(eUSJ54pc5x_SearchActivity.LastAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    holder.imgRecent = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgRecent'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    eUSJ54pc5x_SearchActivity.LastAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imgRecent = null;
    holder.tvName = null;
  }
}
