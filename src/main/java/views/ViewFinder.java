package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Looks up views for the binding classes. Only the tree under the root is searched, not the root
 * itself, so an id that the root shares with one of its descendants finds the descendant.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  @Nullable
  public static View findView(View root, int id) {
    if (!(root instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) root;
    for (int i = 0; i < group.getChildCount(); i++) {
      View view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
