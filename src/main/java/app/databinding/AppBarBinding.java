/*
 * Holds typed references to an app bar layout and its three child views, so callers look each one
 * up only once. The only way to build an instance is bind, which calls the private constructor.
 * bind searches the given root for each required child in a fixed order and casts each one to its
 * widget type. The first lookup that returns null stops the search and ends in an exception naming
 * that ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kk.usj.waittime.R;

public final class AppBarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Toolbar toolbarDetail;

  private AppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView image,
      @NonNull Toolbar toolbarDetail) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.toolbarDetail = toolbarDetail;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbarDetail;
      Toolbar toolbarDetail = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not an AppBarLayout fails with a
      // ClassCastException rather than the missing-view exception.
      return new AppBarBinding((AppBarLayout) rootView, collapsingToolbar, image, toolbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
