/*
 * Binds the settings screen's views by id under its LinearLayout root. bind looks up each child in
 * a fixed sequence, stops at the first one that is missing and throws, naming it, so a returned
 * binding always has every field set. inflate builds the layout with no parent and passes it to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import kk.usj.waittime.R;

/**
 * Views of the settings screen (activity_setting). All are required, checked in id order.
 */
public final class ActivitySettingBinding {
  /**
   * Exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button appStoreButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button navigatorButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button urlButton;

  @NonNull
  public final TextView versionText;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button appStoreButton, @NonNull Button mapButton, @NonNull Button navigatorButton,
      @NonNull Button privacyPolicyButton, @NonNull Button urlButton,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.adView = adView;
    this.appStoreButton = appStoreButton;
    this.mapButton = mapButton;
    this.navigatorButton = navigatorButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.urlButton = urlButton;
    this.versionText = versionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // A labelled block: any failed lookup breaks out to the throw, and a run that finds every view
    // returns from inside.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appStoreButton;
      // Null when no view beneath rootView has the id; a view with that id that is not a Button
      // throws ClassCastException instead.
      Button appStoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (appStoreButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      Button mapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.navigatorButton;
      Button navigatorButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (navigatorButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      Button privacyPolicyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.urlButton;
      Button urlButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (urlButton == null) {
        break missingId;
      }

      id = R.id.versionText;
      // A TextView, unlike the Buttons above, so any TextView subclass with this id passes the
      // cast.
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, adView, appStoreButton, mapButton,
          navigatorButton, privacyPolicyButton, urlButton, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without urlButton fails here with urlButton's full resource name,
    // after the five views before it were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
