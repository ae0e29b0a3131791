/*
 * Binds the detail screen's views by id under its CoordinatorLayout root. bind checks each child
 * in turn and throws for the first one that is missing. The included layouts at content and header
 * are wrapped in their own DetailBinding and AppBarBinding, so their inner views are reached
 * through those fields. inflate builds the layout without a parent and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import kk.usj.waittime.R;

/**
 * Views of the detail screen (activity_attraction_detail). The included header and content are
 * bound as soon as they are found, so a view missing inside them is named by their own bind.
 */
public final class AttractionDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatTextView closed;

  @NonNull
  public final LinearLayout containerWaitTime;

  /**
   * Nested binding for the included content layout; its views are reached through it and are not
   * found from this root.
   */
  @NonNull
  public final DetailBinding content;

  @NonNull
  public final FrameLayout fab;

  /**
   * Nested binding for the included header; DetailScreenTest finds this view by R.id.header as an
   * AppBarLayout.
   */
  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final AppCompatTextView waitTime;

  private AttractionDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatTextView closed, @NonNull LinearLayout containerWaitTime,
      @NonNull DetailBinding content, @NonNull FrameLayout fab, @NonNull AppBarBinding header,
      @NonNull AppCompatTextView waitTime) {
    this.rootView = rootView;
    this.adView = adView;
    this.closed = closed;
    this.containerWaitTime = containerWaitTime;
    this.content = content;
    this.fab = fab;
    this.header = header;
    this.waitTime = waitTime;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttractionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_attraction_detail, null, false));
  }

  @NonNull
  public static AttractionDetailBinding bind(@NonNull View rootView) {
    // The id being looked up, kept so that the throw below can name it.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.closed;
      AppCompatTextView closed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.containerWaitTime;
      LinearLayout containerWaitTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWaitTime == null) {
        break missingId;
      }

      id = R.id.content;
      // Found as a plain View, so that DetailBinding.bind, not this method, decides what type it
      // must be.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any exception from DetailBinding.bind passes straight out; the throw below reports only
      // ids missing at this level.
      DetailBinding binding_content = DetailBinding.bind(content);

      id = R.id.fab;
      FrameLayout fab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppBarBinding binding_header = AppBarBinding.bind(header);

      id = R.id.waitTime;
      AppCompatTextView waitTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's root is of
      // another type.
      return new AttractionDetailBinding((CoordinatorLayout) rootView, adView, closed,
          containerWaitTime, binding_content, fab, binding_header, waitTime);
    }
    // getResourceName turns the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
