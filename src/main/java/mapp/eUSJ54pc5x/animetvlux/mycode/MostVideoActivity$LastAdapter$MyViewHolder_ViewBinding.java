/*
 * Binds a row holder of the paged video list to its layout: the constructor resolves the image,
 * name and category_name views into imgRecent, tvName and tvRelease, and unbind clears all three
 * after checking it has not already run.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class MostVideoActivity$LastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MostVideoActivity.LastAdapter.MyViewHolder target;

  public MostVideoActivity$LastAdapter$MyViewHolder_ViewBinding(MostVideoActivity.LastAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgRecent = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgRecent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    // tvRelease is taken from the category_name view, so the release text is shown in that slot of
    // the row.
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'tvRelease'", TextView.class);
  }

  @Override
  public void unbind() {
    MostVideoActivity.LastAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecent = null;
    target.tvName = null;
    target.tvRelease = null;
  }
}
