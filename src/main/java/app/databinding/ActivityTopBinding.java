/*
 * Holds typed references to the home screen's views, found once when the layout is inflated or
 * bound. inflate builds the layout with no parent and passes it to bind. bind looks up each child
 * by id and throws at the first one it cannot find. The private constructor is reached only when
 * all eleven children were found, so no field is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kk.usj.waittime.R;

/**
 * Views of the home screen (activity_top) under its LinearLayout root. All are required, checked in
 * id order, and the first missing one is named in the exception.
 */
public final class ActivityTopBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ExtendedFloatingActionButton fabSort;

  @NonNull
  public final ExtendedFloatingActionButton fabSortDefault;

  @NonNull
  public final ExtendedFloatingActionButton fabSortLonger;

  @NonNull
  public final ExtendedFloatingActionButton fabSortShorter;

  @NonNull
  public final View grayOutView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityTopBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LottieAnimationView emptyAnimation, @NonNull FrameLayout emptyContainer,
      @NonNull ExtendedFloatingActionButton fabSort,
      @NonNull ExtendedFloatingActionButton fabSortDefault,
      @NonNull ExtendedFloatingActionButton fabSortLonger,
      @NonNull ExtendedFloatingActionButton fabSortShorter, @NonNull View grayOutView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyAnimation = emptyAnimation;
    this.emptyContainer = emptyContainer;
    this.fabSort = fabSort;
    this.fabSortDefault = fabSortDefault;
    this.fabSortLonger = fabSortLonger;
    this.fabSortShorter = fabSortShorter;
    this.grayOutView = grayOutView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into params here, and
    // the view is attached to nothing.
    return bind(inflater.inflate(R.layout.activity_top, null, false));
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; a run that finds
    // every view leaves through the return at the end of the block.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches beneath rootView and returns null when no view has the id; a
      // view that has the id but another type throws ClassCastException here instead of the
      // missing-view exception.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.emptyAnimation;
      LottieAnimationView emptyAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.fabSort;
      ExtendedFloatingActionButton fabSort =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSort == null) {
        break missingId;
      }

      id = R.id.fabSortDefault;
      ExtendedFloatingActionButton fabSortDefault =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSortDefault == null) {
        break missingId;
      }

      id = R.id.fabSortLonger;
      ExtendedFloatingActionButton fabSortLonger =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSortLonger == null) {
        break missingId;
      }

      id = R.id.fabSortShorter;
      ExtendedFloatingActionButton fabSortShorter =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSortShorter == null) {
        break missingId;
      }

      id = R.id.grayOutView;
      // Taken as a plain View, so a view of any type with this id is accepted.
      View grayOutView = ViewBindings.findChildViewById(rootView, id);
      if (grayOutView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast works only if the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityTopBinding((LinearLayout) rootView, adView, emptyAnimation, emptyContainer,
          fabSort, fabSortDefault, fabSortLonger, fabSortShorter, grayOutView, progress,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the full name of the missing id, with its package, type and entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a layout that lacks one of these views
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
