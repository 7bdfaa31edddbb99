/*
 * Connects a latest-video row holder to its layout: the constructor looks up the image and name
 * views by id and stores them in the holder, and unbind drops both references.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;

public class Main2Activity$LastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private Main2Activity.LastAdapter.MyViewHolder target;

  public Main2Activity$LastAdapter$MyViewHolder_ViewBinding(Main2Activity.LastAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.imgRecent = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgRecent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    Main2Activity.LastAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecent = null;
    target.tvName = null;
  }
}
