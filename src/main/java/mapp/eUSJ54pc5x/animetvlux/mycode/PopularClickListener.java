/*
 * A debounced click handler built by Main2Activity's view binding. Each accepted tap calls
 * PopularClick on the activity, and DebouncingOnClickListener ignores repeat taps until its
 * re-enable runs on the main thread.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopularClickListener extends DebouncingOnClickListener {
  final Main2Activity_ViewBinding binding;
  final Main2Activity activity;

  PopularClickListener(Main2Activity_ViewBinding binding,
      Main2Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.PopularClick();
  }
}
