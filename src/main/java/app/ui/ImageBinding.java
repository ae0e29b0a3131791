/*
 * Wraps the full-image screen, whose root view is itself the image view, so binding needs no
 * lookup by id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import kk.usj.waittime.R;

/**
 * The full-image screen (activity_image). imageView and rootView are the same object, since the
 * image is the root itself and is not found by id.
 */
public final class ImageBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached until the caller places getRoot.
    return bind(inflater.inflate(R.layout.activity_image, null, false));
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException; there is no missing-view case here, since
    // nothing is looked up.
    AppCompatImageView imageView = (AppCompatImageView) rootView;
    return new ImageBinding(imageView, imageView);
  }
}
