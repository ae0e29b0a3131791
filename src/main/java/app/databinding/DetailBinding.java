/*
 * Binds a scrolling detail screen made of six text views, found directly by ID, and two nested
 * sections, containerArea and map, each wrapped in its own binding. bind walks the IDs in a fixed
 * order. For each section it first finds the child view, then hands it to
 * ContainerAreaBinding.bind or MapBinding.bind, which check that section's own children. The first
 * missing view ends in a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import kk.usj.waittime.R;

public final class DetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView capacity;

  @NonNull
  public final ContainerAreaBinding containerArea;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView heightLimit;

  @NonNull
  public final AppCompatTextView heightLimitWithProtector;

  @NonNull
  public final MapBinding map;

  @NonNull
  public final AppCompatTextView name;

  private DetailBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView capacity,
      @NonNull ContainerAreaBinding containerArea, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView heightLimit,
      @NonNull AppCompatTextView heightLimitWithProtector, @NonNull MapBinding map,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.capacity = capacity;
    this.containerArea = containerArea;
    this.description = description;
    this.duration = duration;
    this.heightLimit = heightLimit;
    this.heightLimitWithProtector = heightLimitWithProtector;
    this.map = map;
    this.name = name;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both capacity and name were absent,
      // the message would name capacity.
      id = R.id.capacity;
      AppCompatTextView capacity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.containerArea;
      // Looked up as a plain View because only its children are typed; if this ID is absent the
      // break happens here, before the nested bind can run.
      View containerArea = ViewBindings.findChildViewById(rootView, id);
      if (containerArea == null) {
        break missingId;
      }
      // A missing child inside the section throws from ContainerAreaBinding.bind directly, so the
      // message then names that inner ID and the lookups below never run.
      ContainerAreaBinding binding_containerArea = ContainerAreaBinding.bind(containerArea);

      id = R.id.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.heightLimit;
      AppCompatTextView heightLimit =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (heightLimit == null) {
        break missingId;
      }

      id = R.id.heightLimitWithProtector;
      AppCompatTextView heightLimitWithProtector =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (heightLimitWithProtector == null) {
        break missingId;
      }

      id = R.id.map;
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      // Same two-stage check as containerArea: an absent map view breaks out above, while a
      // missing image or text inside it throws from MapBinding.bind.
      MapBinding binding_map = MapBinding.bind(map);

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DetailBinding((NestedScrollView) rootView, capacity, binding_containerArea,
          description, duration, heightLimit, heightLimitWithProtector, binding_map, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
