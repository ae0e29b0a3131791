/*
 * Inflates or binds one card from the item_wait layout: a name text, a wait time text, an image, a
 * progress bar and a plain overlay view. inflate builds the view tree and delegates to bind. bind
 * finds the five children by ID in order, casts each one to its type and stores them. The first
 * missing child raises a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import kk.usj.waittime.R;

public final class WaitItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View grayOut;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView waitTime;

  private WaitItemBinding(@NonNull CardView rootView, @NonNull View grayOut,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull ContentLoadingProgressBar progress, @NonNull AppCompatTextView waitTime) {
    this.rootView = rootView;
    this.grayOut = grayOut;
    this.image = image;
    this.name = name;
    this.progress = progress;
    this.waitTime = waitTime;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the view is added to parent only when attachToParent is
    // true, and bind then runs on the new root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grayOut;
      // grayOut is kept as a plain View, so any view type may carry this ID; only its presence is
      // checked.
      View grayOut = ViewBindings.findChildViewById(rootView, id);
      if (grayOut == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.waitTime;
      AppCompatTextView waitTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      // The root is cast to CardView last, after all children are found, so a wrong root type
      // shows up only once every child ID is present.
      return new WaitItemBinding((CardView) rootView, grayOut, image, name, progress, waitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
