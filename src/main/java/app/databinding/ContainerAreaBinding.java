/*
 * Binds a relative layout holding two ribbon views and a detail text view, and exposes each one as
 * a typed field. bind uses the given view as the container and then looks up the three children by
 * ID in order. A missing child breaks out of the labelled block and raises a NullPointerException
 * with that ID's resource name. DetailBinding calls bind on its containerArea child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import kk.usj.waittime.R;

public final class ContainerAreaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView ribbonLeft;

  @NonNull
  public final ImageView ribbonRight;

  @NonNull
  public final TextView detailArea;

  private ContainerAreaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView ribbonLeft, @NonNull ImageView ribbonRight, @NonNull TextView detailArea) {
    this.rootView = rootView;
    this.container = container;
    this.ribbonLeft = ribbonLeft;
    this.ribbonRight = ribbonRight;
    this.detailArea = detailArea;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root view itself, not a child found by ID, so container and
      // getRoot return the same object; this cast runs before any lookup, so a wrong root type
      // fails before any ID is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ribbon_left;
      TextView ribbonLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ribbonLeft == null) {
        break missingId;
      }

      id = R.id.ribbon_right;
      ImageView ribbonRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ribbonRight == null) {
        break missingId;
      }

      id = R.id.textViewDetailArea;
      TextView detailArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailArea == null) {
        break missingId;
      }

      return new ContainerAreaBinding((RelativeLayout) rootView, container, ribbonLeft,
          ribbonRight, detailArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
