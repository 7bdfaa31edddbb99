/*
 * Connects Main2Activity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and attaches a listener to the recent-anime row
 * and to each shortcut entry. Main2Activity.onCreate reaches this constructor through
 * ButterKnife.bind, before any setup call touches a view, so the fields are non-null from then on.
 * Each listener is built with this binding and the activity. unbind reverses the constructor in
 * two passes: first the activity's fields, then the saved click views.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mapp.eUSJ54pc5x.animetvlux.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns the activity's view fields and wires click handlers for the recent row and the five
 * shortcut entries; unbind undoes both.
 */
public class Main2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * unbound.
   */
  private Main2Activity target;

  /**
   * Every view given a click listener is kept here so unbind can detach it after the target's
   * fields are cleared.
   */
  private View llAnimeRecentView;

  private View playlistReportView;

  private View playlistLatestView;

  private View playlistMovieView;

  private View playlistPopularView;

  private View playlistFavView;

  /**
   * source is the root view that is searched. If an id is missing or has the wrong type, the
   * lookup throws, and the message quotes the description string. A layout change that drops one
   * of these ids therefore fails at bind time, not later when the field is used.
   */
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgRecent = Utils.findRequiredViewAsType(source, R.id.imgRecent, "field 'imgRecent'", CircleImageView.class);
    target.rltActivityLoading = Utils.findRequiredViewAsType(source, R.id.rltActivityLoading, "field 'rltActivityLoading'", RelativeLayout.class);
    target.flLatestVideoLoading = Utils.findRequiredViewAsType(source, R.id.flLatestVideoLoading, "field 'flLatestVideoLoading'", FrameLayout.class);
    target.rcvLatestVideo = Utils.findRequiredViewAsType(source, R.id.rcvLatestVideo, "field 'rcvLatestVideo'", RecyclerView.class);
    target.flGenres = Utils.findRequiredViewAsType(source, R.id.flGenres, "field 'flGenres'", FrameLayout.class);
    target.rcvGenres = Utils.findRequiredViewAsType(source, R.id.rcvGenres, "field 'rcvGenres'", RecyclerView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    target.tvRecentE = Utils.findRequiredViewAsType(source, R.id.tvRecentE, "field 'tvRecentE'", TextView.class);
    // llAnimeRecent is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout.
    View view = Utils.findRequiredView(source, R.id.llAnimeRecent, "field 'llAnimeRecent' and method 'llAnimeRecentClick'");
    target.llAnimeRecent = Utils.castView(view, R.id.llAnimeRecent, "field 'llAnimeRecent'", LinearLayout.class);
    llAnimeRecentView = view;
    // The description string above names llAnimeRecentClick as the method this click is meant for.
    // The listener gets both the binding and the activity.
    view.setOnClickListener(new AnimeRecentClickListener(this, target));
    target.frameAdsHome = Utils.findRequiredViewAsType(source, R.id.frameAdsHome, "field 'frameAdsHome'", RelativeLayout.class);
    // The shortcut entries have no fields in the activity, so only the local view variable and the
    // saved View fields hold them. The variable is reused for each lookup.
    view = Utils.findRequiredView(source, R.id.playlistReport, "method 'playlistReportClick'");
    playlistReportView = view;
    view.setOnClickListener(new ReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.playlistLatest, "method 'latestClick'");
    playlistLatestView = view;
    view.setOnClickListener(new LatestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.playlistMovie, "method 'movieClick'");
    playlistMovieView = view;
    view.setOnClickListener(new MovieClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.playlistPopular, "method 'PopularClick'");
    playlistPopularView = view;
    view.setOnClickListener(new PopularClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.playlistFav, "method 'playlistFavClick'");
    playlistFavView = view;
    view.setOnClickListener(new FavClickListener(this, target));
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads one of these views, such as showRecentAnime in
    // onResume, would throw a NullPointerException.
    target.mToolbar = null;
    target.imgRecent = null;
    target.rltActivityLoading = null;
    target.flLatestVideoLoading = null;
    target.rcvLatestVideo = null;
    target.flGenres = null;
    target.rcvGenres = null;
    target.tvRecent = null;
    target.tvRecentE = null;
    target.llAnimeRecent = null;
    target.frameAdsHome = null;

    // Removing the listeners drops each view's reference to listeners that were built with the
    // activity.
    llAnimeRecentView.setOnClickListener(null);
    llAnimeRecentView = null;
    playlistReportView.setOnClickListener(null);
    playlistReportView = null;
    playlistLatestView.setOnClickListener(null);
    playlistLatestView = null;
    playlistMovieView.setOnClickListener(null);
    playlistMovieView = null;
    playlistPopularView.setOnClickListener(null);
    playlistPopularView = null;
    playlistFavView.setOnClickListener(null);
    playlistFavView = null;
  }
}
