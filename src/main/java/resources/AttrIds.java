/*
 * Holds fixed int IDs for attribute resources under readable names. As static final ints they are
 * compile-time constants copied into each place that uses them, so changing a value here takes
 * effect only after every caller is recompiled.
 */
package resources;

public final class AttrIds {
  public static final int alpha = 2130968625;

  public static final int lStar = 2130969192;

  public static final int nestedScrollViewStyle = 2130969452;

  public static final int font = 2130969087;

  public static final int fontProviderAuthority = 2130969089;

  public static final int fontProviderCerts = 2130969090;

  public static final int fontProviderFetchStrategy = 2130969091;

  public static final int fontProviderFetchTimeout = 2130969092;

  public static final int fontProviderPackage = 2130969093;

  public static final int fontProviderQuery = 2130969094;

  public static final int fontProviderSystemFontFamily = 2130969095;

  public static final int fontStyle = 2130969096;

  public static final int fontVariationSettings = 2130969097;

  public static final int fontWeight = 2130969098;

  public static final int queryPatterns = 2130969512;

  public static final int shortcutMatchRequired = 2130969562;

  public static final int ttcIndex = 2130969812;
}
