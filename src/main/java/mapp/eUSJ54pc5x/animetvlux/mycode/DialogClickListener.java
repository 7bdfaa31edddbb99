/*
 * Handles a button tap on a dialog shown by the main screen by checking write and then read
 * permission, and loads the anime list only when both checks return true.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
  final Main2Activity activity;

  DialogClickListener(Main2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The && short-circuits, so requestReadPermission is called only after requestWritePermission
    // has returned true.
    if (activity.requestWritePermission() && activity.requestReadPermission())
      activity.loadAnimeList();
  }
}
