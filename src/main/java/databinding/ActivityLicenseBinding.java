/*
 * Gives typed access to the licence screen's root list; inflate and bind only cast the root, and
 * there are no children to look up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kk.usj.waittime.R;

/**
 * The licence screen (activity_license), whose root is the list itself, so there is nothing to
 * look up: a root that is not a RecyclerView throws ClassCastException.
 */
public final class ActivityLicenseBinding {
  @NonNull
  private final RecyclerView rootView;

  private ActivityLicenseBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and its layout_ attributes get no params
    // until it is added somewhere.
    return bind(inflater.inflate(R.layout.activity_license, null, false));
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    return new ActivityLicenseBinding((RecyclerView) rootView);
  }
}
