/*
 * Binds a relative layout holding a loading progress bar, three image views and an error text
 * view; DetailBinding uses it for its map section. bind checks the five children in a fixed order,
 * casts each one to its widget type and casts the root to RelativeLayout. The first missing ID
 * ends in a NullPointerException with that resource's name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import kk.usj.waittime.R;

public final class MapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final AppCompatImageView mapBaseImage;

  @NonNull
  public final AppCompatImageView mapSpecialImage;

  @NonNull
  public final AppCompatTextView mapError;

  private MapBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatImageView mapImage,
      @NonNull AppCompatImageView mapBaseImage, @NonNull AppCompatImageView mapSpecialImage,
      @NonNull AppCompatTextView mapError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.mapImage = mapImage;
    this.mapBaseImage = mapBaseImage;
    this.mapSpecialImage = mapSpecialImage;
    this.mapError = mapError;
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ID names differ from field names (imageViewMap feeds mapImage, textViewMapError feeds
      // mapError), so renaming a view in the layout means changing the ID here, not the field.
      id = R.id.contentLoadingProgressBar;
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      AppCompatImageView mapImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.imageViewMapBase;
      AppCompatImageView mapBaseImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapBaseImage == null) {
        break missingId;
      }

      id = R.id.imageViewMapSpecial;
      AppCompatImageView mapSpecialImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapSpecialImage == null) {
        break missingId;
      }

      id = R.id.textViewMapError;
      AppCompatTextView mapError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapError == null) {
        break missingId;
      }

      return new MapBinding((RelativeLayout) rootView, progressBar, mapImage, mapBaseImage,
          mapSpecialImage, mapError);
    }
    // getResourceName turns the numeric id left from the failed lookup into its package:type/entry
    // name, so the message shows the entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
