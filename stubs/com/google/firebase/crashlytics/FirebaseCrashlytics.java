// Stand-in for Firebase Crashlytics, which no registry here serves. It sends no reports; it only
// keeps the collection flag that the app sets.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  /**
   * Starts false and is kept only in memory. The SDK's default is on.
   */
  private boolean collectionEnabled;

  private FirebaseCrashlytics() {
  }

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public boolean isCrashlyticsCollectionEnabled() {
    return collectionEnabled;
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }
}
